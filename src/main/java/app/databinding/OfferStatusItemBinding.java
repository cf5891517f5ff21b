/*
 * Binds an offer status card. bind takes the inflated root, which must be a MaterialCardView,
 * finds twelve children by id and stores them with the root. The root also serves as cardView, and
 * separatorB, separatorC and tvSubMessage are further names for viewB, viewC and tvSubMsg, so the
 * instance exposes more fields than distinct views. Lookups stop at the first missing id and throw
 * a NullPointerException naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prirevel.consumerapp.R;

public final class OfferStatusItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnBookCarViewing;

  @NonNull
  public final AppCompatButton btnMakeAnotherOffer;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  /**
   * The same object as the private rootView and as getRoot(). It is the cast root, not a child
   * found by id.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOfferPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvSubMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  @NonNull
  public final View separatorB;

  @NonNull
  public final View separatorC;

  @NonNull
  public final TextView tvSubMessage;

  /**
   * cardView arrives as a separate parameter, but bind passes the same root for both it and
   * rootView. The last three assignments copy references, so each alias and its source stay
   * identical for the life of the binding.
   */
  private OfferStatusItemBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnBookCarViewing, @NonNull AppCompatButton btnMakeAnotherOffer,
      @NonNull ImageView ivArrow, @NonNull ImageView ivStatus, @NonNull MaterialCardView cardView,
      @NonNull TextView tvMessage, @NonNull TextView tvOfferPrice, @NonNull TextView tvStatus,
      @NonNull TextView tvSubMsg, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View viewB, @NonNull View viewC) {
    this.rootView = rootView;
    this.btnBookCarViewing = btnBookCarViewing;
    this.btnMakeAnotherOffer = btnMakeAnotherOffer;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.cardView = cardView;
    this.tvMessage = tvMessage;
    this.tvOfferPrice = tvOfferPrice;
    this.tvStatus = tvStatus;
    this.tvSubMsg = tvSubMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewB = viewB;
    this.viewC = viewC;
    this.separatorB = viewB;
    this.separatorC = viewC;
    this.tvSubMessage = tvSubMsg;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferStatusItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_book_car_viewing;
      AppCompatButton btnBookCarViewing = ViewBindings.findChildViewById(rootView, id);
      if (btnBookCarViewing == null) {
        break missingId;
      }

      id = R.id.btn_make_another_offer;
      AppCompatButton btnMakeAnotherOffer = ViewBindings.findChildViewById(rootView, id);
      if (btnMakeAnotherOffer == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      // The root is cast here, between the image and text lookups, because findChildViewById
      // searches inside the root rather than matching it. A root of another class throws
      // ClassCastException at this point, so the text views are never checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_offer_price;
      TextView tvOfferPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOfferPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_sub_msg;
      TextView tvSubMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvSubMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tv_title is also looked up by other bindings. Searching only under this rootView keeps the
      // match to this card's own title.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_b;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
        break missingId;
      }

      id = R.id.view_c;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
        break missingId;
      }

      return new OfferStatusItemBinding((MaterialCardView) rootView, btnBookCarViewing,
          btnMakeAnotherOffer, ivArrow, ivStatus, cardView, tvMessage, tvOfferPrice, tvStatus,
          tvSubMsg, tvTime, tvTitle, viewB, viewC);
    }
    // When all twelve children are present, nothing reaches this line. Otherwise id holds the
    // failing lookup's id; for example, it is view_c when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
