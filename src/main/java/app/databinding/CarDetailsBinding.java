/*
 * Holds typed references to the child views of a car-details layout whose root is a
 * ConstraintLayout, so callers can reach them without repeated findViewById calls. The static bind
 * looks up twelve required children by id in a fixed order and passes them all to the private
 * constructor. The first id that cannot be found ends the search with an exception naming that
 * resource. The constructor stores the make, model, year and trim text views and containers twice,
 * under their own fields and under alias fields, so both names point at one object.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class CarDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, which getRoot returns as is; it is the container that is searched, not
   * one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlMake;

  @NonNull
  public final RelativeLayout rlModel;

  @NonNull
  public final RelativeLayout rlTrim;

  @NonNull
  public final RelativeLayout rlYear;

  @NonNull
  public final TextView textViewMake;

  @NonNull
  public final TextView textViewModel;

  @NonNull
  public final TextView textViewTrim;

  @NonNull
  public final TextView textViewYear;

  @NonNull
  public final TextView tvCarDetails;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  // The names the screens read, bound to the same views as the fields above.

  @NonNull
  public final TextView makeText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final TextView trimText;

  @NonNull
  public final RelativeLayout makeLayout;

  @NonNull
  public final RelativeLayout modelLayout;

  @NonNull
  public final RelativeLayout yearLayout;

  @NonNull
  public final RelativeLayout trimLayout;

  private CarDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout rlMake,
      @NonNull RelativeLayout rlModel, @NonNull RelativeLayout rlTrim,
      @NonNull RelativeLayout rlYear, @NonNull TextView textViewMake,
      @NonNull TextView textViewModel, @NonNull TextView textViewTrim, @NonNull TextView textViewYear,
      @NonNull TextView tvCarDetails, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootView = rootView;
    this.rlMake = rlMake;
    this.rlModel = rlModel;
    this.rlTrim = rlTrim;
    this.rlYear = rlYear;
    this.textViewMake = textViewMake;
    this.textViewModel = textViewModel;
    this.textViewTrim = textViewTrim;
    this.textViewYear = textViewYear;
    this.tvCarDetails = tvCarDetails;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    // Aliases are copied from the parameters rather than looked up again. Pairing follows meaning,
    // not argument position: yearText takes textViewYear even though textViewTrim comes before it
    // in the signature.
    this.makeText = textViewMake;
    this.modelText = textViewModel;
    this.yearText = textViewYear;
    this.trimText = textViewTrim;
    this.makeLayout = rlMake;
    this.modelLayout = rlModel;
    this.yearLayout = rlYear;
    this.trimLayout = rlTrim;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a ConstraintLayout root that holds all twelve ids among its descendants. This class has
   * no inflate, so the caller must supply a tree that is already built.
   */
  @NonNull
  public static CarDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block gives one exit for every failed lookup. A break leaves id set to the
    // failing id and skips the return, so only the first missing view in this order is reported;
    // e.g. with both rl_trim and view3 absent, the message names rl_trim.
    missingId: {
      id = R.id.rl_make;
      // The generic result is cast to the variable's type, so a view with this id but of another
      // class throws ClassCastException instead of reaching the break.
      RelativeLayout rlMake = ViewBindings.findChildViewById(rootView, id);
      if (rlMake == null) {
        break missingId;
      }

      id = R.id.rl_model;
      RelativeLayout rlModel = ViewBindings.findChildViewById(rootView, id);
      if (rlModel == null) {
        break missingId;
      }

      id = R.id.rl_trim;
      RelativeLayout rlTrim = ViewBindings.findChildViewById(rootView, id);
      if (rlTrim == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.textView_make;
      TextView textViewMake = ViewBindings.findChildViewById(rootView, id);
      if (textViewMake == null) {
        break missingId;
      }

      id = R.id.textView_model;
      TextView textViewModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewModel == null) {
        break missingId;
      }

      id = R.id.textView_trim;
      TextView textViewTrim = ViewBindings.findChildViewById(rootView, id);
      if (textViewTrim == null) {
        break missingId;
      }

      id = R.id.textView_year;
      TextView textViewYear = ViewBindings.findChildViewById(rootView, id);
      if (textViewYear == null) {
        break missingId;
      }

      id = R.id.tv_car_details;
      TextView tvCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvCarDetails == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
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

      // Reached only after every lookup succeeded; the cast throws ClassCastException if the root
      // itself is not a ConstraintLayout.
      return new CarDetailsBinding((ConstraintLayout) rootView, rlMake, rlModel, rlTrim, rlYear,
          textViewMake, textViewModel, textViewTrim, textViewYear, tvCarDetails, view1, view2,
          view3);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
