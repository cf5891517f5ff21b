/*
 * Wraps an already-inflated car-details steps layout and resolves its child views into final
 * fields once, through the static bind method. bind is the only way to get an instance, because
 * the constructor is private. bind treats the given view as the ConstraintLayout root, finds four
 * icons, four labels and three divider views by id, and hands them to the constructor. getRoot
 * then returns that same root. Nothing changes after construction, so each field keeps the view
 * found at bind time.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class CarDetailsStepsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout stepsLayout;

  @NonNull
  public final ImageView checkoutIcon;

  @NonNull
  public final ImageView detailsIcon;

  @NonNull
  public final ImageView inspectionIcon;

  @NonNull
  public final ImageView packagesIcon;

  @NonNull
  public final TextView carDetailsText;

  @NonNull
  public final TextView checkoutText;

  @NonNull
  public final TextView inspectionText;

  @NonNull
  public final TextView packagesText;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  /**
   * Only bind calls this, and only after every lookup returned a view, so none of the arguments is
   * null.
   */
  private CarDetailsStepsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout stepsLayout, @NonNull ImageView checkoutIcon,
      @NonNull ImageView detailsIcon, @NonNull ImageView inspectionIcon,
      @NonNull ImageView packagesIcon, @NonNull TextView carDetailsText,
      @NonNull TextView checkoutText, @NonNull TextView inspectionText,
      @NonNull TextView packagesText, @NonNull View dividerFirst, @NonNull View dividerSecond,
      @NonNull View dividerThird) {
    this.rootView = rootView;
    this.stepsLayout = stepsLayout;
    this.checkoutIcon = checkoutIcon;
    this.detailsIcon = detailsIcon;
    this.inspectionIcon = inspectionIcon;
    this.packagesIcon = packagesIcon;
    this.carDetailsText = carDetailsText;
    this.checkoutText = checkoutText;
    this.inspectionText = inspectionText;
    this.packagesText = packagesText;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarDetailsStepsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // Any failed lookup jumps out of this labelled block, past the return, to the error path. Only
    // a run where all eleven child lookups succeed reaches the constructor.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout stepsLayout = (ConstraintLayout) rootView;
      id = R.id.iv_checkout;
      // findChildViewById searches the descendants of rootView and yields null when none has the
      // id, which is the case the break below acts on.
      ImageView checkoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkoutIcon == null) {
        break missingId;
      }

      id = R.id.iv_details;
      ImageView detailsIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailsIcon == null) {
        break missingId;
      }

      id = R.id.iv_inspection;
      ImageView inspectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (inspectionIcon == null) {
        break missingId;
      }

      id = R.id.iv_packages;
      ImageView packagesIcon = ViewBindings.findChildViewById(rootView, id);
      if (packagesIcon == null) {
        break missingId;
      }

      id = R.id.tv_car_details;
      TextView carDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (carDetailsText == null) {
        break missingId;
      }

      id = R.id.tv_checkout;
      TextView checkoutText = ViewBindings.findChildViewById(rootView, id);
      if (checkoutText == null) {
        break missingId;
      }

      id = R.id.tv_inspection;
      TextView inspectionText = ViewBindings.findChildViewById(rootView, id);
      if (inspectionText == null) {
        break missingId;
      }

      id = R.id.tv_packages;
      TextView packagesText = ViewBindings.findChildViewById(rootView, id);
      if (packagesText == null) {
        break missingId;
      }

      id = R.id.v1;
      View dividerFirst = ViewBindings.findChildViewById(rootView, id);
      if (dividerFirst == null) {
        break missingId;
      }

      id = R.id.v2;
      View dividerSecond = ViewBindings.findChildViewById(rootView, id);
      if (dividerSecond == null) {
        break missingId;
      }

      id = R.id.v3;
      View dividerThird = ViewBindings.findChildViewById(rootView, id);
      if (dividerThird == null) {
        break missingId;
      }

      return new CarDetailsStepsBinding((ConstraintLayout) rootView, stepsLayout, checkoutIcon,
          detailsIcon, inspectionIcon, packagesIcon, carDetailsText, checkoutText, inspectionText,
          packagesText, dividerFirst, dividerSecond, dividerThird);
    }
    // Here id still holds the id whose lookup failed. For example, if iv_checkout is found but
    // iv_details is not, id is R.id.iv_details, and getResourceName returns a name of the form
    // package:id/iv_details for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the fixed prefix plus that resource name and propagates to
    // whoever called bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
