/*
 * Binds a status card item whose root is a MaterialCardView, holding two action buttons, a
 * guideline, arrow and status icons, five text views and two plain views. bind takes an
 * already-inflated view and resolves the children in a fixed order. It casts the root partway
 * through and throws for the first child that is absent. The root is exposed both by getRoot and
 * as the public statusCard field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prirevel.consumerapp.R;

/**
 * Binds the status card item layout.
 */
public final class StatusCardBinding implements ViewBinding {
	@NonNull
	private final MaterialCardView cardRoot;

	@NonNull
	public final AppCompatButton cancelButton;

	@NonNull
	public final AppCompatButton rescheduleButton;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final ImageView arrowIcon;

	@NonNull
	public final ImageView statusIcon;

	@NonNull
	public final MaterialCardView statusCard;

	@NonNull
	public final TextView messageText;

	@NonNull
	public final TextView statusText;

	@NonNull
	public final TextView subMessageText;

	@NonNull
	public final TextView timeText;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final View dividerTop;

	@NonNull
	public final View dividerBottom;

	/**
	 * cardRoot and statusCard are given the same MaterialCardView by bind, so getRoot and
	 * statusCard return one object.
	 */
	private StatusCardBinding(@NonNull MaterialCardView cardRoot, @NonNull AppCompatButton cancelButton,
			@NonNull AppCompatButton rescheduleButton, @NonNull Guideline guideline,
			@NonNull ImageView arrowIcon, @NonNull ImageView statusIcon,
			@NonNull MaterialCardView statusCard, @NonNull TextView messageText,
			@NonNull TextView statusText, @NonNull TextView subMessageText,
			@NonNull TextView timeText, @NonNull TextView titleText, @NonNull View dividerTop,
			@NonNull View dividerBottom) {
		this.cardRoot = cardRoot;
		this.cancelButton = cancelButton;
		this.rescheduleButton = rescheduleButton;
		this.guideline = guideline;
		this.arrowIcon = arrowIcon;
		this.statusIcon = statusIcon;
		this.statusCard = statusCard;
		this.messageText = messageText;
		this.statusText = statusText;
		this.subMessageText = subMessageText;
		this.timeText = timeText;
		this.titleText = titleText;
		this.dividerTop = dividerTop;
		this.dividerBottom = dividerBottom;
	}

	@Override
	@NonNull
	public MaterialCardView getRoot() {
		return cardRoot;
	}

	@NonNull
	public static StatusCardBinding bind(@NonNull View rootView) {
		// Every lookup first stores its id in id. If any lookup returns null, the code drops to
		// the throw, which names the first missing view in this order.
		int id = R.id.btn_cancel;
		AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
		if (cancelButton != null) {
			id = R.id.btn_reschedule;
			AppCompatButton rescheduleButton = ViewBindings.findChildViewById(rootView, id);
			if (rescheduleButton != null) {
				id = R.id.guideline;
				Guideline guideline = ViewBindings.findChildViewById(rootView, id);
				if (guideline != null) {
					id = R.id.iv_arrow;
					ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
					if (arrowIcon != null) {
						id = R.id.iv_status;
						ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
						if (statusIcon != null) {
							// The cast sits between the icon lookups and the text lookups. With
							// btn_cancel, btn_reschedule, guideline, iv_arrow and iv_status all
							// present, a root that is not a MaterialCardView throws
							// ClassCastException here. If one of those five is missing, the
							// missing-view error is thrown instead.
							MaterialCardView statusCard = (MaterialCardView) rootView;

							id = R.id.tv_message;
							TextView messageText = ViewBindings.findChildViewById(rootView, id);
							if (messageText != null) {
								id = R.id.tv_status;
								TextView statusText = ViewBindings.findChildViewById(rootView, id);
								if (statusText != null) {
									id = R.id.tv_sub_msg;
									TextView subMessageText = ViewBindings.findChildViewById(rootView, id);
									if (subMessageText != null) {
										id = R.id.tv_time;
										TextView timeText = ViewBindings.findChildViewById(rootView, id);
										if (timeText != null) {
											id = R.id.tv_title;
											TextView titleText = ViewBindings.findChildViewById(rootView, id);
											if (titleText != null) {
												id = R.id.view_b;
												View dividerTop = ViewBindings.findChildViewById(rootView, id);
												if (dividerTop != null) {
													id = R.id.view_c;
													View dividerBottom = ViewBindings.findChildViewById(rootView, id);
													if (dividerBottom != null) {
														// statusCard is passed twice, once as the root and
														// once for the public statusCard field.
														return new StatusCardBinding(statusCard, cancelButton, rescheduleButton, guideline, arrowIcon, statusIcon, statusCard, messageText, statusText, subMessageText, timeText, titleText, dividerTop, dividerBottom);
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example message: "Missing required view with ID: com.prirevel.consumerapp:id/view_c".
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
