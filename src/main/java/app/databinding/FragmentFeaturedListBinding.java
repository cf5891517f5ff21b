/*
 * Binds the featured-list fragment layout: a ConstraintLayout root holding an AppBarLayout, a
 * HorizontalScrollView, a Switch with its own ProgressBar, a ShimmerFrameLayout and a
 * RecyclerView. inflate creates the view tree and hands it to bind. bind performs 30 id lookups in
 * a fixed order and either throws on the first absent view or passes every result to the private
 * constructor. The resulting object never changes after construction, and callers read the views
 * from its final fields. Four of those fields are second names for views already held under other
 * fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.prirevel.consumerapp.R;

/**
 * Every field is set once in the constructor and is never null, because bind does not construct
 * the object unless each lookup succeeded.
 */
public final class FragmentFeaturedListBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the same object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View background;

  /**
   * container is a CoordinatorLayout found under the root by id, distinct from main, which is a
   * second ConstraintLayout found the same way.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView filterCount;

  @NonNull
  public final HorizontalScrollView filterScroll;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView favIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar notifyProgress;

  @NonNull
  public final RecyclerView carList;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  /**
   * This field is typed as the platform Switch, so a layout that puts a different switch class
   * under this id fails at the cast in bind.
   */
  @NonNull
  public final Switch notifyToggle;

  @NonNull
  public final TextView allFilters;

  @NonNull
  public final TextView carCount;

  @NonNull
  public final TextView clearFilter;

  @NonNull
  public final TextView favLabel;

  @NonNull
  public final TextView inspected;

  @NonNull
  public final TextView makeModel;

  @NonNull
  public final TextView mileage;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView showingFor;

  @NonNull
  public final TextView sort;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView year;

  @NonNull
  public final View topView;

  @NonNull
  public final View resetView;

  /** The same views as makeModel, price, year and mileage, under their ids' names. */
  @NonNull
  public final TextView tvMakeNModel;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvMileage;

  /**
   * Parameters run in the same order as the arguments at the end of bind. Many neighbouring
   * parameters share the TextView type, so a swapped pair still compiles and binds the wrong
   * widget.
   */
  private FragmentFeaturedListBinding(@NonNull ConstraintLayout root, @NonNull AppBarLayout appBar,
      @NonNull View background, @NonNull CoordinatorLayout container, @NonNull ConstraintLayout main,
      @NonNull TextView filterCount, @NonNull HorizontalScrollView filterScroll, @NonNull ImageView back,
      @NonNull ImageView favIcon, @NonNull ImageView filterIcon, @NonNull LinearLayout filterButton,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar notifyProgress,
      @NonNull RecyclerView carList, @NonNull ShimmerFrameLayout shimmer, @NonNull Switch notifyToggle,
      @NonNull TextView allFilters, @NonNull TextView carCount, @NonNull TextView clearFilter,
      @NonNull TextView favLabel, @NonNull TextView inspected, @NonNull TextView makeModel,
      @NonNull TextView mileage, @NonNull TextView price, @NonNull TextView search,
      @NonNull TextView showingFor, @NonNull TextView sort, @NonNull TextView title,
      @NonNull TextView year, @NonNull View topView, @NonNull View resetView) {
    this.root = root;
    this.appBar = appBar;
    this.background = background;
    this.container = container;
    this.main = main;
    this.filterCount = filterCount;
    this.filterScroll = filterScroll;
    this.back = back;
    this.favIcon = favIcon;
    this.filterIcon = filterIcon;
    this.filterButton = filterButton;
    this.progressBar = progressBar;
    this.notifyProgress = notifyProgress;
    this.carList = carList;
    this.shimmer = shimmer;
    this.notifyToggle = notifyToggle;
    this.allFilters = allFilters;
    this.carCount = carCount;
    this.clearFilter = clearFilter;
    this.favLabel = favLabel;
    this.inspected = inspected;
    this.makeModel = makeModel;
    this.mileage = mileage;
    this.price = price;
    this.search = search;
    this.showingFor = showingFor;
    this.sort = sort;
    this.title = title;
    this.year = year;
    this.topView = topView;
    this.resetView = resetView;
    this.tvMakeNModel = makeModel;
    this.tvPrice = price;
    this.tvYear = year;
    this.tvMileage = mileage;
  }

  /**
   * The covariant ConstraintLayout return type satisfies ViewBinding and spares callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentFeaturedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, while parent still supplies layout
    // params for the root. Attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_featured_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws after the root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree, so it also works for views inflated elsewhere. rootView must
   * itself be a ConstraintLayout, because the final cast is only checked at run time.
   */
  @NonNull
  public static FragmentFeaturedListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block gives one exit for all 30 failures: each null result breaks out past the
    // return to the throw below.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById takes its result type from the variable. A view of another class under
      // this id therefore fails with ClassCastException, not with the missing-view message.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.cl_container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cl_main;
      ConstraintLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.filter_count;
      TextView filterCount = ViewBindings.findChildViewById(rootView, id);
      if (filterCount == null) {
        break missingId;
      }

      id = R.id.hs_filter;
      HorizontalScrollView filterScroll = ViewBindings.findChildViewById(rootView, id);
      if (filterScroll == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView favIcon = ViewBindings.findChildViewById(rootView, id);
      if (favIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.ll_filter_btn;
      LinearLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pg_bar_notify;
      ProgressBar notifyProgress = ViewBindings.findChildViewById(rootView, id);
      if (notifyProgress == null) {
        break missingId;
      }

      id = R.id.rv_car_list;
      RecyclerView carList = ViewBindings.findChildViewById(rootView, id);
      if (carList == null) {
        break missingId;
      }

      id = R.id.shv_container_one;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.sw_notify_toggle;
      Switch notifyToggle = ViewBindings.findChildViewById(rootView, id);
      if (notifyToggle == null) {
        break missingId;
      }

      id = R.id.tv_all_filters;
      TextView allFilters = ViewBindings.findChildViewById(rootView, id);
      if (allFilters == null) {
        break missingId;
      }

      id = R.id.tv_car_count;
      TextView carCount = ViewBindings.findChildViewById(rootView, id);
      if (carCount == null) {
        break missingId;
      }

      id = R.id.tv_clear_filter;
      TextView clearFilter = ViewBindings.findChildViewById(rootView, id);
      if (clearFilter == null) {
        break missingId;
      }

      id = R.id.tv_fav;
      TextView favLabel = ViewBindings.findChildViewById(rootView, id);
      if (favLabel == null) {
        break missingId;
      }

      id = R.id.tv_inspected;
      TextView inspected = ViewBindings.findChildViewById(rootView, id);
      if (inspected == null) {
        break missingId;
      }

      // The makeModel, mileage, price and year views found here also fill the four extra name
      // fields in the constructor.
      id = R.id.tv_make_n_model;
      TextView makeModel = ViewBindings.findChildViewById(rootView, id);
      if (makeModel == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView mileage = ViewBindings.findChildViewById(rootView, id);
      if (mileage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_showing_for;
      TextView showingFor = ViewBindings.findChildViewById(rootView, id);
      if (showingFor == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      id = R.id.v_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all 30 views were found.
      id = R.id.view_reset;
      View resetView = ViewBindings.findChildViewById(rootView, id);
      if (resetView == null) {
        break missingId;
      }

      // This cast is the only check that the root is a ConstraintLayout. It runs only after all
      // lookups succeed, so an absent child is reported before a wrong root type.
      return new FragmentFeaturedListBinding((ConstraintLayout) rootView, appBar, background,
          container, main, filterCount, filterScroll, back, favIcon, filterIcon, filterButton,
          progressBar, notifyProgress, carList, shimmer, notifyToggle, allFilters, carCount,
          clearFilter, favLabel, inspected, makeModel, mileage, price, search, showingFor, sort,
          title, year, topView, resetView);
    }
    // id holds whichever lookup broke out. If only view_reset were absent, 29 lookups would pass
    // and the message would name view_reset in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view throws the same NullPointerException type, so a caller catching it can
    // tell which id failed only from the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
