/*
 * Holds typed references to the views of the book-car review layout, so screen code can reach them
 * without repeated lookups. A caller either calls inflate, which builds
 * R.layout.fragment_book_car_review and passes the new root to bind, or calls bind directly on a
 * view tree that already exists. bind looks up each required child by id and throws at the first
 * one that is absent; otherwise it passes them all to the private constructor. The constructor
 * stores each view under a field named after its layout id, and stores thirteen of them again
 * under a second name. Both names refer to the same view object, so a change made through one is
 * seen through the other.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Every public field is final and non-null once construction succeeds, because bind reaches the
 * constructor only after every lookup has returned a view.
 */
public final class BookCarReviewBinding implements ViewBinding {
  /**
   * Top of the tree. bind casts the view it is given to ConstraintLayout, so a root of any other
   * type fails with a ClassCastException instead of the missing-view message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Also reachable as sendItemRequestButton. Both fields hold the one button, so a click listener
   * set through either name applies to both.
   */
  @NonNull
  public final AppCompatButton btnSendItemRequest;

  @NonNull
  public final CircularRevealCardView cvImageCarContainer;

  /**
   * Only etEmailAddress, etMobileNumber and etUserName are typed EditText. The date and time
   * inputs below are declared as TextView, so code reading them through these fields gets only
   * TextView methods.
   */
  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etMobileNumber;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final LinearLayout llAlternativeTimeContainer;

  @NonNull
  public final LinearLayout llPreferredTimeContainer;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView tvAlternateTimeTitle;

  @NonNull
  public final TextView tvAlternativeDateInput;

  @NonNull
  public final TextView tvAlternativeTimeInput;

  @NonNull
  public final TextView tvMyDetails;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreferredDateInput;

  @NonNull
  public final TextView tvPreferredTimeInput;

  @NonNull
  public final TextView tvPreferredTimeTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvRequestTimeTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  /**
   * v1, v2 and viewFirstSeparator are held as plain View, so bind accepts any widget class that
   * carries those ids in the layout.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View viewFirstSeparator;

  /** Same view as tvPreferredDateInput, under the name the screen reads. */
  @NonNull
  public final TextView preferredDateInput;

  /** Same view as tvPreferredTimeInput, under the name the screen reads. */
  @NonNull
  public final TextView preferredTimeInput;

  /** Same view as tvAlternativeDateInput, under the name the screen reads. */
  @NonNull
  public final TextView alternativeDateInput;

  /** Same view as tvAlternativeTimeInput, under the name the screen reads. */
  @NonNull
  public final TextView alternativeTimeInput;

  /** Same view as btnSendItemRequest, under the name the screen reads. */
  @NonNull
  public final AppCompatButton sendItemRequestButton;

  /** Same view as pgBar, under the name the screen reads. */
  @NonNull
  public final ProgressBar progressBar;

  /** Same view as ivClosePage, under the name the screen reads. */
  @NonNull
  public final ImageView closePageButton;

  /** Same view as tvTitle, under the name the screen reads. */
  @NonNull
  public final TextView titleText;

  /** Same view as tvRequestTimeTitle, under the name the screen reads. */
  @NonNull
  public final TextView requestTimeTitle;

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

  /**
   * Private, so instances come only from bind, directly or through inflate, and bind never passes
   * a null. The argument order must match the call at the end of bind exactly. Many parameters
   * share the TextView type, so swapping two of them would still compile but would bind the wrong
   * view.
   */
  private BookCarReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSendItemRequest, @NonNull CircularRevealCardView cvImageCarContainer,
      @NonNull EditText etEmailAddress, @NonNull EditText etMobileNumber,
      @NonNull EditText etUserName, @NonNull ImageView ivCarImage, @NonNull ImageView ivClosePage,
      @NonNull LinearLayout llAlternativeTimeContainer,
      @NonNull LinearLayout llPreferredTimeContainer, @NonNull ProgressBar pgBar,
      @NonNull TextView tvAlternateTimeTitle, @NonNull TextView tvAlternativeDateInput,
      @NonNull TextView tvAlternativeTimeInput, @NonNull TextView tvMyDetails,
      @NonNull TextView tvName, @NonNull TextView tvPreferredDateInput,
      @NonNull TextView tvPreferredTimeInput, @NonNull TextView tvPreferredTimeTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvRequestTimeTitle, @NonNull TextView tvTitle, @NonNull TextView tvYear,
      @NonNull View v1, @NonNull View v2, @NonNull View viewFirstSeparator) {
    this.rootView = rootView;
    this.btnSendItemRequest = btnSendItemRequest;
    // Alias assignment. Each of the thirteen aliases must copy the same parameter as its partner
    // field; otherwise the two names would point at different views.
    this.sendItemRequestButton = btnSendItemRequest;
    this.cvImageCarContainer = cvImageCarContainer;
    this.etEmailAddress = etEmailAddress;
    this.etMobileNumber = etMobileNumber;
    this.etUserName = etUserName;
    this.ivCarImage = ivCarImage;
    this.carImage = ivCarImage;
    this.ivClosePage = ivClosePage;
    this.closePageButton = ivClosePage;
    this.llAlternativeTimeContainer = llAlternativeTimeContainer;
    this.llPreferredTimeContainer = llPreferredTimeContainer;
    this.pgBar = pgBar;
    this.progressBar = pgBar;
    this.tvAlternateTimeTitle = tvAlternateTimeTitle;
    this.tvAlternativeDateInput = tvAlternativeDateInput;
    this.alternativeDateInput = tvAlternativeDateInput;
    this.tvAlternativeTimeInput = tvAlternativeTimeInput;
    this.alternativeTimeInput = tvAlternativeTimeInput;
    this.tvMyDetails = tvMyDetails;
    this.tvName = tvName;
    this.nameText = tvName;
    this.tvPreferredDateInput = tvPreferredDateInput;
    this.preferredDateInput = tvPreferredDateInput;
    this.tvPreferredTimeInput = tvPreferredTimeInput;
    this.preferredTimeInput = tvPreferredTimeInput;
    this.tvPreferredTimeTitle = tvPreferredTimeTitle;
    this.tvPrice = tvPrice;
    this.priceText = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvRequestTimeTitle = tvRequestTimeTitle;
    this.requestTimeTitle = tvRequestTimeTitle;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
    this.tvYear = tvYear;
    this.yearText = tvYear;
    this.v1 = v1;
    this.v2 = v2;
    this.viewFirstSeparator = viewFirstSeparator;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh view tree on each call, so two calls yield two independent trees and two
   * bindings.
   */
  @NonNull
  public static BookCarReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. parent is passed only so the root can take layout
    // parameters from it, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.fragment_book_car_review, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    // The view is added before bind runs, so a missing id throws after the root is already in
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this when the views already exist and must not be inflated again. Each call performs all
   * lookups anew and returns a new binding.
   */
  @NonNull
  public static BookCarReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the id that was not found,
    // skipping the return and reaching the throw. Lookups run in the fixed order below, so when
    // several ids are absent only the first is reported. For example, if both tv_price and tv_year
    // are missing, the message names tv_price.
    missingId: {
      id = R.id.btn_send_item_request;
      // findChildViewById takes its type from the variable it is assigned to. A view with this id
      // that is not an AppCompatButton therefore fails here with a ClassCastException, not with
      // the missing-view message; the same holds for every typed lookup below.
      AppCompatButton btnSendItemRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnSendItemRequest == null) {
        break missingId;
      }

      id = R.id.cv_image_car_container;
      CircularRevealCardView cvImageCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageCarContainer == null) {
        break missingId;
      }

      id = R.id.et_email_address;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.et_mobile_number;
      EditText etMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (etMobileNumber == null) {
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

      id = R.id.ll_alternative_time_container;
      LinearLayout llAlternativeTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAlternativeTimeContainer == null) {
        break missingId;
      }

      id = R.id.ll_preferred_time_container;
      LinearLayout llPreferredTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPreferredTimeContainer == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.tv_alternate_time_title;
      TextView tvAlternateTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternateTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_alternative_date_input;
      TextView tvAlternativeDateInput = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeDateInput == null) {
        break missingId;
      }

      id = R.id.tv_alternative_time_input;
      TextView tvAlternativeTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvAlternativeTimeInput == null) {
        break missingId;
      }

      id = R.id.tv_my_details;
      TextView tvMyDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preferred_date_input;
      TextView tvPreferredDateInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredDateInput == null) {
        break missingId;
      }

      id = R.id.tv_preferred_time_input;
      TextView tvPreferredTimeInput = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredTimeInput == null) {
        break missingId;
      }

      id = R.id.tv_preferred_time_title;
      TextView tvPreferredTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreferredTimeTitle == null) {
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

      id = R.id.tv_request_time_title;
      TextView tvRequestTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTimeTitle == null) {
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

      // v1 and v2 are looked up like the others but kept as plain View. Only a missing id stops
      // them, never a wrong widget class.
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

      id = R.id.view_first_separator;
      View viewFirstSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewFirstSeparator == null) {
        break missingId;
      }

      // Reached only after all twenty-six lookups succeed. The root is cast rather than looked up,
      // so a root that is not a ConstraintLayout throws here even though every child was found.
      return new BookCarReviewBinding((ConstraintLayout) rootView, btnSendItemRequest,
          cvImageCarContainer, etEmailAddress, etMobileNumber, etUserName, ivCarImage, ivClosePage,
          llAlternativeTimeContainer, llPreferredTimeContainer, pgBar, tvAlternateTimeTitle,
          tvAlternativeDateInput, tvAlternativeTimeInput, tvMyDetails, tvName,
          tvPreferredDateInput, tvPreferredTimeInput, tvPreferredTimeTitle, tvPrice, tvPriceLabel,
          tvRequestTimeTitle, tvTitle, tvYear, v1, v2, viewFirstSeparator);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // "package:type/entry" name, so the message names the layout entry rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull return type honest. Callers that may meet an incomplete layout
    // must catch this exception, since bind has no null result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
