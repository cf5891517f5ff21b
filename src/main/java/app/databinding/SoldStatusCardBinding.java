/*
 * Wraps a card layout whose root view is itself a MaterialCardView, holding its buttons, icons and
 * texts in final fields. bind is the only way to create an instance. It looks up nine children by
 * id, throws at the first missing one, and uses the root itself as statusCard. Seven of the
 * children are also stored under a second name; viewB and viewC are not.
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

public final class SoldStatusCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final AppCompatButton btnActionNotify;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  /**
   * statusCard is the same object as rootView, not a child view, because bind takes it by casting
   * the root.
   */
  @NonNull
  public final MaterialCardView statusCard;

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
   * Second names for views declared above: arrowIcon is ivArrow, timeText is tvTime, messageText
   * is tvSubMsg, statusText is tvTitle, statusIcon is ivStatus, notifyButton is btnActionNotify,
   * and reviewButton is btnAction.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final AppCompatButton notifyButton;

  @NonNull
  public final AppCompatButton reviewButton;

  /**
   * Receives the root twice, as rootView and as statusCard. Argument order must match the call in
   * bind, because same-typed neighbours would compile if swapped.
   */
  private SoldStatusCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatButton btnAction,
      @NonNull AppCompatButton btnActionNotify, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStatus, @NonNull MaterialCardView statusCard, @NonNull TextView tvSubMsg,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull View viewB,
      @NonNull View viewC) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnActionNotify = btnActionNotify;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.statusCard = statusCard;
    this.tvSubMsg = tvSubMsg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewB = viewB;
    this.viewC = viewC;
    // The alias assignments come after the primary ones. Each alias must copy its partner's
    // parameter to stay the same view.
    this.arrowIcon = ivArrow;
    this.timeText = tvTime;
    this.messageText = tvSubMsg;
    this.statusText = tvTitle;
    this.statusIcon = ivStatus;
    this.notifyButton = btnActionNotify;
    this.reviewButton = btnAction;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Takes an already-built tree whose root is the card. There is no inflating here, so the caller
   * supplies the view.
   */
  @NonNull
  public static SoldStatusCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id naming the absent view, and only the first absent id in
    // this order is reported.
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_action_notify;
      AppCompatButton btnActionNotify = ViewBindings.findChildViewById(rootView, id);
      if (btnActionNotify == null) {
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

      // This cast runs only after the four lookups above have succeeded. A root that is not a
      // MaterialCardView then throws a ClassCastException before the later children are tried.
      MaterialCardView statusCard = (MaterialCardView) rootView;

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

      // Reached only when all nine lookups have succeeded. rootView is cast again here for the
      // first constructor argument.
      return new SoldStatusCardBinding((MaterialCardView) rootView, btnAction, btnActionNotify, ivArrow,
          ivStatus, statusCard, tvSubMsg, tvTime, tvTitle, viewB, viewC);
    }
    // Converts the id left by the break into its "package:type/entry" resource name, so the
    // message names the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
