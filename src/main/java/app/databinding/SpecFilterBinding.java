/*
 * Binds a layout of four RelativeLayout rows, each paired with a TextView and separated by three
 * plain Views, under a ConstraintLayout root. bind looks up 11 children by id: rows first, then
 * texts, then separators. It throws with the name of the first one absent. On success the private
 * constructor stores each view and also assigns eight extra fields to the same row and text
 * objects.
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

public final class SpecFilterBinding implements ViewBinding {
  /**
   * getRoot returns this field; it is the rootView that was handed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout make;

  @NonNull
  public final RelativeLayout model;

  @NonNull
  public final RelativeLayout priceRow;

  @NonNull
  public final RelativeLayout yearRow;

  @NonNull
  public final TextView makeText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView yearText;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final View separator3;

  /** The find-car summary reads the rows and their texts under these names (the same views). */
  @NonNull
  public final RelativeLayout brandContainer;

  @NonNull
  public final RelativeLayout modelContainer;

  @NonNull
  public final RelativeLayout yearContainer;

  @NonNull
  public final RelativeLayout priceContainer;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvPrice;

  /**
   * Rows arrive as make, model, priceRow, yearRow, and the texts follow the same price-before-year
   * order. Each group shares one type, so swapping two arguments still compiles and binds the
   * wrong view.
   */
  private SpecFilterBinding(@NonNull ConstraintLayout root, @NonNull RelativeLayout make,
      @NonNull RelativeLayout model, @NonNull RelativeLayout priceRow,
      @NonNull RelativeLayout yearRow, @NonNull TextView makeText, @NonNull TextView modelText,
      @NonNull TextView priceText, @NonNull TextView yearText, @NonNull View separator1,
      @NonNull View separator2, @NonNull View separator3) {
    this.root = root;
    this.make = make;
    this.model = model;
    this.priceRow = priceRow;
    this.yearRow = yearRow;
    this.makeText = makeText;
    this.modelText = modelText;
    this.priceText = priceText;
    this.yearText = yearText;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    // These map by meaning, not by position: yearContainer takes yearRow and priceContainer takes
    // priceRow, although price comes first in the parameter list.
    this.brandContainer = make;
    this.modelContainer = model;
    this.yearContainer = yearRow;
    this.priceContainer = priceRow;
    // brand is a second name for make here, so tvBrand and makeText are one TextView.
    this.tvBrand = makeText;
    this.tvModel = modelText;
    this.tvYear = yearText;
    this.tvPrice = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the ConstraintLayout itself. The cast on return throws ClassCastException for
   * any other root, and only after all 11 lookups pass.
   */
  @NonNull
  public static SpecFilterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rl_make;
      RelativeLayout make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.rl_model;
      RelativeLayout model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.rl_price;
      RelativeLayout priceRow = ViewBindings.findChildViewById(rootView, id);
      if (priceRow == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout yearRow = ViewBindings.findChildViewById(rootView, id);
      if (yearRow == null) {
        break missingId;
      }

      id = R.id.textView_make;
      TextView makeText = ViewBindings.findChildViewById(rootView, id);
      if (makeText == null) {
        break missingId;
      }

      id = R.id.textView_model;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.textView_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.textView_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      // The separators are typed as plain View, so any widget under these ids satisfies the
      // lookup.
      id = R.id.view1;
      View separator1 = ViewBindings.findChildViewById(rootView, id);
      if (separator1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View separator3 = ViewBindings.findChildViewById(rootView, id);
      if (separator3 == null) {
        break missingId;
      }

      return new SpecFilterBinding((ConstraintLayout) rootView, make, model, priceRow, yearRow,
          makeText, modelText, priceText, yearText, separator1, separator2, separator3);
    }
    // id is the last value set before the break. With textView_price absent, for instance, the
    // first six lookups pass and the message names textView_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
