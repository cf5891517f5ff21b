/*
 * Binds the views of layout fragment_buying_cars_history to typed final fields. inflate creates
 * the tree detached, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up each id in a fixed order and wraps the five included layouts, finance, offer,
 * placeholder, sold and viewing, in their own binding classes before building the instance. If any
 * lookup returns null, bind stops at that point and throws a NullPointerException naming the
 * missing resource.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.prirevel.consumerapp.R;

public final class BuyingCarsHistoryBinding implements ViewBinding {
  /**
   * Filled by casting the bound view to NestedScrollView, so a layout whose root is another type
   * fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Bound from id barrier5.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final FinanceStatusCardBinding financeDetailsBinding;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final OfferStatusItemBinding offerDetailsBinding;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Wraps place_holder_include with ActionItemBinding. Its inner views are accessed through this
   * nested binding.
   */
  @NonNull
  public final ActionItemBinding placeHolderBinding;

  /**
   * Bound from rv_history. Only the view is bound here, and any adapter or layout manager is set
   * elsewhere.
   */
  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final SoldStatusCardBinding soldBinding;

  /**
   * Bound from tl_lifestyle.
   */
  @NonNull
  public final TabLayout lifestyleTabs;

  @NonNull
  public final TextView allActivityTitle;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TextView lastActivityTitle;

  /**
   * divider1, divider3 and divider8 come from ids v1, v3 and v8.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider8;

  @NonNull
  public final StatusCardBinding viewingDetailsBinding;

  /**
   * Called only from bind once every view and include binding is in hand.
   */
  private BuyingCarsHistoryBinding(@NonNull NestedScrollView rootView, @NonNull Barrier barrier,
      @NonNull FinanceStatusCardBinding financeDetailsBinding, @NonNull ImageView closeImage,
      @NonNull OfferStatusItemBinding offerDetailsBinding, @NonNull ProgressBar progressBar,
      @NonNull ActionItemBinding placeHolderBinding, @NonNull RecyclerView historyList,
      @NonNull SoldStatusCardBinding soldBinding, @NonNull TabLayout lifestyleTabs,
      @NonNull TextView allActivityTitle, @NonNull TextView historyTitle,
      @NonNull TextView lastActivityTitle, @NonNull View divider1, @NonNull View divider3,
      @NonNull View divider8, @NonNull StatusCardBinding viewingDetailsBinding) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.financeDetailsBinding = financeDetailsBinding;
    this.closeImage = closeImage;
    this.offerDetailsBinding = offerDetailsBinding;
    this.progressBar = progressBar;
    this.placeHolderBinding = placeHolderBinding;
    this.historyList = historyList;
    this.soldBinding = soldBinding;
    this.lifestyleTabs = lifestyleTabs;
    this.allActivityTitle = allActivityTitle;
    this.historyTitle = historyTitle;
    this.lastActivityTitle = lastActivityTitle;
    this.divider1 = divider1;
    this.divider3 = divider3;
    this.divider8 = divider8;
    this.viewingDetailsBinding = viewingDetailsBinding;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyingCarsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, letting parent supply layout params. The optional add is a
    // separate step.
    View root = inflater.inflate(R.layout.fragment_buying_cars_history, parent, false);
    // parent must not be null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional add, so a missing view throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static BuyingCarsHistoryBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after the block knows which lookup broke out.
    int id;
    // Each step sets id and then searches. A null result breaks out of the block, skipping the
    // rest, so later views are never looked up after a failure.
    missingId: {
      id = R.id.barrier5;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Uses the same include id and binding class as the all-activity screen, so the included
      // layout must keep the views FinanceStatusCardBinding expects.
      id = R.id.finance_details_include;
      View financeDetailsBinding = ViewBindings.findChildViewById(rootView, id);
      if (financeDetailsBinding == null) {
        break missingId;
      }
      FinanceStatusCardBinding binding_financeDetailsBinding = FinanceStatusCardBinding.bind(financeDetailsBinding);

      id = R.id.img_close;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.offer_details_include;
      View offerDetailsBinding = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailsBinding == null) {
        break missingId;
      }
      OfferStatusItemBinding binding_offerDetailsBinding = OfferStatusItemBinding.bind(offerDetailsBinding);

      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Each include is looked up as a plain View and then passed to its binding class, whose own
      // bind may throw for views missing inside the include.
      id = R.id.place_holder_include;
      View placeHolderBinding = ViewBindings.findChildViewById(rootView, id);
      if (placeHolderBinding == null) {
        break missingId;
      }
      ActionItemBinding binding_placeHolderBinding = ActionItemBinding.bind(placeHolderBinding);

      id = R.id.rv_history;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.sold_include;
      View soldBinding = ViewBindings.findChildViewById(rootView, id);
      if (soldBinding == null) {
        break missingId;
      }
      SoldStatusCardBinding binding_soldBinding = SoldStatusCardBinding.bind(soldBinding);

      id = R.id.tl_lifestyle;
      TabLayout lifestyleTabs = ViewBindings.findChildViewById(rootView, id);
      if (lifestyleTabs == null) {
        break missingId;
      }

      id = R.id.tv_all_activity_title;
      TextView allActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (allActivityTitle == null) {
        break missingId;
      }

      id = R.id.tv_history;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_activity;
      TextView lastActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (lastActivityTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.v3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.v8;
      View divider8 = ViewBindings.findChildViewById(rootView, id);
      if (divider8 == null) {
        break missingId;
      }

      id = R.id.viewing_details_include;
      View viewingDetailsBinding = ViewBindings.findChildViewById(rootView, id);
      if (viewingDetailsBinding == null) {
        break missingId;
      }
      StatusCardBinding binding_viewingDetailsBinding = StatusCardBinding.bind(viewingDetailsBinding);

      // Only reached when all lookups succeeded. The nested bindings are stored in place of the
      // raw include roots.
      return new BuyingCarsHistoryBinding((NestedScrollView) rootView, barrier,
          binding_financeDetailsBinding, closeImage, binding_offerDetailsBinding, progressBar,
          binding_placeHolderBinding, historyList, binding_soldBinding, lifestyleTabs,
          allActivityTitle, historyTitle, lastActivityTitle, divider1, divider3, divider8,
          binding_viewingDetailsBinding);
    }
    // Converts the failing id into its resource name so the message identifies the view, for
    // example ending in id/rv_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
