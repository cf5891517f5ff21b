/*
 * Binds the landing-page layout to typed fields so screen code can show data, toggle loading
 * indicators and attach click handlers without repeated view lookups. inflate builds the layout
 * and passes its root to bind. bind looks up 42 child views one by one and throws as soon as any
 * is missing, so construction only happens with every field non-null. The constructor stores each
 * view and also stores 16 of them a second time under alias names. Both names hold the same
 * instance, so a listener or visibility change made through either name affects the one on-screen
 * view. No state is shared between binding instances, and each call to bind yields a new object
 * over the given tree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prirevel.consumerapp.R;
import com.prirevel.consumerapp.util.RoundLinerLayoutNormal;

/**
 * An instance holds references only. It does not own the views' lifecycle, so the fields remain
 * valid only as long as the view tree they came from.
 */
public final class LandingPageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract returns exactly the root
   * passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSellAllReviews;

  @NonNull
  public final AppCompatButton btnSellYourCar;

  @NonNull
  public final AppCompatButton btnSellYourCarBtm;

  @NonNull
  public final MaterialButton buttonWsBtm;

  @NonNull
  public final RoundLinerLayoutNormal buttonWsBtmL;

  @NonNull
  public final MaterialButton callNowBtn;

  @NonNull
  public final RoundLinerLayoutNormal callNowL;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  /**
   * Typed as LottieAnimationView even though the id reads like an image view, so callers get
   * animation control through this field.
   */
  @NonNull
  public final LottieAnimationView imageview;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivHelp;

  /**
   * Held only as a plain View, so only base View operations such as visibility or click listeners
   * are available without a cast.
   */
  @NonNull
  public final View kiloMenterAndRegion;

  @NonNull
  public final LinearLayout llHelpSelling;

  @NonNull
  public final RoundLinerLayoutNormal llSellMoreCars;

  @NonNull
  public final MaterialCardView mcvBtn;

  @NonNull
  public final NestedScrollView ns;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final RecyclerView rvReviews;

  @NonNull
  public final RecyclerView rvUsps;

  /**
   * A ShimmerFrameLayout, which provides the library's shimmer placeholder effect.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDealerDesc;

  @NonNull
  public final TextView tvDealerTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvOurDedicated;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * These plain View fields are typed as the base class, so any widget type in the layout
   * satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewLine;

  /** Same view as btnSellYourCar, under the name the screen uses. */
  @NonNull
  public final AppCompatButton sellYourCarButton;

  /** Same view as mcvBtn, under the name the screen uses. */
  @NonNull
  public final MaterialCardView buttonCard;

  /** Same view as btnSellYourCarBtm, under the name the screen uses. */
  @NonNull
  public final AppCompatButton sellYourCarBottomButton;

  /** Same view as btnSellAllReviews, under the name the screen uses. */
  @NonNull
  public final AppCompatButton sellAllReviewsButton;

  /** Same view as ivBack, under the name the screen uses. */
  @NonNull
  public final ImageView backIcon;

  /** Same view as llHelpSelling, under the name the screen uses. */
  @NonNull
  public final LinearLayout helpSellingLayout;

  /** Same view as callNowBtn, under the name the screen uses. */
  @NonNull
  public final MaterialButton callNowButton;

  /** Same view as buttonWsBtm, under the name the screen uses. */
  @NonNull
  public final MaterialButton whatsAppBottomButton;

  /** Same view as llSellMoreCars, under the name the screen uses. */
  @NonNull
  public final RoundLinerLayoutNormal sellMoreCarsLayout;

  /** Same view as ns, under the name the screen uses. */
  @NonNull
  public final NestedScrollView scrollView;

  /** Same view as rvReviews, under the name the screen uses. */
  @NonNull
  public final RecyclerView reviewsList;

  /** Same view as rvFaqs, under the name the screen uses. */
  @NonNull
  public final RecyclerView faqsList;

  /** Same view as rvUsps, under the name the screen uses. */
  @NonNull
  public final RecyclerView uspsList;

  /** Same view as tvPrice, under the name the screen uses. */
  @NonNull
  public final TextView priceText;

  /** Same view as tvDealerTitle, under the name the screen uses. */
  @NonNull
  public final TextView dealerTitle;

  /** Same view as tvDealerDesc, under the name the screen uses. */
  @NonNull
  public final TextView dealerDescription;

  /**
   * Private so the only way to get an instance is through bind, which has already proven every
   * argument non-null. The parameters follow the same order as the lookups in bind.
   */
  private LandingPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSellAllReviews, @NonNull AppCompatButton btnSellYourCar,
      @NonNull AppCompatButton btnSellYourCarBtm, @NonNull MaterialButton buttonWsBtm,
      @NonNull RoundLinerLayoutNormal buttonWsBtmL, @NonNull MaterialButton callNowBtn,
      @NonNull RoundLinerLayoutNormal callNowL, @NonNull ImageView imageView16,
      @NonNull ImageView imageView17, @NonNull ImageView imageView18, @NonNull ImageView imageView19,
      @NonNull LottieAnimationView imageview, @NonNull ImageView ivBack, @NonNull ImageView ivHelp,
      @NonNull View kiloMenterAndRegion, @NonNull LinearLayout llHelpSelling,
      @NonNull RoundLinerLayoutNormal llSellMoreCars, @NonNull MaterialCardView mcvBtn,
      @NonNull NestedScrollView ns, @NonNull ProgressBar pgBar, @NonNull RecyclerView rvFaqs,
      @NonNull RecyclerView rvReviews, @NonNull RecyclerView rvUsps,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView tvDealerDesc, @NonNull TextView tvDealerTitle, @NonNull TextView tvDesc,
      @NonNull TextView tvHow, @NonNull TextView tvNeedHelp, @NonNull TextView tvOurDedicated,
      @NonNull TextView tvPrice, @NonNull TextView tvStart, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull View view, @NonNull View view2, @NonNull View view3,
      @NonNull View view5, @NonNull View viewBg, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnSellAllReviews = btnSellAllReviews;
    this.btnSellYourCar = btnSellYourCar;
    this.btnSellYourCarBtm = btnSellYourCarBtm;
    this.buttonWsBtm = buttonWsBtm;
    this.buttonWsBtmL = buttonWsBtmL;
    this.callNowBtn = callNowBtn;
    this.callNowL = callNowL;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.imageview = imageview;
    this.ivBack = ivBack;
    this.ivHelp = ivHelp;
    this.kiloMenterAndRegion = kiloMenterAndRegion;
    this.llHelpSelling = llHelpSelling;
    this.llSellMoreCars = llSellMoreCars;
    this.mcvBtn = mcvBtn;
    this.ns = ns;
    this.pgBar = pgBar;
    this.rvFaqs = rvFaqs;
    this.rvReviews = rvReviews;
    this.rvUsps = rvUsps;
    this.shimmer = shimmer;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.tvDealerDesc = tvDealerDesc;
    this.tvDealerTitle = tvDealerTitle;
    this.tvDesc = tvDesc;
    this.tvHow = tvHow;
    this.tvNeedHelp = tvNeedHelp;
    this.tvOurDedicated = tvOurDedicated;
    this.tvPrice = tvPrice;
    this.tvStart = tvStart;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view5 = view5;
    this.viewBg = viewBg;
    this.viewLine = viewLine;
    // The aliases are taken from the same parameters as the original fields, so no extra lookup
    // happens and both names always refer to one view object.
    this.sellYourCarButton = btnSellYourCar;
    this.buttonCard = mcvBtn;
    this.sellYourCarBottomButton = btnSellYourCarBtm;
    this.sellAllReviewsButton = btnSellAllReviews;
    this.backIcon = ivBack;
    this.helpSellingLayout = llHelpSelling;
    this.callNowButton = callNowBtn;
    this.whatsAppBottomButton = buttonWsBtm;
    this.sellMoreCarsLayout = llSellMoreCars;
    this.scrollView = ns;
    this.reviewsList = rvReviews;
    this.faqsList = rvFaqs;
    this.uspsList = rvUsps;
    this.priceText = tvPrice;
    this.dealerTitle = tvDealerTitle;
    this.dealerDescription = tvDealerDesc;
  }

  /**
   * Returns the root given to bind, never a copy. When this binding came from inflate, that root
   * is also what was added to the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; passing parent still lets its LayoutParams be generated, so
    // sizing matches the container even before the root is added.
    View root = inflater.inflate(R.layout.fragment_landing_page, parent, false);
    // With attachToParent false, the caller must add getRoot to a container itself, for example
    // when a fragment returns the root from its view-creation step.
    if (attachToParent) {
      parent.addView(root);
    }
    // inflate adds no checks of its own; every missing or mistyped child is reported by bind.
    return bind(root);
  }

  @NonNull
  public static LandingPageBinding bind(@NonNull View rootView) {
    // Holds the id currently being resolved, so a break out of the block carries the failing id to
    // the error path below.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks out of it, skipping
    // construction. Only a complete set of views reaches the return inside.
    missingId: {
      id = R.id.btn_sell_all_reviews;
      // findChildViewById searches below rootView and returns its result cast to the assigned
      // type. A view that exists but has a different class throws a ClassCastException here, not
      // the missing-view exception.
      AppCompatButton btnSellAllReviews = ViewBindings.findChildViewById(rootView, id);
      if (btnSellAllReviews == null) {
        break missingId;
      }

      id = R.id.btn_sell_your_car;
      AppCompatButton btnSellYourCar = ViewBindings.findChildViewById(rootView, id);
      if (btnSellYourCar == null) {
        break missingId;
      }

      id = R.id.btn_sell_your_car_btm;
      AppCompatButton btnSellYourCarBtm = ViewBindings.findChildViewById(rootView, id);
      if (btnSellYourCarBtm == null) {
        break missingId;
      }

      id = R.id.button_ws_btm;
      MaterialButton buttonWsBtm = ViewBindings.findChildViewById(rootView, id);
      if (buttonWsBtm == null) {
        break missingId;
      }

      id = R.id.button_ws_btm_l;
      RoundLinerLayoutNormal buttonWsBtmL = ViewBindings.findChildViewById(rootView, id);
      if (buttonWsBtmL == null) {
        break missingId;
      }

      id = R.id.call_now_btn;
      MaterialButton callNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (callNowBtn == null) {
        break missingId;
      }

      id = R.id.call_now_l;
      RoundLinerLayoutNormal callNowL = ViewBindings.findChildViewById(rootView, id);
      if (callNowL == null) {
        break missingId;
      }

      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(rootView, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.imageView19;
      ImageView imageView19 = ViewBindings.findChildViewById(rootView, id);
      if (imageView19 == null) {
        break missingId;
      }

      // The lookups run in the same order as the constructor parameters. If the layout lacks
      // several ids, only the first one checked in this sequence is reported.
      id = R.id.imageview;
      LottieAnimationView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      // The id is used exactly as it is spelled in the layout resource; renaming either one
      // without the other makes this lookup return null and bind throw.
      id = R.id.kiloMenterAndRegion;
      View kiloMenterAndRegion = ViewBindings.findChildViewById(rootView, id);
      if (kiloMenterAndRegion == null) {
        break missingId;
      }

      id = R.id.ll_help_selling;
      LinearLayout llHelpSelling = ViewBindings.findChildViewById(rootView, id);
      if (llHelpSelling == null) {
        break missingId;
      }

      id = R.id.ll_sell_more_cars;
      RoundLinerLayoutNormal llSellMoreCars = ViewBindings.findChildViewById(rootView, id);
      if (llSellMoreCars == null) {
        break missingId;
      }

      id = R.id.mcv_btn;
      MaterialCardView mcvBtn = ViewBindings.findChildViewById(rootView, id);
      if (mcvBtn == null) {
        break missingId;
      }

      // The scroll container is looked up like any other child, so views nested inside it are
      // still found, because the search covers descendants below the root.
      id = R.id.ns;
      NestedScrollView ns = ViewBindings.findChildViewById(rootView, id);
      if (ns == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.rv_faqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, id);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.rv_reviews;
      RecyclerView rvReviews = ViewBindings.findChildViewById(rootView, id);
      if (rvReviews == null) {
        break missingId;
      }

      id = R.id.rv_usps;
      RecyclerView rvUsps = ViewBindings.findChildViewById(rootView, id);
      if (rvUsps == null) {
        break missingId;
      }

      // For example, if the layout has every view up to rv_usps but lacks shimmer, id equals
      // R.id.shimmer at the break, and the exception names shimmer.
      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_dealer_desc;
      TextView tvDealerDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerDesc == null) {
        break missingId;
      }

      id = R.id.tv_dealer_title;
      TextView tvDealerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDealerTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_how;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_our_dedicated;
      TextView tvOurDedicated = ViewBindings.findChildViewById(rootView, id);
      if (tvOurDedicated == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The id here is the resource named view, not an Android framework id.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // This is the last check; passing it means all 42 lookups succeeded and construction can
      // proceed.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose top element is not a
      // ConstraintLayout fails here with a ClassCastException even when every child was found.
      return new LandingPageBinding((ConstraintLayout) rootView, btnSellAllReviews, btnSellYourCar,
          btnSellYourCarBtm, buttonWsBtm, buttonWsBtmL, callNowBtn, callNowL, imageView16,
          imageView17, imageView18, imageView19, imageview, ivBack, ivHelp, kiloMenterAndRegion,
          llHelpSelling, llSellMoreCars, mcvBtn, ns, pgBar, rvFaqs, rvReviews, rvUsps, shimmer,
          textView5, textView6, tvDealerDesc, tvDealerTitle, tvDesc, tvHow, tvNeedHelp,
          tvOurDedicated, tvPrice, tvStart, tvSubTitle, tvTitle, view, view2, view3, view5, viewBg,
          viewLine);
    }
    // Reached only through a break, so id is the first missing view. getResourceName turns it into
    // its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so that the failure surfaces immediately on an incomplete
    // layout, instead of as a null field being used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
