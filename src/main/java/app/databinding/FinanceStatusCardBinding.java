/*
 * Wraps an inflated finance status card whose root is a MaterialCardView, resolving its buttons,
 * images, text views and two plain views through the static bind method. bind looks each child up
 * by id in a fixed order and stops at the first absent one with a NullPointerException that names
 * it; otherwise it passes the views to the private constructor. The constructor stores each view
 * under its id-based name. For seven of them it also stores the view under a second, descriptive
 * field, so both fields of each pair hold the same object. getRoot and statusCard both return the
 * root card.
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

public final class FinanceStatusCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnBookCarViewing;

  @NonNull
  public final AppCompatButton btnTryAnotherFinance;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView tvMessage;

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

  /**
   * From here down, each field is assigned in the constructor from the same argument as its
   * id-named twin, such as arrowIcon from ivArrow and statusText from tvStatus. Changing a view
   * through either name therefore changes one view. tvTitle, ivStatus, viewB and viewC have no
   * such twin.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView subMessageText;

  /**
   * Same button as btnTryAnotherFinance; bookViewingButton below is likewise btnBookCarViewing.
   */
  @NonNull
  public final AppCompatButton tryAnotherFinanceButton;

  @NonNull
  public final AppCompatButton bookViewingButton;

  /**
   * Only bind calls this, after all eleven child lookups returned views, so no argument is null.
   */
  private FinanceStatusCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatButton btnBookCarViewing, @NonNull AppCompatButton btnTryAnotherFinance,
      @NonNull ImageView ivArrow, @NonNull ImageView ivStatus, @NonNull MaterialCardView statusCard,
      @NonNull TextView tvMessage, @NonNull TextView tvStatus, @NonNull TextView tvSubMsg,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewB,
      @NonNull View viewC) {
    this.rootView = rootView;
    this.btnBookCarViewing = btnBookCarViewing;
    this.btnTryAnotherFinance = btnTryAnotherFinance;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.statusCard = statusCard;
    this.tvMessage = tvMessage;
    this.tvStatus = tvStatus;
    this.tvSubMsg = tvSubMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewB = viewB;
    this.viewC = viewC;
    // These seven assignments reuse constructor arguments rather than taking new ones. That keeps
    // the parameter list at thirteen entries while the class exposes twenty fields.
    this.arrowIcon = ivArrow;
    this.statusText = tvStatus;
    this.timeText = tvTime;
    this.messageText = tvMessage;
    this.subMessageText = tvSubMsg;
    this.tryAnotherFinanceButton = btnTryAnotherFinance;
    this.bookViewingButton = btnBookCarViewing;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinanceStatusCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out of this block to the error path below. The constructor is reached
    // only when all eleven child lookups return views.
    missingId: {
      id = R.id.btn_book_car_viewing;
      // findChildViewById returns null when no descendant of rootView has this id, and the check
      // below turns that into a break.
      AppCompatButton btnBookCarViewing = ViewBindings.findChildViewById(rootView, id);
      if (btnBookCarViewing == null) {
        break missingId;
      }

      id = R.id.btn_try_another_finance;
      AppCompatButton btnTryAnotherFinance = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAnotherFinance == null) {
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

      // The root cast sits between lookups. A root that is not a MaterialCardView therefore fails
      // only here, with ClassCastException, after the first four children were found.
      MaterialCardView statusCard = (MaterialCardView) rootView;

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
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

      return new FinanceStatusCardBinding((MaterialCardView) rootView, btnBookCarViewing,
          btnTryAnotherFinance, ivArrow, ivStatus, statusCard, tvMessage, tvStatus, tvSubMsg, tvTime,
          tvTitle, viewB, viewC);
    }
    // id names the lookup that failed. For example, if tv_time is missing, the text views before
    // it were found and the message ends with the resource name for id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception propagates to whoever called bind; no partially filled binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
