/*
 * Binds the views of the fragment_search layout into typed fields: a SearchView, four
 * RecyclerViews, several TextViews, two Group helpers, a progress bar, two containers and three
 * plain views. inflate creates the tree and passes its root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind looks up all eighteen required ids under the root
 * and either returns a binding with every field set or throws a NullPointerException that names
 * the first id not found. The search view is reachable under two field names that refer to the
 * same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class SearchFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton findCarButton;

  /**
   * Group is a ConstraintLayout helper and a plain View subclass rather than a ViewGroup, so it is
   * found by id like any other view.
   */
  @NonNull
  public final Group trendingGroup;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Group recentlyGroup;

  @NonNull
  public final RecyclerView modelListRecyclerView;

  @NonNull
  public final RecyclerView popularBrandsRecyclerView;

  @NonNull
  public final RecyclerView recentlyViewedRecyclerView;

  @NonNull
  public final RecyclerView trendingRecyclerView;

  @NonNull
  public final SearchView itemsSearchView;

  /** The same view as itemsSearchView, under its id sv_items_model. */
  @NonNull
  public final SearchView svItemsModel;

  @NonNull
  public final TextView cancelTextView;

  @NonNull
  public final TextView popularBrandsTextView;

  @NonNull
  public final TextView recentSearchTextView;

  @NonNull
  public final TextView trendingTextView;

  /**
   * Typed as plain View, so only View methods are available without a cast, and the lookup accepts
   * a view of any class with id v1.
   */
  @NonNull
  public final View v1View;

  @NonNull
  public final View v2View;

  @NonNull
  public final View v3View;

  /**
   * Private so that instances come only from bind; svItemsModel has no parameter of its own and is
   * filled from itemsSearchView.
   */
  private SearchFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton findCarButton, @NonNull Group trendingGroup,
      @NonNull LinearLayout emptyContainer, @NonNull RelativeLayout containerLayout,
      @NonNull ProgressBar progressBar, @NonNull Group recentlyGroup,
      @NonNull RecyclerView modelListRecyclerView, @NonNull RecyclerView popularBrandsRecyclerView,
      @NonNull RecyclerView recentlyViewedRecyclerView,
      @NonNull RecyclerView trendingRecyclerView, @NonNull SearchView itemsSearchView,
      @NonNull TextView cancelTextView, @NonNull TextView popularBrandsTextView,
      @NonNull TextView recentSearchTextView, @NonNull TextView trendingTextView,
      @NonNull View v1View, @NonNull View v2View, @NonNull View v3View) {
    this.rootView = rootView;
    this.findCarButton = findCarButton;
    this.trendingGroup = trendingGroup;
    this.emptyContainer = emptyContainer;
    this.containerLayout = containerLayout;
    this.progressBar = progressBar;
    this.recentlyGroup = recentlyGroup;
    this.modelListRecyclerView = modelListRecyclerView;
    this.popularBrandsRecyclerView = popularBrandsRecyclerView;
    this.recentlyViewedRecyclerView = recentlyViewedRecyclerView;
    this.trendingRecyclerView = trendingRecyclerView;
    this.itemsSearchView = itemsSearchView;
    this.svItemsModel = itemsSearchView;
    this.cancelTextView = cancelTextView;
    this.popularBrandsTextView = popularBrandsTextView;
    this.recentSearchTextView = recentSearchTextView;
    this.trendingTextView = trendingTextView;
    this.v1View = v1View;
    this.v2View = v2View;
    this.v3View = v3View;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return this layout's root rather than parent, which bind requires;
    // layout params are still created from parent when parent is non-null.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The labeled block routes every failed lookup to the shared throw after it; id is set before
    // each lookup, so at the throw it holds the id of the view that was missing.
    missingId: {
      id = R.id.btn_find_car;
      AppCompatButton findCarButton = ViewBindings.findChildViewById(rootView, id);
      if (findCarButton == null) {
        break missingId;
      }

      id = R.id.grp_trending;
      Group trendingGroup = ViewBindings.findChildViewById(rootView, id);
      if (trendingGroup == null) {
        break missingId;
      }

      id = R.id.ll_empty_container;
      LinearLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.ln_container;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // R.id.pg_bar is the same id the other bindings use, but the lookup is confined to the tree
      // under rootView, so only this layout's progress bar can match.
      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recently;
      Group recentlyGroup = ViewBindings.findChildViewById(rootView, id);
      if (recentlyGroup == null) {
        break missingId;
      }

      id = R.id.rv_model_lst;
      RecyclerView modelListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (modelListRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_popular_brands;
      RecyclerView popularBrandsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (popularBrandsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_recently_viewed;
      RecyclerView recentlyViewedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentlyViewedRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_trending;
      RecyclerView trendingRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (trendingRecyclerView == null) {
        break missingId;
      }

      id = R.id.sv_items_model;
      // The lookup is generic, so if the view with this id is not a SearchView, the assignment
      // throws ClassCastException instead of reaching the null check.
      SearchView itemsSearchView = ViewBindings.findChildViewById(rootView, id);
      if (itemsSearchView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cancelTextView == null) {
        break missingId;
      }

      id = R.id.tv_popular_brands;
      TextView popularBrandsTextView = ViewBindings.findChildViewById(rootView, id);
      if (popularBrandsTextView == null) {
        break missingId;
      }

      id = R.id.tv_recent_search;
      TextView recentSearchTextView = ViewBindings.findChildViewById(rootView, id);
      if (recentSearchTextView == null) {
        break missingId;
      }

      id = R.id.tv_trending;
      TextView trendingTextView = ViewBindings.findChildViewById(rootView, id);
      if (trendingTextView == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1View = ViewBindings.findChildViewById(rootView, id);
      if (v1View == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2View = ViewBindings.findChildViewById(rootView, id);
      if (v2View == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3View = ViewBindings.findChildViewById(rootView, id);
      if (v3View == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or the cast throws. Because ids are checked in
      // alphabetical order, a tree lacking both rv_trending and v3 reports rv_trending.
      return new SearchFragmentBinding((ConstraintLayout) rootView, findCarButton, trendingGroup,
          emptyContainer, containerLayout, progressBar, recentlyGroup, modelListRecyclerView,
          popularBrandsRecyclerView, recentlyViewedRecyclerView, trendingRecyclerView,
          itemsSearchView, cancelTextView, popularBrandsTextView, recentSearchTextView,
          trendingTextView, v1View, v2View, v3View);
    }
    // getResourceName turns the int id into its package:id/entry name, so the message can name the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
