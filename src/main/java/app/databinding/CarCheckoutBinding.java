/*
 * Holds typed references to the views of the car checkout layout, so callers reach each view
 * through a field. inflate builds the view tree from R.layout.fragment_car_checkout and hands its
 * root to bind. bind looks up each required child by id in a fixed order. If all are present it
 * builds an instance; otherwise it throws, naming the first id it could not find. The constructor
 * is private and only bind calls it, so every public field is non-null once an instance exists.
 * One included sub-layout is exposed as its own CarDetailsStepsBinding rather than as a plain
 * view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Instances come only from bind, called directly or through inflate. All fields are final and set
 * once, so an instance stays tied to the one view tree it was bound from.
 */
public final class CarCheckoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final AppCompatButton btnEdit;

  @NonNull
  public final AppCompatButton btnEditInspection;

  @NonNull
  public final AppCompatButton btnEditPackages;

  @NonNull
  public final CardView cvDetails;

  @NonNull
  public final CardView cvInspection;

  @NonNull
  public final CardView cvPackage;

  @NonNull
  public final CardView cvPayment;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final AppCompatButton ibClose;

  /**
   * Holds the binding built for the included timeline layout, not the include's root view, so its
   * children are reached through this object's own fields.
   */
  @NonNull
  public final CarDetailsStepsBinding incPartClTimeline;

  @NonNull
  public final RadioButton knet;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final RadioButton mpgs;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RadioGroup rgPaymentType;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvCarDetailsText;

  @NonNull
  public final TextView tvCarPackages;

  @NonNull
  public final TextView tvCarTitle;

  @NonNull
  public final TextView tvInspectionDetails;

  @NonNull
  public final TextView tvInspectionPrice;

  @NonNull
  public final TextView tvInspectionTitle;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPackagePriceDiscount;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View view;

  /**
   * Stores its arguments unchanged and checks nothing itself. The non-null guarantee of the fields
   * rests on bind having tested each argument first.
   */
  private CarCheckoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnContinue,
      @NonNull AppCompatButton btnEdit, @NonNull AppCompatButton btnEditInspection,
      @NonNull AppCompatButton btnEditPackages, @NonNull CardView cvDetails,
      @NonNull CardView cvInspection, @NonNull CardView cvPackage, @NonNull CardView cvPayment,
      @NonNull ImageButton ibBack, @NonNull AppCompatButton ibClose,
      @NonNull CarDetailsStepsBinding incPartClTimeline, @NonNull RadioButton knet,
      @NonNull LinearLayout llBtm, @NonNull RadioButton mpgs, @NonNull ProgressBar pgBar,
      @NonNull RadioGroup rgPaymentType, @NonNull TextView textViewTitle,
      @NonNull TextView tvCarDetailsText, @NonNull TextView tvCarPackages,
      @NonNull TextView tvCarTitle, @NonNull TextView tvInspectionDetails,
      @NonNull TextView tvInspectionPrice, @NonNull TextView tvInspectionTitle,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvPackagePriceDiscount,
      @NonNull View vShadow, @NonNull View view) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnEdit = btnEdit;
    this.btnEditInspection = btnEditInspection;
    this.btnEditPackages = btnEditPackages;
    this.cvDetails = cvDetails;
    this.cvInspection = cvInspection;
    this.cvPackage = cvPackage;
    this.cvPayment = cvPayment;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.incPartClTimeline = incPartClTimeline;
    this.knet = knet;
    this.llBtm = llBtm;
    this.mpgs = mpgs;
    this.pgBar = pgBar;
    this.rgPaymentType = rgPaymentType;
    this.textViewTitle = textViewTitle;
    this.tvCarDetailsText = tvCarDetailsText;
    this.tvCarPackages = tvCarPackages;
    this.tvCarTitle = tvCarTitle;
    this.tvInspectionDetails = tvInspectionDetails;
    this.tvInspectionPrice = tvInspectionPrice;
    this.tvInspectionTitle = tvInspectionTitle;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPackagePriceDiscount = tvPackagePriceDiscount;
    this.vShadow = vShadow;
    this.view = view;
  }

  /**
   * Narrows the return type from View to ConstraintLayout through a covariant override, so callers
   * get the layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while false keeps
    // it from attaching. Attaching happens below, so bind sees the same root either way.
    View root = inflater.inflate(R.layout.fragment_car_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added with the params the inflater made from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException, through bind, if the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static CarCheckoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that failed. The block ends in a return, so control reaches the throw only through a
    // break. Lookups stop at the first miss, so one call reports only one missing id even when
    // several are absent.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById returns null rather than throwing when no view has the id. The result is
      // cast to the declared type by generics, so a view with the right id but the wrong class
      // fails here with ClassCastException, not with the missing-view message.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_edit_inspection;
      AppCompatButton btnEditInspection = ViewBindings.findChildViewById(rootView, id);
      if (btnEditInspection == null) {
        break missingId;
      }

      id = R.id.btn_edit_packages;
      AppCompatButton btnEditPackages = ViewBindings.findChildViewById(rootView, id);
      if (btnEditPackages == null) {
        break missingId;
      }

      id = R.id.cv_details;
      CardView cvDetails = ViewBindings.findChildViewById(rootView, id);
      if (cvDetails == null) {
        break missingId;
      }

      id = R.id.cv_inspection;
      CardView cvInspection = ViewBindings.findChildViewById(rootView, id);
      if (cvInspection == null) {
        break missingId;
      }

      id = R.id.cv_package;
      CardView cvPackage = ViewBindings.findChildViewById(rootView, id);
      if (cvPackage == null) {
        break missingId;
      }

      id = R.id.cv_payment;
      CardView cvPayment = ViewBindings.findChildViewById(rootView, id);
      if (cvPayment == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      AppCompatButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.inc_part_cl_timeline;
      // The include is first found as a plain View and null-checked like the rest. A missing
      // include is therefore reported as inc_part_cl_timeline here, before any nested binding is
      // attempted.
      View incPartClTimeline = ViewBindings.findChildViewById(rootView, id);
      if (incPartClTimeline == null) {
        break missingId;
      }
      // Only this nested binding, not the raw include view, is passed on to the constructor.
      CarDetailsStepsBinding binding_incPartClTimeline = CarDetailsStepsBinding.bind(incPartClTimeline);

      id = R.id.knet;
      RadioButton knet = ViewBindings.findChildViewById(rootView, id);
      if (knet == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout llBtm = ViewBindings.findChildViewById(rootView, id);
      if (llBtm == null) {
        break missingId;
      }

      id = R.id.mpgs;
      RadioButton mpgs = ViewBindings.findChildViewById(rootView, id);
      if (mpgs == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.rg_payment_type;
      RadioGroup rgPaymentType = ViewBindings.findChildViewById(rootView, id);
      if (rgPaymentType == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tv_car_details_text;
      TextView tvCarDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_car_packages;
      TextView tvCarPackages = ViewBindings.findChildViewById(rootView, id);
      if (tvCarPackages == null) {
        break missingId;
      }

      id = R.id.tv_car_title;
      TextView tvCarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCarTitle == null) {
        break missingId;
      }

      id = R.id.tv_inspection_details;
      TextView tvInspectionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionDetails == null) {
        break missingId;
      }

      id = R.id.tv_inspection_price;
      TextView tvInspectionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionPrice == null) {
        break missingId;
      }

      id = R.id.tv_inspection_title;
      TextView tvInspectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInspectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_package_price_discount;
      TextView tvPackagePriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePriceDiscount == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast succeeds only if the root passed in is a ConstraintLayout; any other root type
      // throws ClassCastException even after every child was found. The arguments must follow the
      // constructor's parameter order exactly, because many neighbours share a type and a swap
      // would still compile.
      return new CarCheckoutBinding((ConstraintLayout) rootView, btnContinue, btnEdit,
          btnEditInspection, btnEditPackages, cvDetails, cvInspection, cvPackage, cvPayment, ibBack,
          ibClose, binding_incPartClTimeline, knet, llBtm, mpgs, pgBar, rgPaymentType,
          textViewTitle, tvCarDetailsText, tvCarPackages, tvCarTitle, tvInspectionDetails,
          tvInspectionPrice, tvInspectionTitle, tvPackagePrice, tvPackagePriceDiscount, vShadow,
          view);
    }
    // getResourceName returns the name in package:type/entry form. For example, if btn_edit were
    // absent, id would still hold R.id.btn_edit at the break, and the message would end in
    // id/btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that full resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
