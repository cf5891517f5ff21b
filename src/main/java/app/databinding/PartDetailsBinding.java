/*
 * Binds a part details layout with a ConstraintLayout root, resolving a group, two image buttons,
 * a hero image, a shimmer container, two text views and two plain views. bind looks up each child
 * in a fixed order and returns a binding only when all are present, casting the root last. Five of
 * the views are also exposed under a second field name: ivCarImage, tvTitle, tvSubtitle, ivBack
 * and shimmerLayout. Each alias is assigned from the matching primary field in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prirevel.consumerapp.R;

/**
 * Binds the part details screen.
 */
public final class PartDetailsBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootLayout;

	@NonNull
	public final Group partGroup;

	@NonNull
	public final ImageButton backPartButton;

	@NonNull
	public final ImageButton backButton;

	@NonNull
	public final ImageView heroImage;

	@NonNull
	public final ShimmerFrameLayout shimmerContainer;

	@NonNull
	public final TextView carNameText;

	@NonNull
	public final TextView carTitleText;

	@NonNull
	public final View partDividerView;

	@NonNull
	public final View partCenterView;

	/** Same view as heroImage, under the name the screen reads. */
	@NonNull
	public final ImageView ivCarImage;

	/** Same view as carTitleText, under the name the screen reads. */
	@NonNull
	public final TextView tvTitle;

	/** Same view as carNameText, under the name the screen reads. */
	@NonNull
	public final TextView tvSubtitle;

	/** Same view as backButton, under the name the screen reads. */
	@NonNull
	public final ImageButton ivBack;

	/** Same view as shimmerContainer, under the name the screen reads. */
	@NonNull
	public final ShimmerFrameLayout shimmerLayout;

	/**
	 * Each alias is set from the same argument as its primary field: ivBack from backButton,
	 * ivCarImage from heroImage, shimmerLayout from shimmerContainer, tvSubtitle from carNameText
	 * and tvTitle from carTitleText. Reading either name of a pair gives the same view object.
	 */
	private PartDetailsBinding(@NonNull ConstraintLayout rootLayout, @NonNull Group partGroup,
			@NonNull ImageButton backPartButton, @NonNull ImageButton backButton,
			@NonNull ImageView heroImage, @NonNull ShimmerFrameLayout shimmerContainer,
			@NonNull TextView carNameText, @NonNull TextView carTitleText,
			@NonNull View partDividerView, @NonNull View partCenterView) {
		this.rootLayout = rootLayout;
		this.partGroup = partGroup;
		this.backPartButton = backPartButton;
		this.backButton = backButton;
		this.ivBack = backButton;
		this.heroImage = heroImage;
		this.ivCarImage = heroImage;
		this.shimmerContainer = shimmerContainer;
		this.shimmerLayout = shimmerContainer;
		this.carNameText = carNameText;
		this.tvSubtitle = carNameText;
		this.carTitleText = carTitleText;
		this.tvTitle = carTitleText;
		this.partDividerView = partDividerView;
		this.partCenterView = partCenterView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootLayout;
	}

	/**
	 * Has no inflate counterpart, so the caller passes an already-inflated view whose root must be
	 * a ConstraintLayout.
	 */
	@NonNull
	public static PartDetailsBinding bind(@NonNull View rootView) {
		// Lookups run in a fixed order, starting with grp_part, and id is updated before each one.
		// A failure reports the first missing id in that order, not every missing id.
		int id = R.id.grp_part;
		Group partGroup = ViewBindings.findChildViewById(rootView, id);
		if (partGroup != null) {
			id = R.id.ib_back_part;
			ImageButton backPartButton = ViewBindings.findChildViewById(rootView, id);
			if (backPartButton != null) {
				id = R.id.iv_back;
				ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
				if (backButton != null) {
					id = R.id.iv_hero;
					ImageView heroImage = ViewBindings.findChildViewById(rootView, id);
					if (heroImage != null) {
						id = R.id.shv_container_one;
						ShimmerFrameLayout shimmerContainer = ViewBindings.findChildViewById(rootView, id);
						if (shimmerContainer != null) {
							id = R.id.tv_car_name_part;
							TextView carNameText = ViewBindings.findChildViewById(rootView, id);
							if (carNameText != null) {
								id = R.id.tv_car_title_part;
								TextView carTitleText = ViewBindings.findChildViewById(rootView, id);
								if (carTitleText != null) {
									id = R.id.vb_part;
									View partDividerView = ViewBindings.findChildViewById(rootView, id);
									if (partDividerView != null) {
										id = R.id.vbc_part;
										View partCenterView = ViewBindings.findChildViewById(rootView, id);
										if (partCenterView != null) {
											// The root cast comes after all nine lookups, so a
											// missing child is reported by name before any
											// ClassCastException for a wrong root type.
											return new PartDetailsBinding((ConstraintLayout) rootView, partGroup, backPartButton, backButton, heroImage, shimmerContainer, carNameText, carTitleText, partDividerView, partCenterView);
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Example message: "Missing required view with ID: com.prirevel.consumerapp:id/vbc_part".
		String resourceName = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
