/*
 * Holds typed references to views of the ad_details_fragment layout, found once so callers skip
 * repeated id lookups. Callers get an instance through inflate, which builds the view tree and
 * hands its root to bind, or they call bind directly on a tree built elsewhere. bind looks up each
 * id in a fixed order, wraps the two included sections in their own binding objects, and passes
 * all results to the private constructor, which stores them in final fields. If a required id is
 * absent, no instance is made and a NullPointerException names the first missing resource. Six
 * extra fields reuse objects already stored under another name, so both names reach the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.amar.library.ui.StickyScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.prirevel.consumerapp.R;
import com.prirevel.consumerapp.presentation.customViews.ShowMoreTextView;
import com.prirevel.consumerapp.util.RoundLinerLayoutNormal;

/**
 * Implements ViewBinding so code that only knows that interface can still call getRoot. Every
 * field is final and set once in the constructor, so a binding stays tied to the single tree it
 * was built from; if that tree is inflated again, a new binding is needed.
 */
public final class AdDetailsFragmentBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts its argument to this type, so the layout's root must be a
   * CoordinatorLayout; any other root makes bind fail with ClassCastException, and only after all
   * the lookups have passed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * A ConstraintLayout Barrier, which takes its position from the views it references. It is still
   * looked up like any other view, so bind throws if the layout drops it.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This field and the next five are AppCompatButtons. Each one is required, so removing any of
   * them from the layout makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final AppCompatButton btnDownloadReport;

  @NonNull
  public final AppCompatButton btnFinance;

  @NonNull
  public final AppCompatButton btnMakeOffer;

  @NonNull
  public final AppCompatButton btnTestDrive;

  @NonNull
  public final AppCompatButton btnViewAllFaqs;

  @NonNull
  public final AppCompatButton btnViewAllSpecifications;

  @NonNull
  public final MaterialButton buttonWsBtm;

  /**
   * Looked up under the id button_ws_btm_l. The field name and the id differ, so search the layout
   * by the id when renaming or moving this view.
   */
  @NonNull
  public final RoundLinerLayoutNormal buttonWsBtmLayout;

  /**
   * Found by the id call_now_btn and also exposed as callNowBtn.
   */
  @NonNull
  public final MaterialButton callNowButton;

  @NonNull
  public final RoundLinerLayoutNormal callNowLayout;

  /**
   * Found by the id car_details and also exposed as rvDetailsValues.
   */
  @NonNull
  public final RecyclerView carDetails;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clTrackPriceDemo;

  /**
   * Found by the id favImgContainer, which is spelled differently from the field name.
   */
  @NonNull
  public final CardView favImageContainer;

  /**
   * A ConstraintLayout Group only holds references to other views and applies properties such as
   * visibility to them; it is not their parent, so hiding a group does not remove its views from
   * the tree.
   */
  @NonNull
  public final Group groupDealer;

  @NonNull
  public final Group groupDealerTop;

  @NonNull
  public final Group groupDescription;

  /**
   * Looked up under grp_finance, not a name that matches the field.
   */
  @NonNull
  public final Group groupFinance;

  @NonNull
  public final ImageButton ibBackOne;

  @NonNull
  public final ImageButton ibTrackPrice;

  /**
   * A nested binding, not a view. bind builds it from the root of the include with id
   * inc_inspection, so its inner lookups happen inside HotspotStatementBinding.bind rather than in
   * this class.
   */
  @NonNull
  public final HotspotStatementBinding inspectionSection;

  /**
   * Also a nested binding, built by PartDetailsBinding.bind from the root of the include with id
   * inc_part.
   */
  @NonNull
  public final PartDetailsBinding partSection;

  @NonNull
  public final TextView inspectionDate;

  @NonNull
  public final ImageView ivClose;

  /**
   * Also exposed as ivDealerImage. Both names hold one ImageView, so an image loaded through
   * either name shows in the same place.
   */
  @NonNull
  public final ImageView ivDealerLogo;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivFinance;

  /**
   * Typed as ImageButton, unlike the ImageView fields around it; go by the declared type when
   * calling methods on it.
   */
  @NonNull
  public final ImageButton ivShare;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final ImageView ivWarranty;

  @NonNull
  public final LinearLayout llContactContainer;

  @NonNull
  public final LinearLayout llWarranty;

  /**
   * A StickyScrollView from the com.amar library, looked up under the id ns_main_view.
   */
  @NonNull
  public final StickyScrollView nsMainView;

  @NonNull
  public final ProgressBar pgNotify;

  @NonNull
  public final RelativeLayout rlFaqs;

  @NonNull
  public final ConstraintLayout rrDealer;

  @NonNull
  public final RecyclerView rvCarPhotos;

  @NonNull
  public final RecyclerView rvFaqs;

  @NonNull
  public final RecyclerView rvFeatures;

  @NonNull
  public final RecyclerView rvSimilarCars;

  @NonNull
  public final TextView textView17;

  /**
   * Found by the id textView_desc and also exposed as textViewSpecifications. It is a different
   * view from textViewDescription, which uses the id textView_description.
   */
  @NonNull
  public final TextView textViewDesc;

  /**
   * Typed as the custom ShowMoreTextView, so the layout must declare that class, or a subclass of
   * it, for this id.
   */
  @NonNull
  public final ShowMoreTextView textViewDescription;

  @NonNull
  public final TextView textViewDetails;

  @NonNull
  public final TextView textViewFeatures;

  @NonNull
  public final TextView textViewInspectionReport;

  @NonNull
  public final TabLayout tlSections;

  /**
   * An ImageView despite its tv prefix, so it has no setText; treat it as an image.
   */
  @NonNull
  public final ImageView tvBadge;

  @NonNull
  public final TextView tvCarName;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDealerName;

  @NonNull
  public final TextView tvDealerNameLabel;

  @NonNull
  public final TextView tvFinance;

  @NonNull
  public final TextView tvFinanceSub;

  @NonNull
  public final TextView tvFinanceTitle;

  /**
   * Also an ImageView, not a TextView, whatever its prefix suggests.
   */
  @NonNull
  public final ImageView tvIcon;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarrant;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  @NonNull
  public final View v5;

  @NonNull
  public final View v6;

  @NonNull
  public final View v9;

  /**
   * vIns, vbc, view and viewShade are typed only as View, so callers can use only plain View
   * methods on them unless they cast.
   */
  @NonNull
  public final View vIns;

  @NonNull
  public final View vbc;

  @NonNull
  public final View view;

  @NonNull
  public final View viewShade;

  /**
   * Looked up under the id vp_lst_image; the field name does not follow that id.
   */
  @NonNull
  public final ViewPager imagePager;

  /** Same view as inspectionSection, under the name the screen reads. */
  @NonNull
  public final HotspotStatementBinding incInspection;

  /** Same view as ivDealerLogo, under the name the screen reads. */
  @NonNull
  public final ImageView ivDealerImage;

  /** Same view as carDetails, under the name the screen reads. */
  @NonNull
  public final RecyclerView rvDetailsValues;

  /** Same view as v5, under the name the screen reads. */
  @NonNull
  public final View vFeatures;

  /** Same view as textViewDesc, under the name the screen reads. */
  @NonNull
  public final TextView textViewSpecifications;

  /** Same view as callNowButton, under the name the screen reads. */
  @NonNull
  public final MaterialButton callNowBtn;

  /**
   * Private, so bind is the only way to build an instance, and every view stored here has passed
   * its null check. The argument order must match the call in bind exactly. Many neighbouring
   * parameters share a type, such as the runs of TextView and View, so swapping two of them would
   * still compile but would wire the wrong views to the fields.
   */
  private AdDetailsFragmentBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton btnDownloadReport, @NonNull AppCompatButton btnFinance,
      @NonNull AppCompatButton btnMakeOffer, @NonNull AppCompatButton btnTestDrive,
      @NonNull AppCompatButton btnViewAllFaqs, @NonNull AppCompatButton btnViewAllSpecifications,
      @NonNull MaterialButton buttonWsBtm, @NonNull RoundLinerLayoutNormal buttonWsBtmLayout,
      @NonNull MaterialButton callNowButton, @NonNull RoundLinerLayoutNormal callNowLayout,
      @NonNull RecyclerView carDetails, @NonNull ConstraintLayout clContainer,
      @NonNull ConstraintLayout clTrackPriceDemo, @NonNull CardView favImageContainer,
      @NonNull Group groupDealer, @NonNull Group groupDealerTop, @NonNull Group groupDescription,
      @NonNull Group groupFinance, @NonNull ImageButton ibBackOne, @NonNull ImageButton ibTrackPrice,
      @NonNull HotspotStatementBinding inspectionSection, @NonNull PartDetailsBinding partSection,
      @NonNull TextView inspectionDate, @NonNull ImageView ivClose, @NonNull ImageView ivDealerLogo,
      @NonNull ImageView ivFav, @NonNull ImageView ivFinance, @NonNull ImageButton ivShare,
      @NonNull ImageView ivVideo, @NonNull ImageView ivWarranty,
      @NonNull LinearLayout llContactContainer, @NonNull LinearLayout llWarranty,
      @NonNull StickyScrollView nsMainView, @NonNull ProgressBar pgNotify,
      @NonNull RelativeLayout rlFaqs, @NonNull ConstraintLayout rrDealer,
      @NonNull RecyclerView rvCarPhotos, @NonNull RecyclerView rvFaqs,
      @NonNull RecyclerView rvFeatures, @NonNull RecyclerView rvSimilarCars,
      @NonNull TextView textView17, @NonNull TextView textViewDesc,
      @NonNull ShowMoreTextView textViewDescription, @NonNull TextView textViewDetails,
      @NonNull TextView textViewFeatures, @NonNull TextView textViewInspectionReport,
      @NonNull TabLayout tlSections, @NonNull ImageView tvBadge, @NonNull TextView tvCarName,
      @NonNull TextView tvCarTitle, @NonNull TextView tvCount, @NonNull TextView tvDealerName,
      @NonNull TextView tvDealerNameLabel, @NonNull TextView tvFinance,
      @NonNull TextView tvFinanceSub, @NonNull TextView tvFinanceTitle, @NonNull ImageView tvIcon,
      @NonNull TextView tvMileage, @NonNull TextView tvPrice, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvWarrant, @NonNull TextView tvYear,
      @NonNull View v1, @NonNull View v2, @NonNull View v3, @NonNull View v4, @NonNull View v5,
      @NonNull View v6, @NonNull View v9, @NonNull View vIns, @NonNull View vbc,
      @NonNull View view, @NonNull View viewShade, @NonNull ViewPager imagePager) {
    // Each parameter is stored as given. The two nested bindings arrive already built, not as raw
    // include views.
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnDownloadReport = btnDownloadReport;
    this.btnFinance = btnFinance;
    this.btnMakeOffer = btnMakeOffer;
    this.btnTestDrive = btnTestDrive;
    this.btnViewAllFaqs = btnViewAllFaqs;
    this.btnViewAllSpecifications = btnViewAllSpecifications;
    this.buttonWsBtm = buttonWsBtm;
    this.buttonWsBtmLayout = buttonWsBtmLayout;
    this.callNowButton = callNowButton;
    // callNowBtn gets the same MaterialButton object, not a copy, so a listener or text set
    // through either name affects the one button.
    this.callNowBtn = callNowButton;
    this.callNowLayout = callNowLayout;
    this.carDetails = carDetails;
    // rvDetailsValues holds the same RecyclerView, so setting an adapter through either name
    // replaces one set through the other.
    this.rvDetailsValues = carDetails;
    this.clContainer = clContainer;
    this.clTrackPriceDemo = clTrackPriceDemo;
    this.favImageContainer = favImageContainer;
    this.groupDealer = groupDealer;
    this.groupDealerTop = groupDealerTop;
    this.groupDescription = groupDescription;
    this.groupFinance = groupFinance;
    this.ibBackOne = ibBackOne;
    this.ibTrackPrice = ibTrackPrice;
    this.inspectionSection = inspectionSection;
    // incInspection refers to the same HotspotStatementBinding object, so changes made through it
    // are changes to inspectionSection.
    this.incInspection = inspectionSection;
    this.partSection = partSection;
    this.inspectionDate = inspectionDate;
    this.ivClose = ivClose;
    this.ivDealerLogo = ivDealerLogo;
    // ivDealerImage and ivDealerLogo hold one view.
    this.ivDealerImage = ivDealerLogo;
    this.ivFav = ivFav;
    this.ivFinance = ivFinance;
    this.ivShare = ivShare;
    this.ivVideo = ivVideo;
    this.ivWarranty = ivWarranty;
    this.llContactContainer = llContactContainer;
    this.llWarranty = llWarranty;
    this.nsMainView = nsMainView;
    this.pgNotify = pgNotify;
    this.rlFaqs = rlFaqs;
    this.rrDealer = rrDealer;
    this.rvCarPhotos = rvCarPhotos;
    this.rvFaqs = rvFaqs;
    this.rvFeatures = rvFeatures;
    this.rvSimilarCars = rvSimilarCars;
    this.textView17 = textView17;
    this.textViewDesc = textViewDesc;
    // textViewSpecifications aliases textViewDesc, not textViewDescription; mixing these up would
    // update the wrong text.
    this.textViewSpecifications = textViewDesc;
    this.textViewDescription = textViewDescription;
    this.textViewDetails = textViewDetails;
    this.textViewFeatures = textViewFeatures;
    this.textViewInspectionReport = textViewInspectionReport;
    this.tlSections = tlSections;
    this.tvBadge = tvBadge;
    this.tvCarName = tvCarName;
    this.tvCarTitle = tvCarTitle;
    this.tvCount = tvCount;
    this.tvDealerName = tvDealerName;
    this.tvDealerNameLabel = tvDealerNameLabel;
    this.tvFinance = tvFinance;
    this.tvFinanceSub = tvFinanceSub;
    this.tvFinanceTitle = tvFinanceTitle;
    this.tvIcon = tvIcon;
    this.tvMileage = tvMileage;
    this.tvPrice = tvPrice;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvWarrant = tvWarrant;
    this.tvYear = tvYear;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v4 = v4;
    this.v5 = v5;
    // vFeatures holds the very object stored in v5.
    this.vFeatures = v5;
    this.v6 = v6;
    this.v9 = v9;
    this.vIns = vIns;
    this.vbc = vbc;
    this.view = view;
    this.viewShade = viewShade;
    this.imagePager = imagePager;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without a cast. It returns the tree's top view, which is what a caller attaches to or returns
   * as its content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates ad_details_fragment and binds it. parent may be null only when attachToParent is
   * false. For example, inflate(inflater, container, false) returns a binding whose root is not
   * yet in container, while passing true also appends the root as container's last child.
   */
  @NonNull
  public static AdDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater would return parent instead of
    // the new tree, and bind would then search and cast the wrong view. A non-null parent still
    // supplies the layout params for the root.
    View root = inflater.inflate(R.layout.ad_details_fragment, parent, false);
    if (attachToParent) {
      // With a null parent this call throws NullPointerException, which is why attaching needs a
      // real parent.
      parent.addView(root);
    }
    // Binding after attaching does not change the lookups, because they search only below root.
    return bind(root);
  }

  /**
   * Works on any tree that has the layout's ids, for example one inflated elsewhere; it inflates
   * nothing itself. It returns only when every required view exists and otherwise throws, so
   * callers never see a binding with null fields.
   */
  @NonNull
  public static AdDetailsFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup. It is set before each search, so after a failed check it
    // still names the view that was missing.
    int id;
    // Labelled block: break missingId leaves the block with id unchanged and falls through to the
    // throw below, and only the return at its end avoids that. Example: if btn_finance is absent,
    // id equals R.id.btn_finance at the break, so the error names btn_finance, not barrier.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches below rootView and gives null when no view has the id. Its
      // generic return type lets the result go straight into the wanted subtype, so a view that
      // has the id but a different type throws ClassCastException here rather than the missing-id
      // error.
      Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several ids are absent only the first in the
      // sequence is reported; adding that view back may expose the next one.
      id = R.id.btn_download_report;
      AppCompatButton btnDownloadReport = ViewBindings.findChildViewById(rootView, R.id.btn_download_report);
      if (btnDownloadReport == null) {
        break missingId;
      }

      id = R.id.btn_finance;
      AppCompatButton btnFinance = ViewBindings.findChildViewById(rootView, R.id.btn_finance);
      if (btnFinance == null) {
        break missingId;
      }

      id = R.id.btn_make_offer;
      AppCompatButton btnMakeOffer = ViewBindings.findChildViewById(rootView, R.id.btn_make_offer);
      if (btnMakeOffer == null) {
        break missingId;
      }

      id = R.id.btn_test_drive;
      AppCompatButton btnTestDrive = ViewBindings.findChildViewById(rootView, R.id.btn_test_drive);
      if (btnTestDrive == null) {
        break missingId;
      }

      id = R.id.btn_view_all_faqs;
      AppCompatButton btnViewAllFaqs = ViewBindings.findChildViewById(rootView, R.id.btn_view_all_faqs);
      if (btnViewAllFaqs == null) {
        break missingId;
      }

      id = R.id.btn_view_all_specifications;
      AppCompatButton btnViewAllSpecifications = ViewBindings.findChildViewById(rootView, R.id.btn_view_all_specifications);
      if (btnViewAllSpecifications == null) {
        break missingId;
      }

      id = R.id.button_ws_btm;
      MaterialButton buttonWsBtm = ViewBindings.findChildViewById(rootView, R.id.button_ws_btm);
      if (buttonWsBtm == null) {
        break missingId;
      }

      id = R.id.button_ws_btm_l;
      RoundLinerLayoutNormal buttonWsBtmLayout = ViewBindings.findChildViewById(rootView, R.id.button_ws_btm_l);
      if (buttonWsBtmLayout == null) {
        break missingId;
      }

      id = R.id.call_now_btn;
      MaterialButton callNowButton = ViewBindings.findChildViewById(rootView, R.id.call_now_btn);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.call_now_l;
      RoundLinerLayoutNormal callNowLayout = ViewBindings.findChildViewById(rootView, R.id.call_now_l);
      if (callNowLayout == null) {
        break missingId;
      }

      id = R.id.car_details;
      RecyclerView carDetails = ViewBindings.findChildViewById(rootView, R.id.car_details);
      if (carDetails == null) {
        break missingId;
      }

      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, R.id.cl_container);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clTrackPriceDemo;
      ConstraintLayout clTrackPriceDemo = ViewBindings.findChildViewById(rootView, R.id.clTrackPriceDemo);
      if (clTrackPriceDemo == null) {
        break missingId;
      }

      id = R.id.favImgContainer;
      CardView favImageContainer = ViewBindings.findChildViewById(rootView, R.id.favImgContainer);
      if (favImageContainer == null) {
        break missingId;
      }

      id = R.id.group_dealer;
      Group groupDealer = ViewBindings.findChildViewById(rootView, R.id.group_dealer);
      if (groupDealer == null) {
        break missingId;
      }

      id = R.id.group_dealer_top;
      Group groupDealerTop = ViewBindings.findChildViewById(rootView, R.id.group_dealer_top);
      if (groupDealerTop == null) {
        break missingId;
      }

      id = R.id.groupDescription;
      Group groupDescription = ViewBindings.findChildViewById(rootView, R.id.groupDescription);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.grp_finance;
      Group groupFinance = ViewBindings.findChildViewById(rootView, R.id.grp_finance);
      if (groupFinance == null) {
        break missingId;
      }

      id = R.id.ib_back_one;
      ImageButton ibBackOne = ViewBindings.findChildViewById(rootView, R.id.ib_back_one);
      if (ibBackOne == null) {
        break missingId;
      }

      id = R.id.ib_track_price;
      ImageButton ibTrackPrice = ViewBindings.findChildViewById(rootView, R.id.ib_track_price);
      if (ibTrackPrice == null) {
        break missingId;
      }

      id = R.id.inc_inspection;
      // The include's root is fetched as a plain View because its children belong to the nested
      // layout and are bound by that layout's own binding class.
      View inspectionSection = ViewBindings.findChildViewById(rootView, R.id.inc_inspection);
      if (inspectionSection == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything this call throws comes before a missing id
      // checked later in this method.
      HotspotStatementBinding binding_inspectionSection = HotspotStatementBinding.bind(inspectionSection);

      id = R.id.inc_part;
      View partSection = ViewBindings.findChildViewById(rootView, R.id.inc_part);
      if (partSection == null) {
        break missingId;
      }
      // Same pattern as the inspection include: null check first, then the nested bind.
      PartDetailsBinding binding_partSection = PartDetailsBinding.bind(partSection);

      id = R.id.inspection_date;
      TextView inspectionDate = ViewBindings.findChildViewById(rootView, R.id.inspection_date);
      if (inspectionDate == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dealer_logo;
      ImageView ivDealerLogo = ViewBindings.findChildViewById(rootView, R.id.iv_dealer_logo);
      if (ivDealerLogo == null) {
        break missingId;
      }

      id = R.id.iv_fav;
      ImageView ivFav = ViewBindings.findChildViewById(rootView, R.id.iv_fav);
      if (ivFav == null) {
        break missingId;
      }

      id = R.id.iv_finance;
      ImageView ivFinance = ViewBindings.findChildViewById(rootView, R.id.iv_finance);
      if (ivFinance == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageButton ivShare = ViewBindings.findChildViewById(rootView, R.id.iv_share);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, R.id.iv_video);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.iv_warranty;
      ImageView ivWarranty = ViewBindings.findChildViewById(rootView, R.id.iv_warranty);
      if (ivWarranty == null) {
        break missingId;
      }

      id = R.id.ll_contact_container;
      LinearLayout llContactContainer = ViewBindings.findChildViewById(rootView, R.id.ll_contact_container);
      if (llContactContainer == null) {
        break missingId;
      }

      id = R.id.ll_warranty;
      LinearLayout llWarranty = ViewBindings.findChildViewById(rootView, R.id.ll_warranty);
      if (llWarranty == null) {
        break missingId;
      }

      id = R.id.ns_main_view;
      StickyScrollView nsMainView = ViewBindings.findChildViewById(rootView, R.id.ns_main_view);
      if (nsMainView == null) {
        break missingId;
      }

      id = R.id.pg_notify;
      ProgressBar pgNotify = ViewBindings.findChildViewById(rootView, R.id.pg_notify);
      if (pgNotify == null) {
        break missingId;
      }

      id = R.id.rl_faqs;
      RelativeLayout rlFaqs = ViewBindings.findChildViewById(rootView, R.id.rl_faqs);
      if (rlFaqs == null) {
        break missingId;
      }

      id = R.id.rr_dealer;
      ConstraintLayout rrDealer = ViewBindings.findChildViewById(rootView, R.id.rr_dealer);
      if (rrDealer == null) {
        break missingId;
      }

      id = R.id.rv_car_photos;
      RecyclerView rvCarPhotos = ViewBindings.findChildViewById(rootView, R.id.rv_car_photos);
      if (rvCarPhotos == null) {
        break missingId;
      }

      id = R.id.rv_faqs;
      RecyclerView rvFaqs = ViewBindings.findChildViewById(rootView, R.id.rv_faqs);
      if (rvFaqs == null) {
        break missingId;
      }

      id = R.id.rv_features;
      RecyclerView rvFeatures = ViewBindings.findChildViewById(rootView, R.id.rv_features);
      if (rvFeatures == null) {
        break missingId;
      }

      id = R.id.rv_similar_cars;
      RecyclerView rvSimilarCars = ViewBindings.findChildViewById(rootView, R.id.rv_similar_cars);
      if (rvSimilarCars == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, R.id.textView17);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView_desc;
      TextView textViewDesc = ViewBindings.findChildViewById(rootView, R.id.textView_desc);
      if (textViewDesc == null) {
        break missingId;
      }

      id = R.id.textView_description;
      // The target type is ShowMoreTextView, so a plain TextView declared at this id would fail
      // the assignment rather than the null check.
      ShowMoreTextView textViewDescription = ViewBindings.findChildViewById(rootView, R.id.textView_description);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textView_details;
      TextView textViewDetails = ViewBindings.findChildViewById(rootView, R.id.textView_details);
      if (textViewDetails == null) {
        break missingId;
      }

      id = R.id.textView_features;
      TextView textViewFeatures = ViewBindings.findChildViewById(rootView, R.id.textView_features);
      if (textViewFeatures == null) {
        break missingId;
      }

      id = R.id.textView_inspection_report;
      TextView textViewInspectionReport = ViewBindings.findChildViewById(rootView, R.id.textView_inspection_report);
      if (textViewInspectionReport == null) {
        break missingId;
      }

      id = R.id.tl_sections;
      TabLayout tlSections = ViewBindings.findChildViewById(rootView, R.id.tl_sections);
      if (tlSections == null) {
        break missingId;
      }

      id = R.id.tv_badge;
      ImageView tvBadge = ViewBindings.findChildViewById(rootView, R.id.tv_badge);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, R.id.tv_car_name);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, R.id.tv_car_title);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, R.id.tv_count);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_dealer_name;
      TextView tvDealerName = ViewBindings.findChildViewById(rootView, R.id.tv_dealer_name);
      if (tvDealerName == null) {
        break missingId;
      }

      id = R.id.tv_dealer_name_lbl;
      TextView tvDealerNameLabel = ViewBindings.findChildViewById(rootView, R.id.tv_dealer_name_lbl);
      if (tvDealerNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_finance;
      TextView tvFinance = ViewBindings.findChildViewById(rootView, R.id.tv_finance);
      if (tvFinance == null) {
        break missingId;
      }

      id = R.id.tv_finance_sub;
      TextView tvFinanceSub = ViewBindings.findChildViewById(rootView, R.id.tv_finance_sub);
      if (tvFinanceSub == null) {
        break missingId;
      }

      id = R.id.tv_finance_title;
      TextView tvFinanceTitle = ViewBindings.findChildViewById(rootView, R.id.tv_finance_title);
      if (tvFinanceTitle == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      ImageView tvIcon = ViewBindings.findChildViewById(rootView, R.id.tv_icon);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, R.id.tv_mileage);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.tv_price);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, R.id.tv_sub_title);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_warrant;
      TextView tvWarrant = ViewBindings.findChildViewById(rootView, R.id.tv_warrant);
      if (tvWarrant == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, R.id.tv_year);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_1;
      View v1 = ViewBindings.findChildViewById(rootView, R.id.v_1);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v_2;
      View v2 = ViewBindings.findChildViewById(rootView, R.id.v_2);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v_3;
      View v3 = ViewBindings.findChildViewById(rootView, R.id.v_3);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v_4;
      View v4 = ViewBindings.findChildViewById(rootView, R.id.v_4);
      if (v4 == null) {
        break missingId;
      }

      id = R.id.v_5;
      View v5 = ViewBindings.findChildViewById(rootView, R.id.v_5);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.v_6;
      View v6 = ViewBindings.findChildViewById(rootView, R.id.v_6);
      if (v6 == null) {
        break missingId;
      }

      id = R.id.v_9;
      View v9 = ViewBindings.findChildViewById(rootView, R.id.v_9);
      if (v9 == null) {
        break missingId;
      }

      id = R.id.v_ins;
      View vIns = ViewBindings.findChildViewById(rootView, R.id.v_ins);
      if (vIns == null) {
        break missingId;
      }

      id = R.id.vbc;
      View vbc = ViewBindings.findChildViewById(rootView, R.id.vbc);
      if (vbc == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, R.id.view);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_shade;
      View viewShade = ViewBindings.findChildViewById(rootView, R.id.view_shade);
      if (viewShade == null) {
        break missingId;
      }

      // The last required id; once past this check, every lookup has succeeded.
      id = R.id.vp_lst_image;
      ViewPager imagePager = ViewBindings.findChildViewById(rootView, R.id.vp_lst_image);
      if (imagePager == null) {
        break missingId;
      }

      // Casts the root to CoordinatorLayout and passes the arguments in constructor order, with
      // the two nested bindings in place of their raw include views.
      return new AdDetailsFragmentBinding((CoordinatorLayout) rootView, barrier, btnDownloadReport,
          btnFinance, btnMakeOffer, btnTestDrive, btnViewAllFaqs, btnViewAllSpecifications,
          buttonWsBtm, buttonWsBtmLayout, callNowButton, callNowLayout, carDetails, clContainer,
          clTrackPriceDemo, favImageContainer, groupDealer, groupDealerTop, groupDescription,
          groupFinance, ibBackOne, ibTrackPrice, binding_inspectionSection, binding_partSection,
          inspectionDate, ivClose, ivDealerLogo, ivFav, ivFinance, ivShare, ivVideo, ivWarranty,
          llContactContainer, llWarranty, nsMainView, pgNotify, rlFaqs, rrDealer, rvCarPhotos,
          rvFaqs, rvFeatures, rvSimilarCars, textView17, textViewDesc, textViewDescription,
          textViewDetails, textViewFeatures, textViewInspectionReport, tlSections, tvBadge,
          tvCarName, tvCarTitle, tvCount, tvDealerName, tvDealerNameLabel, tvFinance, tvFinanceSub,
          tvFinanceTitle, tvIcon, tvMileage, tvPrice, tvSubTitle, tvTitle, tvWarrant, tvYear, v1,
          v2, v3, v4, v5, v6, v9, vIns, vbc, view, viewShade, imagePager);
    }
    // Reached only through a break. getResourceName turns the int id into its full
    // package:type/entry name, which is far easier to read in a crash report than the number. A
    // label and a local variable can both be called missingId because Java keeps labels in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no try/catch. A layout that is missing a
    // view fails when bind runs, not later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
