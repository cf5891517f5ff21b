/*
 * Wraps an already-inflated contact row whose root is a ConstraintLayout, keeping typed references
 * to its two buttons and two text views so callers need no repeated id lookups. bind is the only
 * way to build one. It looks up each required child in a fixed order and either returns a complete
 * binding or throws, naming the first view that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prirevel.consumerapp.R;

/**
 * Binds the agent contact view.
 */
public final class AgentContactBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final MaterialButton callButton;

	@NonNull
	public final MaterialButton chatButton;

	@NonNull
	public final ConstraintLayout agentLayout;

	@NonNull
	public final TextView agentNameText;

	@NonNull
	public final TextView agentLabelText;

	/**
	 * Private, so every instance comes from bind, which has already checked that no argument is
	 * null.
	 */
	private AgentContactBinding(@NonNull ConstraintLayout rootLayout,
			@NonNull MaterialButton callButton, @NonNull MaterialButton chatButton,
			@NonNull ConstraintLayout agentLayout, @NonNull TextView agentNameText,
			@NonNull TextView agentLabelText) {
		this.rootLayout = rootLayout;
		this.callButton = callButton;
		this.chatButton = chatButton;
		this.agentLayout = agentLayout;
		this.agentNameText = agentNameText;
		this.agentLabelText = agentLabelText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	@NonNull
	public static AgentContactBinding bind(@NonNull View rootView) {
		// id is reassigned before each lookup, so when a lookup fails it still holds the id of the
		// missing view and the exception below can name it.
		int id = R.id.btn_call;
		MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
		if (callButton != null) {
			id = R.id.btn_chat;
			MaterialButton chatButton = ViewBindings.findChildViewById(rootView, id);
			if (chatButton != null) {
				// The root becomes both agentLayout and rootLayout, so those two fields are one
				// view. The cast throws ClassCastException if the root is not a ConstraintLayout.
				ConstraintLayout agentLayout = (ConstraintLayout) rootView;

				id = R.id.tv_agent;
				TextView agentNameText = ViewBindings.findChildViewById(rootView, id);
				if (agentNameText != null) {
					id = R.id.tv_agent_lbl;
					TextView agentLabelText = ViewBindings.findChildViewById(rootView, id);
					if (agentLabelText != null) {
						return new AgentContactBinding(agentLayout, callButton, chatButton, agentLayout, agentNameText, agentLabelText);
					}
				}
			}
		}
		// Example message: "Missing required view with ID:
		// com.prirevel.consumerapp:id/tv_agent_lbl".
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
