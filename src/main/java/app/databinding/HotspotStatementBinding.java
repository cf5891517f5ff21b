/*
 * Gives typed access to a statement layout with a LinearLayout root holding a web view, an
 * expandable list, mechanical and external state texts with their labels, a statement text and two
 * divider views. bind casts the root first, then resolves each child in a fixed order and throws
 * for the first one absent. The root is exposed both through getRoot and as contentLayout, and the
 * web view both as hotspotWebView and as wvHotspot.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Binds the hotspot statement screen.
 * <p>
 * Contains web view, hotspot list, and vehicle state summary.
 */
public final class HotspotStatementBinding implements ViewBinding {
	@NonNull
	private final LinearLayout rootLayout;

	@NonNull
	public final LinearLayout contentLayout;

	@NonNull
	public final RecyclerView expandableList;

	@NonNull
	public final TextView externalStateText;

	@NonNull
	public final TextView externalStateLabel;

	@NonNull
	public final TextView mechanicalStateText;

	@NonNull
	public final TextView mechanicalStateLabel;

	@NonNull
	public final TextView statementText;

	@NonNull
	public final View divider1;

	@NonNull
	public final View divider2;

	@NonNull
	public final WebView hotspotWebView;

	/** Same view as hotspotWebView, under the name the screen reads. */
	@NonNull
	public final WebView wvHotspot;

	/**
	 * rootLayout and contentLayout receive the same LinearLayout from bind, and wvHotspot is
	 * filled from hotspotWebView. The binding therefore has one root view and one web view, each
	 * reachable under two names.
	 */
	private HotspotStatementBinding(@NonNull LinearLayout rootLayout,
			@NonNull LinearLayout contentLayout, @NonNull RecyclerView expandableList,
			@NonNull TextView externalStateText, @NonNull TextView externalStateLabel,
			@NonNull TextView mechanicalStateText, @NonNull TextView mechanicalStateLabel,
			@NonNull TextView statementText, @NonNull View divider1, @NonNull View divider2,
			@NonNull WebView hotspotWebView) {
		this.rootLayout = rootLayout;
		this.contentLayout = contentLayout;
		this.expandableList = expandableList;
		this.externalStateText = externalStateText;
		this.externalStateLabel = externalStateLabel;
		this.mechanicalStateText = mechanicalStateText;
		this.mechanicalStateLabel = mechanicalStateLabel;
		this.statementText = statementText;
		this.divider1 = divider1;
		this.divider2 = divider2;
		this.hotspotWebView = hotspotWebView;
		this.wvHotspot = hotspotWebView;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootLayout;
	}

	/**
	 * There is no inflate method, so the caller must supply an already-inflated root, and it must
	 * be a LinearLayout.
	 */
	@NonNull
	public static HotspotStatementBinding bind(@NonNull View rootView) {
		// The root view also serves as the content layout.
		LinearLayout contentLayout = (LinearLayout) rootView;

		// id is reassigned before each lookup so that, after a failed lookup, the exception below
		// can report the first missing view in this order.
		int id = R.id.rv_expendable;
		RecyclerView expandableList = ViewBindings.findChildViewById(rootView, id);
		if (expandableList != null) {
			id = R.id.tv_external_state;
			TextView externalStateText = ViewBindings.findChildViewById(rootView, id);
			if (externalStateText != null) {
				id = R.id.tv_external_state_lbl;
				TextView externalStateLabel = ViewBindings.findChildViewById(rootView, id);
				if (externalStateLabel != null) {
					id = R.id.tv_mechanical_state;
					TextView mechanicalStateText = ViewBindings.findChildViewById(rootView, id);
					if (mechanicalStateText != null) {
						id = R.id.tv_mechanical_state_lbl;
						TextView mechanicalStateLabel = ViewBindings.findChildViewById(rootView, id);
						if (mechanicalStateLabel != null) {
							id = R.id.tv_statement;
							TextView statementText = ViewBindings.findChildViewById(rootView, id);
							if (statementText != null) {
								id = R.id.v1;
								View divider1 = ViewBindings.findChildViewById(rootView, id);
								if (divider1 != null) {
									id = R.id.v2;
									View divider2 = ViewBindings.findChildViewById(rootView, id);
									if (divider2 != null) {
										id = R.id.wv_hotspot;
										WebView hotspotWebView = ViewBindings.findChildViewById(rootView, id);
										if (hotspotWebView != null) {
											// contentLayout is passed twice, first as the root and
											// then as the content layout.
											return new HotspotStatementBinding(contentLayout, contentLayout, expandableList, externalStateText, externalStateLabel, mechanicalStateText, mechanicalStateLabel, statementText, divider1, divider2, hotspotWebView);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example message: "Missing required view with ID: com.prirevel.consumerapp:id/wv_hotspot".
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
