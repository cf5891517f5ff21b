/*
 * Holds typed references to the views of an action card whose root is a MaterialCardView; bind
 * finds them once, and callers then read them through public final fields. bind looks up five
 * children by id in a fixed order and stops at the first absent one, throwing with its name;
 * otherwise it builds the binding. Several fields are second names for the same view objects, so a
 * change made through either name affects one widget.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prirevel.consumerapp.R;

public final class CardActionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView status;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton btnBookCarViewing;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatButton bookViewingButton;

  /**
   * Only bind calls this constructor. root and card are the same rootView object, and the four
   * extra fields point at actionButton, status and title rather than at separate views.
   */
  private CardActionBinding(@NonNull MaterialCardView root, @NonNull AppCompatButton actionButton,
      @NonNull Guideline guideline, @NonNull ImageView status, @NonNull MaterialCardView card,
      @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.actionButton = actionButton;
    this.guideline = guideline;
    this.status = status;
    this.card = card;
    this.subtitle = subtitle;
    this.title = title;
    this.btnBookCarViewing = actionButton;
    this.arrowIcon = status;
    this.messageText = title;
    this.bookViewingButton = actionButton;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static CardActionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_action;
      AppCompatButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // The card needs no lookup because it is the root itself. A root that is not a
      // MaterialCardView fails here with ClassCastException, not with the missing-view message.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.tv_sub_title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CardActionBinding((MaterialCardView) rootView, actionButton, guideline, status,
          card, subtitle, title);
    }
    // Reached only by a break, with id still holding the lookup that failed. If tv_sub_title is
    // absent, for example, id is R.id.tv_sub_title and the message ends with that resource's full
    // name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
