/*
 * Holds typed references to every view of the eligibility recommendation layout, whose root is a
 * NestedScrollView. inflate builds the layout from its resource, optionally adds it to a parent,
 * and hands it to bind. bind looks up each required child in a fixed order and stops at the first
 * one that is absent. It casts the root only once every child has been found. Callers then read
 * views straight from the public fields, and btnContinue is also reachable as btnSubmit.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Binds the eligibility recommendation screen.
 */
public final class EligibilityRecommendationBinding implements ViewBinding {
	@NonNull
	private final NestedScrollView scrollRoot;

	@NonNull
	public final AppCompatButton btnContinue;

	@NonNull
	public final ConstraintLayout constraintLayout;

	@NonNull
	public final ConstraintLayout constraintLayout2;

	@NonNull
	public final ImageButton ibClose;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final LinearLayout bottomBar;

	@NonNull
	public final ProgressBar progressBar;

	@NonNull
	public final TextView textView25;

	@NonNull
	public final TextView textView6;

	@NonNull
	public final TextView downpaymentText;

	@NonNull
	public final TextView forLabelText;

	@NonNull
	public final TextView monthlyInsText;

	@NonNull
	public final TextView monthlyInstLabelText;

	@NonNull
	public final TextView suggestionText;

	@NonNull
	public final TextView totalText;

	@NonNull
	public final TextView totalLabelText;

	@NonNull
	public final TextView weRecommendText;

	@NonNull
	public final TextView yearsText;

	/** Same view as btnContinue, under the name the screen reads. */
	@NonNull
	public final AppCompatButton btnSubmit;

	/**
	 * Each view arrives once, and btnSubmit is filled from btnContinue. Both fields therefore
	 * always refer to the same button, so a listener set through either name applies to that one
	 * view.
	 */
	private EligibilityRecommendationBinding(@NonNull NestedScrollView scrollRoot,
			@NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout constraintLayout,
			@NonNull ConstraintLayout constraintLayout2, @NonNull ImageButton ibClose,
			@NonNull ImageView imageView, @NonNull LinearLayout bottomBar,
			@NonNull ProgressBar progressBar, @NonNull TextView textView25, @NonNull TextView textView6,
			@NonNull TextView downpaymentText, @NonNull TextView forLabelText,
			@NonNull TextView monthlyInsText, @NonNull TextView monthlyInstLabelText,
			@NonNull TextView suggestionText, @NonNull TextView totalText,
			@NonNull TextView totalLabelText, @NonNull TextView weRecommendText,
			@NonNull TextView yearsText) {
		this.scrollRoot = scrollRoot;
		this.btnContinue = btnContinue;
		this.btnSubmit = btnContinue;
		this.constraintLayout = constraintLayout;
		this.constraintLayout2 = constraintLayout2;
		this.ibClose = ibClose;
		this.imageView = imageView;
		this.bottomBar = bottomBar;
		this.progressBar = progressBar;
		this.textView25 = textView25;
		this.textView6 = textView6;
		this.downpaymentText = downpaymentText;
		this.forLabelText = forLabelText;
		this.monthlyInsText = monthlyInsText;
		this.monthlyInstLabelText = monthlyInstLabelText;
		this.suggestionText = suggestionText;
		this.totalText = totalText;
		this.totalLabelText = totalLabelText;
		this.weRecommendText = weRecommendText;
		this.yearsText = yearsText;
	}

	@Override
	@NonNull
	public NestedScrollView getRoot() {
		return scrollRoot;
	}

	/**
	 * The parent is passed to inflate with attach set to false, so the root gets layout parameters
	 * suited to that parent but is not yet added. It is added by addView only when attachToParent
	 * is true, so it is added at most once. If attachToParent is true and parent is null, the
	 * addView call throws NullPointerException.
	 */
	@NonNull
	public static EligibilityRecommendationBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_eligibilty_recommendation, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		// Even a freshly inflated layout goes through the full bind checks, so a resource that
		// lacks any required id fails here.
		return bind(root);
	}

	@NonNull
	public static EligibilityRecommendationBinding bind(@NonNull View rootView) {
		// Each lookup reassigns id before searching. On failure, control falls out of the nested
		// ifs with id naming the first missing view in this order. For example, if tv_total is
		// absent and every earlier view is present, the message names tv_total even when later
		// views such as tv_years are also missing.
		int id = R.id.btn_continue;
		AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
		if (btnContinue != null) {
			id = R.id.constraintLayout;
			ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
			if (constraintLayout != null) {
				id = R.id.constraintLayout2;
				ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
				if (constraintLayout2 != null) {
					id = R.id.ib_close;
					ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
					if (ibClose != null) {
						id = R.id.imageView3;
						ImageView imageView = ViewBindings.findChildViewById(rootView, id);
						if (imageView != null) {
							id = R.id.ll_btm;
							LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
							if (bottomBar != null) {
								id = R.id.pg_bar;
								ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
								if (progressBar != null) {
									id = R.id.textView25;
									TextView textView25 = ViewBindings.findChildViewById(rootView, id);
									if (textView25 != null) {
										id = R.id.textView6;
										TextView textView6 = ViewBindings.findChildViewById(rootView, id);
										if (textView6 != null) {
											id = R.id.tv_downpayment;
											TextView downpaymentText = ViewBindings.findChildViewById(rootView, id);
											if (downpaymentText != null) {
												id = R.id.tv_for_lbl;
												TextView forLabelText = ViewBindings.findChildViewById(rootView, id);
												if (forLabelText != null) {
													id = R.id.tv_monthly_ins;
													TextView monthlyInsText = ViewBindings.findChildViewById(rootView, id);
													if (monthlyInsText != null) {
														id = R.id.tv_monthly_inst_lbl;
														TextView monthlyInstLabelText = ViewBindings.findChildViewById(rootView, id);
														if (monthlyInstLabelText != null) {
															id = R.id.tv_suggestion;
															TextView suggestionText = ViewBindings.findChildViewById(rootView, id);
															if (suggestionText != null) {
																id = R.id.tv_total;
																TextView totalText = ViewBindings.findChildViewById(rootView, id);
																if (totalText != null) {
																	id = R.id.tv_total_lbl;
																	TextView totalLabelText = ViewBindings.findChildViewById(rootView, id);
																	if (totalLabelText != null) {
																		id = R.id.tv_we_rec;
																		TextView weRecommendText = ViewBindings.findChildViewById(rootView, id);
																		if (weRecommendText != null) {
																			id = R.id.tv_years;
																			TextView yearsText = ViewBindings.findChildViewById(rootView, id);
																			if (yearsText != null) {
																				// The root is cast only after every child lookup
																				// succeeded. A layout missing a child therefore
																				// reports that id, while a complete layout whose
																				// root is not a NestedScrollView throws
																				// ClassCastException here instead.
																				return new EligibilityRecommendationBinding(
																						(NestedScrollView) rootView,
																						btnContinue,
																						constraintLayout,
																						constraintLayout2,
																						ibClose,
																						imageView,
																						bottomBar,
																						progressBar,
																						textView25,
																						textView6,
																						downpaymentText,
																						forLabelText,
																						monthlyInsText,
																						monthlyInstLabelText,
																						suggestionText,
																						totalText,
																						totalLabelText,
																						weRecommendText,
																						yearsText);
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
							}
						}
					}
				}
			}
		}
		// The message carries the full resource name of the missing view, for example "Missing
		// required view with ID: com.prirevel.consumerapp:id/tv_years".
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
