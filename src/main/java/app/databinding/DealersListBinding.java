/*
 * Binds the fragment_dealers_list layout to typed references. inflate builds the view tree and
 * hands its root to bind. bind looks up seven child views by id and, only when all are found,
 * passes them with the root to the private constructor. The object just holds those references,
 * and getRoot returns the ConstraintLayout root. A failed lookup stops binding with a
 * NullPointerException naming that id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prirevel.consumerapp.R;

/**
 * A scaffold view binding class for DealersList.
 */
public final class DealersListBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, as ViewBinding requires; it is the same
   * view bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvDealersListUsed;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SwitchMaterial smCertified;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final TextView tvTitle;

  private DealersListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ProgressBar pgBar, @NonNull RecyclerView rvDealersListUsed,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull SwitchMaterial smCertified,
      @NonNull SearchView svSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.pgBar = pgBar;
    this.rvDealersListUsed = rvDealersListUsed;
    this.shimmerViewContainer = shimmerViewContainer;
    this.smCertified = smCertified;
    this.svSearch = svSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DealersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes LayoutInflater return the new root rather than parent, so
    // bind gets the right view. Parent is still passed so the root gets layout params suited to
    // it, and the root is added by hand only when asked.
    View root = inflater.inflate(R.layout.fragment_dealers_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DealersListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so after a break it still holds the one that failed. With both
    // pg_bar and tv_title absent, the block stops at pg_bar and only that name is reported.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.rv_dealers_list_used;
      RecyclerView rvDealersListUsed = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
      if (rvDealersListUsed == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout)ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.sm_certified;
      SwitchMaterial smCertified = (SwitchMaterial)ViewBindings.findChildViewById(rootView, id);
      if (smCertified == null) {
        break missingId;
      }

      id = R.id.sv_search;
      SearchView svSearch = (SearchView)ViewBindings.findChildViewById(rootView, id);
      if (svSearch == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout root is not a ConstraintLayout; each
      // child cast above fails the same way on a wrong class.
      return new DealersListBinding((ConstraintLayout) rootView, ibBack, pgBar, rvDealersListUsed,
          shimmerViewContainer, smCertified, svSearch, tvTitle);
    }
    // Turns the numeric id into its resource name for the message, for example a name ending in
    // id/sv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
