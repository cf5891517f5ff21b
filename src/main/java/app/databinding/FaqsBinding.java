/*
 * Holds typed references to the FAQ screen's views: a back image, a loading progress bar, the item
 * list, the title and a separator, all under a ConstraintLayout root. inflate creates the layout
 * from its resource and delegates to bind. bind resolves each child in a fixed order and either
 * returns a complete binding or throws for the first absent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Binds the FAQs screen.
 */
public final class FaqsBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final ImageView backButton;

	@NonNull
	public final ProgressBar loadingProgress;

	@NonNull
	public final RecyclerView faqList;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final View separatorView;

	private FaqsBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView backButton,
			@NonNull ProgressBar loadingProgress, @NonNull RecyclerView faqList,
			@NonNull TextView titleText, @NonNull View separatorView) {
		this.rootLayout = rootLayout;
		this.backButton = backButton;
		this.loadingProgress = loadingProgress;
		this.faqList = faqList;
		this.titleText = titleText;
		this.separatorView = separatorView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Inflates against parent without attaching, so the root gets layout parameters from the
	 * parent. It then attaches with addView only when requested. attachToParent set to true with a
	 * null parent throws NullPointerException at addView.
	 */
	@NonNull
	public static FaqsBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_faqs, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FaqsBinding bind(@NonNull View rootView) {
		// id always holds the id currently being looked up. When any lookup returns null, the
		// nested ifs end and the throw below reports that id.
		int id = R.id.iv_back;
		ImageView backButton = ViewBindings.findChildViewById(rootView, id);
		if (backButton != null) {
			id = R.id.pg_load_items;
			ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
			if (loadingProgress != null) {
				id = R.id.rv_faq_items;
				RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
				if (faqList != null) {
					id = R.id.tv_faq_title;
					TextView titleText = ViewBindings.findChildViewById(rootView, id);
					if (titleText != null) {
						id = R.id.view_separator;
						View separatorView = ViewBindings.findChildViewById(rootView, id);
						if (separatorView != null) {
							// The ConstraintLayout cast runs only after all five children were
							// found. A layout with a different root type but every child present
							// fails with ClassCastException rather than the missing-view error.
							return new FaqsBinding((ConstraintLayout) rootView, backButton, loadingProgress, faqList, titleText, separatorView);
						}
					}
				}
			}
		}
		// Example message: "Missing required view with ID:
		// com.prirevel.consumerapp:id/view_separator".
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
