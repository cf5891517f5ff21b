/*
 * Connects the checkout layout fragment_checkout to typed, final fields. inflate builds the view
 * tree and passes it to bind. bind looks up all 25 required children by id in a fixed order, then
 * either builds the binding or throws an exception that names the first id it could not find. The
 * binding only holds references. Filling in amounts, labels or the car image, and handling the pay
 * and back taps, are left to the code that owns it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Holds typed references to the views of R.layout.fragment_checkout. All fields are non-null,
 * because bind throws if any view is missing.
 */
public final class CheckoutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed LinearLayout because bind casts the
   * root view to that class before calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView carImage;

  /**
   * Typed as the androidx CardView, so the view with this id must be that class or a subclass.
   * Otherwise the typed lookup in bind throws ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final CardView carImageContainer;

  @NonNull
  public final TextView carMileage;

  @NonNull
  public final TextView carTitle;

  @NonNull
  public final TextView carWashAmount;

  @NonNull
  public final TextView carWashLabel;

  @NonNull
  public final TextView carYear;

  @NonNull
  public final TextView checkoutDescription;

  @NonNull
  public final TextView discountAmount;

  @NonNull
  public final TextView discountLabel;

  /**
   * Unlike discountAmount and discountLabel, which are TextViews, this is their LinearLayout row.
   * Code can therefore act on the whole row as one view, for example its visibility.
   */
  @NonNull
  public final LinearLayout discountRow;

  @NonNull
  public final TextView finalAmount;

  @NonNull
  public final TextView homeServiceAmount;

  @NonNull
  public final TextView homeServiceLabel;

  @NonNull
  public final TextView inspectionAmount;

  @NonNull
  public final TextView invoiceNumber;

  /**
   * Typed as the plain Button, so any Button subclass with this id in the layout also binds.
   */
  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView paymentTitleBillSummary;

  @NonNull
  public final TextView pickDropAmount;

  @NonNull
  public final TextView pickDropLabel;

  @NonNull
  public final TextView subtotalAmount;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalLabel;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all 25
   * lookups.
   */
  private CheckoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton,
      @NonNull ImageView carImage,
      @NonNull CardView carImageContainer,
      @NonNull TextView carMileage,
      @NonNull TextView carTitle,
      @NonNull TextView carWashAmount,
      @NonNull TextView carWashLabel,
      @NonNull TextView carYear,
      @NonNull TextView checkoutDescription,
      @NonNull TextView discountAmount,
      @NonNull TextView discountLabel,
      @NonNull LinearLayout discountRow,
      @NonNull TextView finalAmount,
      @NonNull TextView homeServiceAmount,
      @NonNull TextView homeServiceLabel,
      @NonNull TextView inspectionAmount,
      @NonNull TextView invoiceNumber,
      @NonNull Button payButton,
      @NonNull TextView paymentTitle,
      @NonNull TextView paymentTitleBillSummary,
      @NonNull TextView pickDropAmount,
      @NonNull TextView pickDropLabel,
      @NonNull TextView subtotalAmount,
      @NonNull TextView totalAmount,
      @NonNull TextView totalLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.carImage = carImage;
    this.carImageContainer = carImageContainer;
    this.carMileage = carMileage;
    this.carTitle = carTitle;
    this.carWashAmount = carWashAmount;
    this.carWashLabel = carWashLabel;
    this.carYear = carYear;
    this.checkoutDescription = checkoutDescription;
    this.discountAmount = discountAmount;
    this.discountLabel = discountLabel;
    this.discountRow = discountRow;
    this.finalAmount = finalAmount;
    this.homeServiceAmount = homeServiceAmount;
    this.homeServiceLabel = homeServiceLabel;
    this.inspectionAmount = inspectionAmount;
    this.invoiceNumber = invoiceNumber;
    this.payButton = payButton;
    this.paymentTitle = paymentTitle;
    this.paymentTitleBillSummary = paymentTitleBillSummary;
    this.pickDropAmount = pickDropAmount;
    this.pickDropLabel = pickDropLabel;
    this.subtotalAmount = subtotalAmount;
    this.totalAmount = totalAmount;
    this.totalLabel = totalLabel;
  }

  /**
   * Returns the same view object that was passed to bind, cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent still supplies the root's
    // layout params, and attaching is done separately below, after inflation.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. A null parent is only usable with false.
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree was just inflated from the matching layout, so a missing-view exception here means
    // the layout and this class no longer agree on the ids.
    return bind(root);
  }

  /**
   * Also works on an already inflated view, such as an included layout, as long as the root is a
   * LinearLayout and all 25 ids exist under it.
   */
  @NonNull
  public static CheckoutBinding bind(@NonNull View rootView) {
    // Always set just before each lookup. When a lookup fails, the code after the block reads the
    // id that failed.
    int id;
    // The block always ends in return, so control leaves it without returning only through a
    // break. Every break goes on to the throw below.
    missingId: {
      id = R.id.back_button;
      // findChildViewById is generic, and the assignment to a typed local casts its result. A view
      // that exists with this id but has another class therefore throws ClassCastException at this
      // line, not the missing-view error.
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_image_container;
      CardView carImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (carImageContainer == null) {
        break missingId;
      }

      id = R.id.car_mileage;
      TextView carMileage = ViewBindings.findChildViewById(rootView, id);
      if (carMileage == null) {
        break missingId;
      }

      id = R.id.car_title;
      TextView carTitle = ViewBindings.findChildViewById(rootView, id);
      if (carTitle == null) {
        break missingId;
      }

      id = R.id.car_wash_amount;
      TextView carWashAmount = ViewBindings.findChildViewById(rootView, id);
      if (carWashAmount == null) {
        break missingId;
      }

      id = R.id.car_wash_label;
      TextView carWashLabel = ViewBindings.findChildViewById(rootView, id);
      if (carWashLabel == null) {
        break missingId;
      }

      id = R.id.car_year;
      TextView carYear = ViewBindings.findChildViewById(rootView, id);
      if (carYear == null) {
        break missingId;
      }

      id = R.id.checkout_description;
      TextView checkoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (checkoutDescription == null) {
        break missingId;
      }

      id = R.id.discount_amount;
      TextView discountAmount = ViewBindings.findChildViewById(rootView, id);
      if (discountAmount == null) {
        break missingId;
      }

      id = R.id.discount_label;
      TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discount_row;
      LinearLayout discountRow = ViewBindings.findChildViewById(rootView, id);
      if (discountRow == null) {
        break missingId;
      }

      id = R.id.final_amount;
      TextView finalAmount = ViewBindings.findChildViewById(rootView, id);
      if (finalAmount == null) {
        break missingId;
      }

      id = R.id.home_service_amount;
      TextView homeServiceAmount = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceAmount == null) {
        break missingId;
      }

      id = R.id.home_service_label;
      TextView homeServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (homeServiceLabel == null) {
        break missingId;
      }

      id = R.id.inspection_amount;
      TextView inspectionAmount = ViewBindings.findChildViewById(rootView, id);
      if (inspectionAmount == null) {
        break missingId;
      }

      id = R.id.invoice_number;
      TextView invoiceNumber = ViewBindings.findChildViewById(rootView, id);
      if (invoiceNumber == null) {
        break missingId;
      }

      id = R.id.pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.payment_title;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = R.id.payment_title_bill_summary;
      TextView paymentTitleBillSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitleBillSummary == null) {
        break missingId;
      }

      id = R.id.pick_drop_amount;
      TextView pickDropAmount = ViewBindings.findChildViewById(rootView, id);
      if (pickDropAmount == null) {
        break missingId;
      }

      id = R.id.pick_drop_label;
      TextView pickDropLabel = ViewBindings.findChildViewById(rootView, id);
      if (pickDropLabel == null) {
        break missingId;
      }

      id = R.id.subtotal_amount;
      TextView subtotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (subtotalAmount == null) {
        break missingId;
      }

      id = R.id.total_amount;
      TextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.total_label;
      TextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // The arguments are positional and mostly TextViews, so swapping two of them still compiles
      // but wires the wrong views. Keep this order equal to the constructor's. The LinearLayout
      // cast runs only after all lookups succeed, so a wrong root type shows up here.
      return new CheckoutBinding((LinearLayout) rootView, backButton, carImage,
          carImageContainer, carMileage, carTitle, carWashAmount, carWashLabel, carYear,
          checkoutDescription, discountAmount, discountLabel, discountRow, finalAmount,
          homeServiceAmount, homeServiceLabel, inspectionAmount, invoiceNumber, payButton,
          paymentTitle, paymentTitleBillSummary, pickDropAmount, pickDropLabel,
          subtotalAmount, totalAmount, totalLabel);
    }
    // getResourceName returns the full resource name. For example, a missing back button gives
    // "Missing required view with ID: <package>:id/back_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Reaches the caller of inflate or bind as a NullPointerException, not as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
