/*
 * Collects the ten required children of fragment_similar_cars, under a RelativeLayout root, into
 * final fields that include a RecyclerView, a NestedScrollView and a ShimmerFrameLayout. bind
 * resolves each id in turn, stops at and reports the first one absent, and builds the object only
 * when all are present; inflate produces the view tree and then calls bind on its root. Two
 * fields, kilometerAndRegion and view, are typed as plain View.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prirevel.consumerapp.R;

public final class SimilarCarsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivArtwork;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as View, so any widget under kiloMenterAndRegion is accepted without a cast failure;
   * callers that need a specific type must cast it themselves.
   */
  @NonNull
  public final View kilometerAndRegion;

  /**
   * Found under the id nsv.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvCarList;

  /**
   * Found under the id shimmer.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView tvFindCar;

  /**
   * Found under the id tv_find_car_similer.
   */
  @NonNull
  public final TextView tvFindCarSimilar;

  /**
   * Found under the id view and, like kilometerAndRegion, typed as plain View.
   */
  @NonNull
  public final View view;

  /**
   * Stores the references supplied by bind; no view is created or searched for here.
   */
  private SimilarCarsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivArtwork,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivClose, @NonNull View kilometerAndRegion,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvCarList,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull TextView tvFindCar,
      @NonNull TextView tvFindCarSimilar, @NonNull View view) {
    this.rootView = rootView;
    this.ivArtwork = ivArtwork;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.kilometerAndRegion = kilometerAndRegion;
    this.nestedScrollView = nestedScrollView;
    this.rvCarList = rvCarList;
    this.shimmerLayout = shimmerLayout;
    this.tvFindCar = tvFindCar;
    this.tvFindCarSimilar = tvFindCarSimilar;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Requires rootView to be the layout's RelativeLayout root; otherwise the final cast throws even
   * after every lookup has succeeded.
   */
  @NonNull
  public static SimilarCarsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Breaking out of this block is the only way to reach the exception; the successful path
    // returns from inside it.
    missingId: {
      id = R.id.iv_artwork;
      ImageView ivArtwork = ViewBindings.findChildViewById(rootView, id);
      if (ivArtwork == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.kiloMenterAndRegion;
      // Assigning to View imposes no type check, so this lookup fails only when the id is absent.
      View kilometerAndRegion = ViewBindings.findChildViewById(rootView, id);
      if (kilometerAndRegion == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_car_list;
      RecyclerView rvCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarList == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tv_find_car;
      TextView tvFindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCar == null) {
        break missingId;
      }

      id = R.id.tv_find_car_similer;
      TextView tvFindCarSimilar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCarSimilar == null) {
        break missingId;
      }

      // Last lookup; if shimmer and view were both missing, the exception would name shimmer,
      // since the search stops there.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new SimilarCarsBinding((RelativeLayout) rootView, ivArtwork, ivBgTop, ivClose,
          kilometerAndRegion, nestedScrollView, rvCarList, shimmerLayout, tvFindCar,
          tvFindCarSimilar, view);
    }
    // Builds the message from the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SimilarCarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, is returned and bound; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_similar_cars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
