/*
 * Binds the fragment_premium_main layout to 27 typed child references under a CoordinatorLayout
 * root. inflate creates the tree without attaching, optionally adds it to the parent, and calls
 * bind. bind finds each child by id in a fixed order and, only after all 27 are found, calls the
 * private constructor, which stores them unchanged. Callers then read the public final fields and
 * getRoot. A missing child ends bind with a NullPointerException carrying the resource name of the
 * first id not found, and later ids are not searched.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.prirevel.consumerapp.R;

/**
 * A scaffold view binding class for PremiumMain.
 */
public final class PremiumMainBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. Its CoordinatorLayout type comes from the cast in bind, so a
   * layout whose root is another class fails there with ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * Declared as a RadioGroup: the view under chipGroup_years is cast to that class, so code using
   * this field gets RadioGroup methods such as getCheckedRadioButtonId.
   */
  @NonNull
  public final RadioGroup chipGroupYears;

  @NonNull
  public final CircularRevealCardView cvImageCarContainer;

  @NonNull
  public final HorizontalScrollView hYears;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llYears;

  @NonNull
  public final TextView monthlyInstallment;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final SeekBar sbDownPayment;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvDownPaymentLbl;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYears;

  @NonNull
  public final TextView tvYearsLbl;

  @NonNull
  public final TextView tvYearsMsg;

  /**
   * viewOne and viewTwo are typed as plain View and found under ids v1 and v2, so any view class
   * satisfies them and no cast can fail.
   */
  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Takes the root first, then the children in the same order as the fields. All 28 arguments must
   * be non-null, which bind ensures by calling this only after every lookup succeeds.
   */
  private PremiumMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppCompatButton btnSubmit,
      @NonNull RadioGroup chipGroupYears, @NonNull CircularRevealCardView cvImageCarContainer,
      @NonNull HorizontalScrollView hYears, @NonNull ImageButton ivBack,
      @NonNull ImageView ivCarImage, @NonNull LinearLayout llBtm, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llYears, @NonNull TextView monthlyInstallment, @NonNull ProgressBar pgBar,
      @NonNull SeekBar sbDownPayment, @NonNull TextView tvDesc, @NonNull TextView tvDownPayment,
      @NonNull TextView tvDownPaymentLbl, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvYear, @NonNull TextView tvYears,
      @NonNull TextView tvYearsLbl, @NonNull TextView tvYearsMsg, @NonNull View viewOne,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.chipGroupYears = chipGroupYears;
    this.cvImageCarContainer = cvImageCarContainer;
    this.hYears = hYears;
    this.ivBack = ivBack;
    this.ivCarImage = ivCarImage;
    this.llBtm = llBtm;
    this.llContainer = llContainer;
    this.llYears = llYears;
    this.monthlyInstallment = monthlyInstallment;
    this.pgBar = pgBar;
    this.sbDownPayment = sbDownPayment;
    this.tvDesc = tvDesc;
    this.tvDownPayment = tvDownPayment;
    this.tvDownPaymentLbl = tvDownPaymentLbl;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalAmount = tvTotalAmount;
    this.tvYear = tvYear;
    this.tvYears = tvYears;
    this.tvYearsLbl = tvYearsLbl;
    this.tvYearsMsg = tvYearsMsg;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  /**
   * Returns the same view bind received; nothing is re-inflated, so repeated calls give one
   * instance.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false so LayoutInflater returns the new root, not parent. Parent,
   * if given, still supplies the root's layout params, and the root is added to it by hand only
   * when attachToParent is true.
   */
  @NonNull
  public static PremiumMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_premium_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block lets each failed lookup break straight to the error path below; the
    // constructor call at its end is reached only if nothing broke.
    missingId: {
      // id is reassigned before every search so that, after a break, it names the view that
      // failed.
      id = R.id.btn_submit;
      AppCompatButton btnSubmit = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.chipGroup_years;
      RadioGroup chipGroupYears = (RadioGroup)ViewBindings.findChildViewById(rootView, id);
      if (chipGroupYears == null) {
        break missingId;
      }

      id = R.id.cv_image_car_container;
      // Cast to CircularRevealCardView; a view of another class under cv_image_car_container
      // throws ClassCastException here instead of being reported as missing.
      CircularRevealCardView cvImageCarContainer = (CircularRevealCardView)ViewBindings.findChildViewById(rootView, id);
      if (cvImageCarContainer == null) {
        break missingId;
      }

      id = R.id.h_years;
      HorizontalScrollView hYears = (HorizontalScrollView)ViewBindings.findChildViewById(rootView, id);
      if (hYears == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back is cast to ImageButton here, so the layout must place an ImageButton or subclass
      // under that id.
      ImageButton ivBack = (ImageButton)ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_car_image;
      ImageView ivCarImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout llBtm = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llBtm == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_years;
      LinearLayout llYears = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (llYears == null) {
        break missingId;
      }

      id = R.id.monthly_installment;
      TextView monthlyInstallment = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (monthlyInstallment == null) {
        break missingId;
      }

      // pg_bar sits mid-order: if it and tv_title were both absent, the exception would name
      // pg_bar, because its lookup comes first and stops the block.
      id = R.id.pg_bar;
      ProgressBar pgBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.sb_down_payment;
      // Only the reference is stored; binding sets no listener, range or text on this or any other
      // view.
      SeekBar sbDownPayment = (SeekBar)ViewBindings.findChildViewById(rootView, id);
      if (sbDownPayment == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_down_payment;
      TextView tvDownPayment = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }

      id = R.id.tv_down_payment_lbl;
      TextView tvDownPaymentLbl = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvDownPaymentLbl == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_years;
      TextView tvYears = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      id = R.id.tv_years_lbl;
      TextView tvYearsLbl = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvYearsLbl == null) {
        break missingId;
      }

      id = R.id.tv_years_msg;
      TextView tvYearsMsg = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvYearsMsg == null) {
        break missingId;
      }

      id = R.id.v1;
      // No cast for v1: findChildViewById already returns View, so only absence can fail this
      // step.
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.v2;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. Swapping two views of the same type, such as two
      // of the many TextViews, would still compile but bind them to the wrong fields.
      return new PremiumMainBinding((CoordinatorLayout) rootView, btnSubmit, chipGroupYears,
          cvImageCarContainer, hYears, ivBack, ivCarImage, llBtm, llContainer, llYears,
          monthlyInstallment, pgBar, sbDownPayment, tvDesc, tvDownPayment, tvDownPaymentLbl,
          tvName, tvPrice, tvPriceLabel, tvSubTitle, tvTitle, tvTotalAmount, tvYear, tvYears,
          tvYearsLbl, tvYearsMsg, viewOne, viewTwo);
    }
    // getResourceName converts the int id back to its resource name, for example one ending in
    // id/tv_years_msg, so the message identifies the view by its XML id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller gets either a binding whose fields are all
    // non-null or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
