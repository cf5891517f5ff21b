/*
 * Binds the views of layout fragment_buying_cars_all_activity to typed final fields so callers
 * reach them without repeated lookups. inflate builds the view tree detached from any parent, adds
 * it to the parent only when asked, then hands the root to bind. bind looks up each required id in
 * a fixed order and wraps the six included sub-layouts in their own binding classes. Only when
 * every lookup succeeds does it call the private constructor. On the first absent id it throws a
 * NullPointerException naming that id's resource, so no partly filled binding is ever returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.prirevel.consumerapp.R;

public final class BuyingCarsAllActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given to NestedScrollView, so a
   * layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from id barrier3. barrierSecond below comes from barrier4, so the field names do not
   * match the layout ids.
   */
  @NonNull
  public final Barrier barrierFirst;

  @NonNull
  public final Barrier barrierSecond;

  /**
   * Holds the binding of the included contact layout rather than its root View. Views inside the
   * include are reached through this nested object, not through fields of this class.
   */
  @NonNull
  public final AgentContactBinding contactInclude;

  @NonNull
  public final CircularRevealCardView carImageContainer;

  @NonNull
  public final FinanceStatusCardBinding financeDetailsInclude;

  /**
   * Bound from id grp.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final OfferStatusItemBinding offerDetailsInclude;

  /**
   * Wraps offer_include. viewingInclude is a second, separate CardActionBinding over
   * viewing_include, so changing a view through one leaves the other untouched.
   */
  @NonNull
  public final CardActionBinding offerInclude;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView allActivityTitle;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceLabelText;

  @NonNull
  public final TextView yearText;

  /**
   * divider1 and divider2 are bound from ids v1 and v2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final StatusCardBinding viewingDetailsInclude;

  @NonNull
  public final CardActionBinding viewingInclude;

  private BuyingCarsAllActivityBinding(@NonNull NestedScrollView rootView,
      @NonNull Barrier barrierFirst, @NonNull Barrier barrierSecond,
      @NonNull AgentContactBinding contactInclude,
      @NonNull CircularRevealCardView carImageContainer,
      @NonNull FinanceStatusCardBinding financeDetailsInclude, @NonNull Group group,
      @NonNull ImageView closeImage, @NonNull ImageView carImage,
      @NonNull OfferStatusItemBinding offerDetailsInclude,
      @NonNull CardActionBinding offerInclude, @NonNull ProgressBar progressBar,
      @NonNull TextView allActivityTitle, @NonNull TextView nameText, @NonNull TextView priceText,
      @NonNull TextView priceLabelText, @NonNull TextView yearText, @NonNull View divider1,
      @NonNull View divider2, @NonNull StatusCardBinding viewingDetailsInclude,
      @NonNull CardActionBinding viewingInclude) {
    this.rootView = rootView;
    this.barrierFirst = barrierFirst;
    this.barrierSecond = barrierSecond;
    this.contactInclude = contactInclude;
    this.carImageContainer = carImageContainer;
    this.financeDetailsInclude = financeDetailsInclude;
    this.group = group;
    this.closeImage = closeImage;
    this.carImage = carImage;
    this.offerDetailsInclude = offerDetailsInclude;
    this.offerInclude = offerInclude;
    this.progressBar = progressBar;
    this.allActivityTitle = allActivityTitle;
    this.nameText = nameText;
    this.priceText = priceText;
    this.priceLabelText = priceLabelText;
    this.yearText = yearText;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.viewingDetailsInclude = viewingDetailsInclude;
    this.viewingInclude = viewingInclude;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyingCarsAllActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from parent without adding the root to it. Adding happens below, and only on request.
    View root = inflater.inflate(R.layout.fragment_buying_cars_all_activity, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static BuyingCarsAllActivityBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read the id
    // of the lookup that failed.
    int id;
    // Every lookup assigns id before searching and breaks out of this block on null. Falling
    // through to the return means all views were found. The first missing id, in this order, is
    // the one reported.
    missingId: {
      id = R.id.barrier3;
      Barrier barrierFirst = ViewBindings.findChildViewById(rootView, id);
      if (barrierFirst == null) {
        break missingId;
      }

      id = R.id.barrier4;
      Barrier barrierSecond = ViewBindings.findChildViewById(rootView, id);
      if (barrierSecond == null) {
        break missingId;
      }

      // Include roots are found as plain Views and then wrapped. The nested bind does its own
      // lookups and can throw for a view missing inside the include, even when the include root
      // itself exists.
      id = R.id.contact_include;
      View contactInclude = ViewBindings.findChildViewById(rootView, id);
      if (contactInclude == null) {
        break missingId;
      }
      AgentContactBinding binding_contactInclude = AgentContactBinding.bind(contactInclude);

      id = R.id.cv_image_car_container;
      CircularRevealCardView carImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (carImageContainer == null) {
        break missingId;
      }

      id = R.id.finance_details_include;
      View financeDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (financeDetailsInclude == null) {
        break missingId;
      }
      FinanceStatusCardBinding binding_financeDetailsInclude = FinanceStatusCardBinding.bind(financeDetailsInclude);

      id = R.id.grp;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.iv_car_image;
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.offer_details_include;
      View offerDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsInclude == null) {
        break missingId;
      }
      OfferStatusItemBinding binding_offerDetailsInclude = OfferStatusItemBinding.bind(offerDetailsInclude);

      id = R.id.offer_include;
      View offerInclude = ViewBindings.findChildViewById(rootView, id);
      if (offerInclude == null) {
        break missingId;
      }
      CardActionBinding binding_offerInclude = CardActionBinding.bind(offerInclude);

      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_all_activity_title;
      TextView allActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (allActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView priceLabelText = ViewBindings.findChildViewById(rootView, id);
      if (priceLabelText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView yearText = ViewBindings.findChildViewById(rootView, id);
      if (yearText == null) {
        break missingId;
      }

      id = R.id.v1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.viewing_details_include;
      View viewingDetailsInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewingDetailsInclude == null) {
        break missingId;
      }
      StatusCardBinding binding_viewingDetailsInclude = StatusCardBinding.bind(viewingDetailsInclude);

      id = R.id.viewing_include;
      View viewingInclude = ViewBindings.findChildViewById(rootView, id);
      if (viewingInclude == null) {
        break missingId;
      }
      CardActionBinding binding_viewingInclude = CardActionBinding.bind(viewingInclude);

      // Stores the wrapped include bindings, not the raw include views, so callers reach included
      // widgets through the nested objects.
      return new BuyingCarsAllActivityBinding((NestedScrollView) rootView, barrierFirst,
          barrierSecond, binding_contactInclude, carImageContainer, binding_financeDetailsInclude,
          group, closeImage, carImage, binding_offerDetailsInclude, binding_offerInclude,
          progressBar, allActivityTitle, nameText, priceText, priceLabelText, yearText, divider1,
          divider2, binding_viewingDetailsInclude, binding_viewingInclude);
    }
    // Resolves the numeric id to a name of the form package:id/entry. For example, if tv_price
    // were the first one absent, the message would end in id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
