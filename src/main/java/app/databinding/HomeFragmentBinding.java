/*
 * Gives typed, final references to the children of the home screen layout so callers never search
 * the view tree themselves. inflate builds R.layout.fragment_home, optionally attaches it, and
 * passes the root to bind. bind looks up each required child by resource ID and either hands all
 * of them to the private constructor or throws, naming the first absent ID. The constructor stores
 * every view under its ID-derived name, then stores many of the same objects again under
 * descriptive names, so two fields can reference one view. Beyond those fields the binding keeps
 * only the root, which getRoot returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;
import com.prirevel.consumerapp.R;
import com.prirevel.consumerapp.util.RoundLinerLayoutNormal;

/**
 * Instances are created only by bind, directly or through inflate, because the constructor is
 * private. Every field is final and set once there, so a binding never changes which views it
 * points to after it is returned.
 */
public final class HomeFragmentBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to ConstraintLayout; that cast is why the layout's
   * root element has to be a ConstraintLayout or a subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so bind accepts whatever widget class carries R.id.background; no
   * descriptive alias is assigned to it.
   */
  @NonNull
  public final View background;

  /**
   * The same MaterialButton is also published as buyCarButton, since the constructor assigns both
   * fields from one parameter. If the parameter feeding either name is changed, the other
   * assignment must follow or the two names will disagree.
   */
  @NonNull
  public final MaterialButton btnBuyCar;

  /**
   * Neither this button nor btnWarrantyCars receives a descriptive alias, so code that needs them
   * must use these ID-derived names.
   */
  @NonNull
  public final AppCompatButton btnInspectedCars;

  @NonNull
  public final AppCompatButton btnLifestyleViewAll;

  @NonNull
  public final AppCompatButton btnSellCarUpdatePrice;

  /**
   * Two separate sell buttons exist. This MaterialButton is aliased as sellYourCarButton, while
   * btnSellYourCarBtm is an AppCompatButton aliased as sellYourCarBottomButton. They come from
   * different IDs and are not interchangeable.
   */
  @NonNull
  public final MaterialButton btnSellYourCar;

  @NonNull
  public final AppCompatButton btnSellYourCarBtm;

  @NonNull
  public final AppCompatButton btnWarrantyCars;

  /**
   * Typed with the app's RoundLinerLayoutNormal class, so the view under cv_selling_progress must
   * be that class or a subclass; it is also exposed as sellingProgressView.
   */
  @NonNull
  public final RoundLinerLayoutNormal cvSellingProgress;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies visibility and similar properties to
   * the views it references. Toggling it, here or through the alias contentGroup, therefore
   * affects several children at once.
   */
  @NonNull
  public final Group grpContent;

  @NonNull
  public final ImageView imgInspectionFile;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgWarrantyFile;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivSellInspection;

  @NonNull
  public final ImageView ivSellOffer;

  /**
   * Unlike ivSellInspection and ivSellOffer, which are also sellInspectionIcon and sellOfferIcon,
   * this icon and ivSubmit have no alias.
   */
  @NonNull
  public final ImageView ivSellSold;

  @NonNull
  public final ImageView ivSubmit;

  /**
   * The resource ID for this view is spelled exactly like the field instead of in the snake_case
   * form the other IDs use, so bind looks up R.id.kiloMenterAndRegion. Being typed as View, it
   * accepts any widget class under that ID.
   */
  @NonNull
  public final View kiloMenterAndRegion;

  @NonNull
  public final LinearLayout llTop;

  /**
   * The two cards are distinct. This one, from mcv_inspected, is also inspectedCard, while
   * mcvWarranty, from mcv_warranty, is also warrantyCard.
   */
  @NonNull
  public final MaterialCardView mcvInspected;

  @NonNull
  public final MaterialCardView mcvWarranty;

  /**
   * Every RecyclerView field, from this one through rvServices, also has an alias ending in List
   * that is assigned from the same argument, for example bodyTypeList for this field. An adapter
   * set through either name lands on the same list.
   */
  @NonNull
  public final RecyclerView rvBodyType;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final RecyclerView rvBudget;

  @NonNull
  public final RecyclerView rvFeaturedCars;

  @NonNull
  public final RecyclerView rvLifestyleCars;

  @NonNull
  public final RecyclerView rvRecentlyViewed;

  @NonNull
  public final RecyclerView rvSellYourCar;

  @NonNull
  public final RecyclerView rvServices;

  /**
   * Bind requires a NestedScrollView under scroll_container; a plain ScrollView with that ID would
   * fail the cast during lookup rather than be reported missing.
   */
  @NonNull
  public final NestedScrollView scrollContainer;

  /**
   * Exposed again as shimmerContainer; the lookup demands the shimmer library's ShimmerFrameLayout
   * class under shv_container_one.
   */
  @NonNull
  public final ShimmerFrameLayout shvContainerOne;

  /**
   * Also published as lifestyleTabs, the one TabLayout view in the binding.
   */
  @NonNull
  public final TabLayout tlLifestyle;

  /**
   * Only some TextViews receive a descriptive alias. This one, like tvTitle and tvSubTitle, has
   * none, so callers must use the ID-derived name.
   */
  @NonNull
  public final TextView tvBodyType;

  @NonNull
  public final TextView tvBrands;

  @NonNull
  public final TextView tvBudget;

  @NonNull
  public final TextView tvDesired;

  @NonNull
  public final TextView tvFeaturedCars;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvLifestyle;

  /**
   * The field follows the ID tv_recenty_viewed letter for letter, and its alias recentlyViewedText
   * points at the same TextView. Renaming the ID in the layout would require changing the lookup
   * in bind.
   */
  @NonNull
  public final TextView tvRecentyViewed;

  /**
   * The alias for this view is sellDescriptionText, not a name built from message, so searches for
   * either word should check both fields.
   */
  @NonNull
  public final TextView tvSellCarMessage;

  @NonNull
  public final TextView tvSellCarTitle;

  @NonNull
  public final TextView tvSellHassle;

  @NonNull
  public final TextView tvSellInspection;

  @NonNull
  public final TextView tvSellOffer;

  @NonNull
  public final TextView tvSellSold;

  @NonNull
  public final TextView tvSellSubmit;

  @NonNull
  public final TextView tvSellingProgress;

  @NonNull
  public final TextView tvServices;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewAll;

  @NonNull
  public final TextView tvViewAllRecently;

  @NonNull
  public final TextView tvViewAllServices;

  @NonNull
  public final TextView txtViewBody;

  @NonNull
  public final TextView txtViewBodyWarranty;

  @NonNull
  public final TextView txtViewInspectedByPrirevel;

  @NonNull
  public final TextView txtViewWarrantyByPrirevel;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v31;

  @NonNull
  public final View v4;

  @NonNull
  public final View v41;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final View v8;

  @NonNull
  public final View vSell1;

  @NonNull
  public final View vSell2;

  @NonNull
  public final View vSell3;

  @NonNull
  public final View viewInv;

  @NonNull
  public final View vvSellingDivider;

  /**
   * Also stored as verticalDivider; typed as View, so any widget class under vv_vertical satisfies
   * bind.
   */
  @NonNull
  public final View vvVertical;

  // The names HomeFragment reads, bound to the same views as the fields above.

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final RecyclerView featuredCarsList;

  @NonNull
  public final RecyclerView recentlyViewedList;

  @NonNull
  public final TextView viewAllRecentlyText;

  @NonNull
  public final TextView recentlyViewedText;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView sellYourCarList;

  @NonNull
  public final RecyclerView brandsList;

  @NonNull
  public final RecyclerView budgetList;

  @NonNull
  public final RecyclerView bodyTypeList;

  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final TabLayout lifestyleTabs;

  @NonNull
  public final TextView viewWarrantyByPrirevelText;

  @NonNull
  public final TextView viewBodyWarrantyText;

  @NonNull
  public final MaterialCardView warrantyCard;

  @NonNull
  public final View divider41;

  @NonNull
  public final AppCompatButton lifestyleViewAllButton;

  @NonNull
  public final RecyclerView lifestyleCarsList;

  /**
   * Bound to btn_sell_your_car. The bottom button of the same section is sellYourCarBottomButton,
   * which comes from a different ID and class.
   */
  @NonNull
  public final MaterialButton sellYourCarButton;

  @NonNull
  public final ImageView callIcon;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final ImageView chatIcon;

  @NonNull
  public final TextView sellingProgressText;

  /**
   * Holds the RoundLinerLayoutNormal found under cv_selling_progress, while sellingProgressText is
   * the TextView from tv_selling_progress; they are separate views.
   */
  @NonNull
  public final RoundLinerLayoutNormal sellingProgressView;

  @NonNull
  public final TextView sellInspectionText;

  @NonNull
  public final ImageView sellInspectionIcon;

  @NonNull
  public final View sellDivider2;

  @NonNull
  public final ImageView sellOfferIcon;

  @NonNull
  public final TextView sellOfferText;

  @NonNull
  public final TextView sellSoldText;

  @NonNull
  public final TextView sellCarTitleText;

  @NonNull
  public final TextView sellHassleText;

  @NonNull
  public final AppCompatButton sellYourCarBottomButton;

  @NonNull
  public final View divider8;

  /**
   * Fed from tv_sell_car_message, so writing text here changes the same TextView that
   * tvSellCarMessage exposes.
   */
  @NonNull
  public final TextView sellDescriptionText;

  @NonNull
  public final AppCompatButton sellCarUpdatePriceButton;

  @NonNull
  public final TextView howItWorksText;

  @NonNull
  public final MaterialButton buyCarButton;

  @NonNull
  public final TextView viewAllText;

  @NonNull
  public final TextView viewAllServicesText;

  /**
   * Last alias declared; it and mcvInspected both reference the card under mcv_inspected.
   */
  @NonNull
  public final MaterialCardView inspectedCard;

  /**
   * Takes one parameter per required child, in the same order bind looks them up. The descriptive
   * aliases get no parameters and are filled from these, so adding a view means a new field,
   * parameter, lookup and argument, plus an alias assignment if one is wanted.
   */
  private HomeFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull MaterialButton btnBuyCar, @NonNull AppCompatButton btnInspectedCars,
      @NonNull AppCompatButton btnLifestyleViewAll, @NonNull AppCompatButton btnSellCarUpdatePrice,
      @NonNull MaterialButton btnSellYourCar, @NonNull AppCompatButton btnSellYourCarBtm,
      @NonNull AppCompatButton btnWarrantyCars, @NonNull RoundLinerLayoutNormal cvSellingProgress,
      @NonNull Group grpContent, @NonNull ImageView imgInspectionFile, @NonNull ImageView imgLogo,
      @NonNull ImageView imgWarrantyFile, @NonNull ImageView ivCall, @NonNull ImageView ivChat,
      @NonNull ImageView ivSellInspection, @NonNull ImageView ivSellOffer,
      @NonNull ImageView ivSellSold, @NonNull ImageView ivSubmit,
      @NonNull View kiloMenterAndRegion, @NonNull LinearLayout llTop,
      @NonNull MaterialCardView mcvInspected, @NonNull MaterialCardView mcvWarranty,
      @NonNull RecyclerView rvBodyType, @NonNull RecyclerView rvBrands,
      @NonNull RecyclerView rvBudget, @NonNull RecyclerView rvFeaturedCars,
      @NonNull RecyclerView rvLifestyleCars, @NonNull RecyclerView rvRecentlyViewed,
      @NonNull RecyclerView rvSellYourCar, @NonNull RecyclerView rvServices,
      @NonNull NestedScrollView scrollContainer, @NonNull ShimmerFrameLayout shvContainerOne,
      @NonNull TabLayout tlLifestyle, @NonNull TextView tvBodyType, @NonNull TextView tvBrands,
      @NonNull TextView tvBudget, @NonNull TextView tvDesired, @NonNull TextView tvFeaturedCars,
      @NonNull TextView tvHowItWorks, @NonNull TextView tvLifestyle,
      @NonNull TextView tvRecentyViewed, @NonNull TextView tvSellCarMessage,
      @NonNull TextView tvSellCarTitle, @NonNull TextView tvSellHassle,
      @NonNull TextView tvSellInspection, @NonNull TextView tvSellOffer,
      @NonNull TextView tvSellSold, @NonNull TextView tvSellSubmit,
      @NonNull TextView tvSellingProgress, @NonNull TextView tvServices,
      @NonNull TextView tvSubTitle, @NonNull TextView tvTitle, @NonNull TextView tvViewAll,
      @NonNull TextView tvViewAllRecently, @NonNull TextView tvViewAllServices,
      @NonNull TextView txtViewBody, @NonNull TextView txtViewBodyWarranty,
      @NonNull TextView txtViewInspectedByPrirevel, @NonNull TextView txtViewWarrantyByPrirevel,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v31, @NonNull View v4,
      @NonNull View v41, @NonNull View v5, @NonNull View v6, @NonNull View v8,
      @NonNull View vSell1, @NonNull View vSell2, @NonNull View vSell3, @NonNull View viewInv,
      @NonNull View vvSellingDivider, @NonNull View vvVertical) {
    // The ID-derived fields are assigned first. Each assignment copies the reference, not the
    // view, so the binding shares the live hierarchy and creates nothing.
    this.rootView = rootView;
    this.background = background;
    this.btnBuyCar = btnBuyCar;
    this.btnInspectedCars = btnInspectedCars;
    this.btnLifestyleViewAll = btnLifestyleViewAll;
    this.btnSellCarUpdatePrice = btnSellCarUpdatePrice;
    this.btnSellYourCar = btnSellYourCar;
    this.btnSellYourCarBtm = btnSellYourCarBtm;
    this.btnWarrantyCars = btnWarrantyCars;
    this.cvSellingProgress = cvSellingProgress;
    this.grpContent = grpContent;
    this.imgInspectionFile = imgInspectionFile;
    this.imgLogo = imgLogo;
    this.imgWarrantyFile = imgWarrantyFile;
    this.ivCall = ivCall;
    this.ivChat = ivChat;
    this.ivSellInspection = ivSellInspection;
    this.ivSellOffer = ivSellOffer;
    this.ivSellSold = ivSellSold;
    this.ivSubmit = ivSubmit;
    this.kiloMenterAndRegion = kiloMenterAndRegion;
    this.llTop = llTop;
    this.mcvInspected = mcvInspected;
    this.mcvWarranty = mcvWarranty;
    this.rvBodyType = rvBodyType;
    this.rvBrands = rvBrands;
    this.rvBudget = rvBudget;
    this.rvFeaturedCars = rvFeaturedCars;
    this.rvLifestyleCars = rvLifestyleCars;
    this.rvRecentlyViewed = rvRecentlyViewed;
    this.rvSellYourCar = rvSellYourCar;
    this.rvServices = rvServices;
    this.scrollContainer = scrollContainer;
    this.shvContainerOne = shvContainerOne;
    this.tlLifestyle = tlLifestyle;
    this.tvBodyType = tvBodyType;
    this.tvBrands = tvBrands;
    this.tvBudget = tvBudget;
    this.tvDesired = tvDesired;
    this.tvFeaturedCars = tvFeaturedCars;
    this.tvHowItWorks = tvHowItWorks;
    this.tvLifestyle = tvLifestyle;
    this.tvRecentyViewed = tvRecentyViewed;
    this.tvSellCarMessage = tvSellCarMessage;
    this.tvSellCarTitle = tvSellCarTitle;
    this.tvSellHassle = tvSellHassle;
    this.tvSellInspection = tvSellInspection;
    this.tvSellOffer = tvSellOffer;
    this.tvSellSold = tvSellSold;
    this.tvSellSubmit = tvSellSubmit;
    this.tvSellingProgress = tvSellingProgress;
    this.tvServices = tvServices;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvViewAll = tvViewAll;
    this.tvViewAllRecently = tvViewAllRecently;
    this.tvViewAllServices = tvViewAllServices;
    this.txtViewBody = txtViewBody;
    this.txtViewBodyWarranty = txtViewBodyWarranty;
    this.txtViewInspectedByPrirevel = txtViewInspectedByPrirevel;
    this.txtViewWarrantyByPrirevel = txtViewWarrantyByPrirevel;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v31 = v31;
    this.v4 = v4;
    this.v41 = v41;
    this.v5 = v5;
    this.v6 = v6;
    this.v8 = v8;
    this.vSell1 = vSell1;
    this.vSell2 = vSell2;
    this.vSell3 = vSell3;
    this.viewInv = viewInv;
    this.vvSellingDivider = vvSellingDivider;
    this.vvVertical = vvVertical;
    // Each descriptive alias below reads a parameter that has already been stored under its
    // ID-derived name, so both names always hold the same object and no lookup is repeated.
    this.shimmerContainer = shvContainerOne;
    this.contentGroup = grpContent;
    this.featuredCarsList = rvFeaturedCars;
    this.recentlyViewedList = rvRecentlyViewed;
    this.viewAllRecentlyText = tvViewAllRecently;
    this.recentlyViewedText = tvRecentyViewed;
    this.divider2 = v2;
    this.sellYourCarList = rvSellYourCar;
    this.brandsList = rvBrands;
    this.budgetList = rvBudget;
    this.bodyTypeList = rvBodyType;
    this.servicesList = rvServices;
    this.lifestyleTabs = tlLifestyle;
    this.viewWarrantyByPrirevelText = txtViewWarrantyByPrirevel;
    this.viewBodyWarrantyText = txtViewBodyWarranty;
    this.warrantyCard = mcvWarranty;
    this.divider41 = v41;
    this.lifestyleViewAllButton = btnLifestyleViewAll;
    this.lifestyleCarsList = rvLifestyleCars;
    this.sellYourCarButton = btnSellYourCar;
    this.callIcon = ivCall;
    this.verticalDivider = vvVertical;
    this.chatIcon = ivChat;
    this.sellingProgressText = tvSellingProgress;
    this.sellingProgressView = cvSellingProgress;
    this.sellInspectionText = tvSellInspection;
    this.sellInspectionIcon = ivSellInspection;
    this.sellDivider2 = vSell2;
    this.sellOfferIcon = ivSellOffer;
    this.sellOfferText = tvSellOffer;
    this.sellSoldText = tvSellSold;
    this.sellCarTitleText = tvSellCarTitle;
    this.sellHassleText = tvSellHassle;
    this.sellYourCarBottomButton = btnSellYourCarBtm;
    this.divider8 = v8;
    this.sellDescriptionText = tvSellCarMessage;
    this.sellCarUpdatePriceButton = btnSellCarUpdatePrice;
    this.howItWorksText = tvHowItWorks;
    this.buyCarButton = btnBuyCar;
    this.viewAllText = tvViewAll;
    this.viewAllServicesText = tvViewAllServices;
    this.inspectedCard = mcvInspected;
  }

  /**
   * Returns the view bind was given. After inflate with attachToParent true this root is already a
   * child of the parent; with false it is detached and the caller must add it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Accepts a null parent only when attachToParent is false. When it is true, addView is called on
   * parent, which must therefore be non-null.
   */
  @NonNull
  public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still lets
    // it create layout params for the root. Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach. If a required child is missing, the exception is raised
    // with the root already added to parent when attachToParent was true.
    return bind(root);
  }

  /**
   * Returns a new binding or throws; it never returns null. The root is cast to ConstraintLayout
   * only in the final constructor call, so a root of another class passes every lookup and then
   * fails with ClassCastException.
   */
  @NonNull
  public static HomeFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // missingId here is a statement label, separate from the String of the same name declared
    // after the block, because labels and variables live in different namespaces. Every break
    // leaves the block with id still holding the resource ID just searched, which is what the code
    // after the block reports.
    missingId: {
      // findChildViewById searches beneath the root and returns null when no descendant carries
      // the ID. If two children share an ID, the one found first in child order is used.
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      // The generic result is cast to the declared local type on assignment. A view with this ID
      // but another class therefore throws ClassCastException here rather than being reported as
      // missing.
      id = R.id.btn_buy_car;
      MaterialButton btnBuyCar = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyCar == null) {
        break missingId;
      }

      id = R.id.btn_inspected_cars;
      AppCompatButton btnInspectedCars = ViewBindings.findChildViewById(rootView, id);
      if (btnInspectedCars == null) {
        break missingId;
      }

      id = R.id.btn_lifestyle_view_all;
      AppCompatButton btnLifestyleViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnLifestyleViewAll == null) {
        break missingId;
      }

      id = R.id.btn_sell_car_update_price;
      AppCompatButton btnSellCarUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (btnSellCarUpdatePrice == null) {
        break missingId;
      }

      id = R.id.btn_sell_your_car;
      MaterialButton btnSellYourCar = ViewBindings.findChildViewById(rootView, id);
      if (btnSellYourCar == null) {
        break missingId;
      }

      id = R.id.btn_sell_your_car_btm;
      AppCompatButton btnSellYourCarBtm = ViewBindings.findChildViewById(rootView, id);
      if (btnSellYourCarBtm == null) {
        break missingId;
      }

      id = R.id.btn_warranty_cars;
      AppCompatButton btnWarrantyCars = ViewBindings.findChildViewById(rootView, id);
      if (btnWarrantyCars == null) {
        break missingId;
      }

      id = R.id.cv_selling_progress;
      RoundLinerLayoutNormal cvSellingProgress = ViewBindings.findChildViewById(rootView, id);
      if (cvSellingProgress == null) {
        break missingId;
      }

      // Order decides the report when several views are absent. If both grp_content and tv_title
      // were missing, this check breaks first, so the exception names grp_content and tv_title is
      // never searched.
      id = R.id.grp_content;
      Group grpContent = ViewBindings.findChildViewById(rootView, id);
      if (grpContent == null) {
        break missingId;
      }

      id = R.id.img_inspection_file;
      ImageView imgInspectionFile = ViewBindings.findChildViewById(rootView, id);
      if (imgInspectionFile == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_warranty_file;
      ImageView imgWarrantyFile = ViewBindings.findChildViewById(rootView, id);
      if (imgWarrantyFile == null) {
        break missingId;
      }

      id = R.id.iv_call;
      ImageView ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_sell_inspection;
      ImageView ivSellInspection = ViewBindings.findChildViewById(rootView, id);
      if (ivSellInspection == null) {
        break missingId;
      }

      id = R.id.iv_sell_offer;
      ImageView ivSellOffer = ViewBindings.findChildViewById(rootView, id);
      if (ivSellOffer == null) {
        break missingId;
      }

      id = R.id.iv_sell_sold;
      ImageView ivSellSold = ViewBindings.findChildViewById(rootView, id);
      if (ivSellSold == null) {
        break missingId;
      }

      id = R.id.iv_submit;
      ImageView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      // This is the one lookup whose ID is not in snake_case; the R field name must match the
      // layout's android:id exactly.
      id = R.id.kiloMenterAndRegion;
      View kiloMenterAndRegion = ViewBindings.findChildViewById(rootView, id);
      if (kiloMenterAndRegion == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.mcv_inspected;
      MaterialCardView mcvInspected = ViewBindings.findChildViewById(rootView, id);
      if (mcvInspected == null) {
        break missingId;
      }

      id = R.id.mcv_warranty;
      MaterialCardView mcvWarranty = ViewBindings.findChildViewById(rootView, id);
      if (mcvWarranty == null) {
        break missingId;
      }

      id = R.id.rv_body_type;
      RecyclerView rvBodyType = ViewBindings.findChildViewById(rootView, id);
      if (rvBodyType == null) {
        break missingId;
      }

      id = R.id.rv_brands;
      RecyclerView rvBrands = ViewBindings.findChildViewById(rootView, id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.rv_budget;
      RecyclerView rvBudget = ViewBindings.findChildViewById(rootView, id);
      if (rvBudget == null) {
        break missingId;
      }

      id = R.id.rv_featured_cars;
      RecyclerView rvFeaturedCars = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedCars == null) {
        break missingId;
      }

      id = R.id.rv_lifestyle_cars;
      RecyclerView rvLifestyleCars = ViewBindings.findChildViewById(rootView, id);
      if (rvLifestyleCars == null) {
        break missingId;
      }

      id = R.id.rv_recently_viewed;
      RecyclerView rvRecentlyViewed = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentlyViewed == null) {
        break missingId;
      }

      id = R.id.rv_sell_your_car;
      RecyclerView rvSellYourCar = ViewBindings.findChildViewById(rootView, id);
      if (rvSellYourCar == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      // Requires the shimmer library's class. If the layout used a plain FrameLayout under this
      // ID, the cast at assignment would fail.
      id = R.id.shv_container_one;
      ShimmerFrameLayout shvContainerOne = ViewBindings.findChildViewById(rootView, id);
      if (shvContainerOne == null) {
        break missingId;
      }

      id = R.id.tl_lifestyle;
      TabLayout tlLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (tlLifestyle == null) {
        break missingId;
      }

      id = R.id.tv_body_type;
      TextView tvBodyType = ViewBindings.findChildViewById(rootView, id);
      if (tvBodyType == null) {
        break missingId;
      }

      id = R.id.tv_brands;
      TextView tvBrands = ViewBindings.findChildViewById(rootView, id);
      if (tvBrands == null) {
        break missingId;
      }

      id = R.id.tv_budget;
      TextView tvBudget = ViewBindings.findChildViewById(rootView, id);
      if (tvBudget == null) {
        break missingId;
      }

      id = R.id.tv_desired;
      TextView tvDesired = ViewBindings.findChildViewById(rootView, id);
      if (tvDesired == null) {
        break missingId;
      }

      id = R.id.tv_featured_cars;
      TextView tvFeaturedCars = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedCars == null) {
        break missingId;
      }

      id = R.id.tv_how_it_works;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tv_lifestyle;
      TextView tvLifestyle = ViewBindings.findChildViewById(rootView, id);
      if (tvLifestyle == null) {
        break missingId;
      }

      id = R.id.tv_recenty_viewed;
      TextView tvRecentyViewed = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentyViewed == null) {
        break missingId;
      }

      id = R.id.tv_sell_car_message;
      TextView tvSellCarMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCarMessage == null) {
        break missingId;
      }

      id = R.id.tv_sell_car_title;
      TextView tvSellCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_sell_hassle;
      TextView tvSellHassle = ViewBindings.findChildViewById(rootView, id);
      if (tvSellHassle == null) {
        break missingId;
      }

      id = R.id.tv_sell_inspection;
      TextView tvSellInspection = ViewBindings.findChildViewById(rootView, id);
      if (tvSellInspection == null) {
        break missingId;
      }

      id = R.id.tv_sell_offer;
      TextView tvSellOffer = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOffer == null) {
        break missingId;
      }

      id = R.id.tv_sell_sold;
      TextView tvSellSold = ViewBindings.findChildViewById(rootView, id);
      if (tvSellSold == null) {
        break missingId;
      }

      id = R.id.tv_sell_submit;
      TextView tvSellSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSellSubmit == null) {
        break missingId;
      }

      id = R.id.tv_selling_progress;
      TextView tvSellingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSellingProgress == null) {
        break missingId;
      }

      id = R.id.tv_services;
      TextView tvServices = ViewBindings.findChildViewById(rootView, id);
      if (tvServices == null) {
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

      id = R.id.tv_view_all;
      TextView tvViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAll == null) {
        break missingId;
      }

      id = R.id.tv_view_all_recently;
      TextView tvViewAllRecently = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllRecently == null) {
        break missingId;
      }

      id = R.id.tv_view_all_services;
      TextView tvViewAllServices = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAllServices == null) {
        break missingId;
      }

      id = R.id.txt_view_body;
      TextView txtViewBody = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBody == null) {
        break missingId;
      }

      id = R.id.txt_view_body_warranty;
      TextView txtViewBodyWarranty = ViewBindings.findChildViewById(rootView, id);
      if (txtViewBodyWarranty == null) {
        break missingId;
      }

      id = R.id.txt_view_inspected_by_prirevel;
      TextView txtViewInspectedByPrirevel = ViewBindings.findChildViewById(rootView, id);
      if (txtViewInspectedByPrirevel == null) {
        break missingId;
      }

      id = R.id.txt_view_warranty_by_prirevel;
      TextView txtViewWarrantyByPrirevel = ViewBindings.findChildViewById(rootView, id);
      if (txtViewWarrantyByPrirevel == null) {
        break missingId;
      }

      // Declared as View, so this check passes for any widget under the ID; only presence is
      // enforced.
      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_31;
      View v31 = ViewBindings.findChildViewById(rootView, id);
      if (v31 == null) {
        break missingId;
      }

      id = R.id.v_4;
      View v4 = ViewBindings.findChildViewById(rootView, id);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v_41;
      View v41 = ViewBindings.findChildViewById(rootView, id);
      if (v41 == null) {
        break missingId;
      }

      id = R.id.v_5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v_6;
      View v6 = ViewBindings.findChildViewById(rootView, id);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v_8;
      View v8 = ViewBindings.findChildViewById(rootView, id);
      if (v8 == null) {
        break missingId;
      }

      id = R.id.v_sell_1;
      View vSell1 = ViewBindings.findChildViewById(rootView, id);
      if (vSell1 == null) {
        break missingId;
      }

      id = R.id.v_sell_2;
      View vSell2 = ViewBindings.findChildViewById(rootView, id);
      if (vSell2 == null) {
        break missingId;
      }

      id = R.id.v_sell_3;
      View vSell3 = ViewBindings.findChildViewById(rootView, id);
      if (vSell3 == null) {
        break missingId;
      }

      id = R.id.view_inv;
      View viewInv = ViewBindings.findChildViewById(rootView, id);
      if (viewInv == null) {
        break missingId;
      }

      id = R.id.vv_selling_divider;
      View vvSellingDivider = ViewBindings.findChildViewById(rootView, id);
      if (vvSellingDivider == null) {
        break missingId;
      }

      // Final presence check. Only when it passes does control reach the constructor call, so a
      // binding is built only when every listed view was found.
      id = R.id.vv_vertical;
      View vvVertical = ViewBindings.findChildViewById(rootView, id);
      if (vvVertical == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. Many share a type, so swapping
      // two TextViews or two Views still compiles but binds each field to the other's view.
      return new HomeFragmentBinding((ConstraintLayout) rootView, background, btnBuyCar,
          btnInspectedCars, btnLifestyleViewAll, btnSellCarUpdatePrice, btnSellYourCar,
          btnSellYourCarBtm, btnWarrantyCars, cvSellingProgress, grpContent, imgInspectionFile,
          imgLogo, imgWarrantyFile, ivCall, ivChat, ivSellInspection, ivSellOffer, ivSellSold,
          ivSubmit, kiloMenterAndRegion, llTop, mcvInspected, mcvWarranty, rvBodyType, rvBrands,
          rvBudget, rvFeaturedCars, rvLifestyleCars, rvRecentlyViewed, rvSellYourCar, rvServices,
          scrollContainer, shvContainerOne, tlLifestyle, tvBodyType, tvBrands, tvBudget, tvDesired,
          tvFeaturedCars, tvHowItWorks, tvLifestyle, tvRecentyViewed, tvSellCarMessage,
          tvSellCarTitle, tvSellHassle, tvSellInspection, tvSellOffer, tvSellSold, tvSellSubmit,
          tvSellingProgress, tvServices, tvSubTitle, tvTitle, tvViewAll, tvViewAllRecently,
          tvViewAllServices, txtViewBody, txtViewBodyWarranty, txtViewInspectedByPrirevel,
          txtViewWarrantyByPrirevel, v1, v2, v3, v31, v4, v41, v5, v6, v8, vSell1, vSell2, vSell3,
          viewInv, vvSellingDivider, vvVertical);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full name in
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is thrown so that neither bind nor inflate can hand back a
    // partly built binding; callers get either every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
