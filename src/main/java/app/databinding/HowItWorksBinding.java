/*
 * Binds the views of R.layout.fragment_how_it_works into final, typed fields: an app bar with a
 * collapsing toolbar and header, a tab strip and a ViewPager2. inflate creates the view tree and
 * forwards its root to bind. bind resolves each child id in a fixed order and then either
 * constructs the binding or throws, naming the first id it could not find. Unlike the other
 * fields, coordinatorLayout is not looked up: it is the root view itself, so it and the private
 * rootView field hold the same object.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.prirevel.consumerapp.R;

/**
 * Instances come only from bind, through the private constructor, so each field is final and
 * refers to a view that was found when the binding was created.
 */
public final class HowItWorksBinding implements ViewBinding {
  /**
   * This is the same object as the public coordinatorLayout field, so getRoot and
   * coordinatorLayout can be used interchangeably.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView backArrowImage;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final MaterialCardView actionCard;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TabLayout slidingTabs;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView howItWorksTitle;

  @NonNull
  public final TextView playTitle;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ViewPager2 fragmentPager;

  /**
   * The constructor performs no checks; bind guarantees that every argument is non-null before
   * calling it.
   */
  private HowItWorksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView backImage,
      @NonNull ImageView backArrowImage, @NonNull ImageView headerImage,
      @NonNull MaterialCardView actionCard, @NonNull RelativeLayout headerContainer,
      @NonNull Toolbar toolbar, @NonNull TabLayout slidingTabs,
      @NonNull TextView descriptionText, @NonNull TextView howItWorksTitle,
      @NonNull TextView playTitle, @NonNull TextView toolbarTitle,
      @NonNull ViewPager2 fragmentPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.backImage = backImage;
    this.backArrowImage = backArrowImage;
    this.headerImage = headerImage;
    this.actionCard = actionCard;
    this.headerContainer = headerContainer;
    this.toolbar = toolbar;
    this.slidingTabs = slidingTabs;
    this.descriptionText = descriptionText;
    this.howItWorksTitle = howItWorksTitle;
    this.playTitle = playTitle;
    this.toolbarTitle = toolbarTitle;
    this.fragmentPager = fragmentPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the inflated root instead of parent, and bind
    // needs that root; if attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HowItWorksBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id is updated before each lookup, so after a break it identifies the view that was not
    // found.
    missingId: {
      // The app bar is checked before the root is cast, so when the app bar is missing and the
      // root also has the wrong type, the missing-id error is the one raised.
      id = R.id.appbar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root itself cannot be missing, so no id is assigned and no break can happen here; a
      // root that is not a CoordinatorLayout throws ClassCastException instead of the missing-id
      // error.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView backArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (backArrowImage == null) {
        break missingId;
      }

      id = R.id.iv_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.mc_action_container;
      MaterialCardView actionCard = ViewBindings.findChildViewById(rootView, id);
      if (actionCard == null) {
        break missingId;
      }

      id = R.id.rl_header_container;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      // The toolbar is the androidx.appcompat Toolbar type, so the layout must use that class or a
      // subclass, or the assignment's cast throws ClassCastException.
      id = R.id.tb_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tl_sliding_tabs;
      TabLayout slidingTabs = ViewBindings.findChildViewById(rootView, id);
      if (slidingTabs == null) {
        break missingId;
      }

      id = R.id.tv_description_sell_or_buy;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_how_it_works_title;
      TextView howItWorksTitle = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksTitle == null) {
        break missingId;
      }

      id = R.id.tv_play_title;
      TextView playTitle = ViewBindings.findChildViewById(rootView, id);
      if (playTitle == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // As the last lookup, vp_fragment_pager is reported as missing only when every earlier id is
      // present.
      id = R.id.vp_fragment_pager;
      ViewPager2 fragmentPager = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPager == null) {
        break missingId;
      }

      // This cast repeats the earlier one on the same object and cannot fail, because that earlier
      // cast already succeeded.
      return new HowItWorksBinding((CoordinatorLayout) rootView, appBarLayout, coordinatorLayout,
          collapsingToolbar, backImage, backArrowImage, headerImage, actionCard, headerContainer,
          toolbar, slidingTabs, descriptionText, howItWorksTitle, playTitle, toolbarTitle,
          fragmentPager);
    }
    // Reached only through a break, with id still holding the failed lookup. The message carries
    // the full resource name, e.g. com.prirevel.consumerapp:id/tb_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
