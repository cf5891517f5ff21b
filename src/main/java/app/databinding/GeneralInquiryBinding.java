/*
 * Binds the views of R.layout.fragment_general_inquiry to typed final fields. inflate builds the
 * layout without attaching it, optionally adds it to the parent, then calls bind. bind finds each
 * of nineteen required children by id and either throws at the first missing one or passes them
 * all to the private constructor. Nine of the views are stored under two field names that refer to
 * one object, so either name reaches the same view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.prirevel.consumerapp.R;

/**
 * An instance exists only after every required view has been found, so no public field is ever
 * null.
 */
public final class GeneralInquiryBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind obtains it by casting the view it receives, so that view must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final CircularRevealCardView cvImageCarContainer;

  /**
   * etEmail, etMessage, etMobile and etUserName are the four editable fields here. None has a
   * second name, so code must use these names for them.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView tvDetails;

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
  public final TextView tvYear;

  /**
   * v1, v2 and vwFirstDivider are held as plain View, so any widget class with those ids is
   * accepted.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View vwFirstDivider;

  /** Same view as tvTitle, under the name the screen reads. */
  @NonNull
  public final TextView titleText;

  /** Same view as tvSubTitle, under the name the screen reads. */
  @NonNull
  public final TextView subTitleText;

  /** Same view as btnSubmit, under the name the screen reads. */
  @NonNull
  public final AppCompatButton submitButton;

  /** Same view as tvName, under the name the screen reads. */
  @NonNull
  public final TextView nameText;

  /** Same view as tvYear, under the name the screen reads. */
  @NonNull
  public final TextView yearText;

  /** Same view as tvPrice, under the name the screen reads. */
  @NonNull
  public final TextView priceText;

  /** Same view as ivCarImage, under the name the screen reads. */
  @NonNull
  public final ImageView carImage;

  /** Same view as pgBar, under the name the screen reads. */
  @NonNull
  public final ProgressBar progressBar;

  /** Same view as ivClosePage, under the name the screen reads. */
  @NonNull
  public final ImageView closePageButton;

  /**
   * Callable only from bind, after every lookup has succeeded. The parameter order must match the
   * call at the end of bind; several neighbours share a type, so a swap would compile but bind the
   * wrong view.
   */
  private GeneralInquiryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull CircularRevealCardView cvImageCarContainer,
      @NonNull EditText etEmail, @NonNull EditText etMessage, @NonNull EditText etMobile,
      @NonNull EditText etUserName, @NonNull ImageView ivCarImage, @NonNull ImageView ivClosePage,
      @NonNull ProgressBar pgBar, @NonNull TextView tvDetails, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle, @NonNull TextView tvYear, @NonNull View v1, @NonNull View v2,
      @NonNull View vwFirstDivider) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    // submitButton receives the same object as btnSubmit. Each alias below repeats this pattern,
    // and must copy the same parameter as its partner to stay the same view.
    this.submitButton = btnSubmit;
    this.cvImageCarContainer = cvImageCarContainer;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etMobile = etMobile;
    this.etUserName = etUserName;
    this.ivCarImage = ivCarImage;
    this.carImage = ivCarImage;
    this.ivClosePage = ivClosePage;
    this.closePageButton = ivClosePage;
    this.pgBar = pgBar;
    this.progressBar = pgBar;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
    this.nameText = tvName;
    this.tvPrice = tvPrice;
    this.priceText = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvSubTitle = tvSubTitle;
    this.subTitleText = tvSubTitle;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
    this.tvYear = tvYear;
    this.yearText = tvYear;
    this.v1 = v1;
    this.v2 = v2;
    this.vwFirstDivider = vwFirstDivider;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers get layout-specific methods without
   * casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeneralInquiryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false. parent only supplies layout parameters here, and any
    // attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_general_inquiry, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException. Adding happens before bind, so a missing id throws with the root
    // already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree built elsewhere, provided its root is a ConstraintLayout and it holds all
   * nineteen ids.
   */
  @NonNull
  public static GeneralInquiryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the id not found. Checks follow the order
    // below, so only the first absent id is reported; if et_message and tv_year are both missing,
    // the message names et_message.
    missingId: {
      id = R.id.btn_submit;
      // The variable's type drives the cast inside findChildViewById. A view with this id of
      // another class fails with a ClassCastException, not with the missing-view message.
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cv_image_car_container;
      CircularRevealCardView cvImageCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageCarContainer == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.iv_car_image;
      ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.iv_close_page;
      ImageView ivClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePage == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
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

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.vw_first_divider;
      View vwFirstDivider = ViewBindings.findChildViewById(rootView, id);
      if (vwFirstDivider == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. A root that is not a ConstraintLayout
      // throws a ClassCastException at this cast.
      return new GeneralInquiryBinding((ConstraintLayout) rootView, btnSubmit, cvImageCarContainer,
          etEmail, etMessage, etMobile, etUserName, ivCarImage, ivClosePage, pgBar, tvDetails,
          tvName, tvPrice, tvPriceLabel, tvSubTitle, tvTitle, tvYear, v1, v2, vwFirstDivider);
    }
    // getResourceName turns the id left by the break into its "package:type/entry" name, so the
    // message identifies the absent layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
