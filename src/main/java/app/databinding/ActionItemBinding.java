/*
 * Holds typed references to the views of an action item row. bind takes an already inflated root,
 * looks up four child views by id in a fixed order, and hands them with the root to the private
 * constructor. The root doubles as mainView, and four more public fields repeat existing views
 * under second names, so each of those views can be reached through two fields. A missing child
 * stops binding with a NullPointerException naming that id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class ActionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAction;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatButton button;

  /**
   * Sets each alias to the same object as its source field: icon is ivImg, title is tvTitle,
   * subtitle is tvSubTitle and button is btnAction. No view is created here, so a change made
   * through one name shows through the other.
   */
  private ActionItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnAction,
      @NonNull ImageView ivImg, @NonNull LinearLayout mainView, @NonNull TextView tvSubTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.ivImg = ivImg;
    this.mainView = mainView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.icon = ivImg;
    this.title = tvTitle;
    this.subtitle = tvSubTitle;
    this.button = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionItemBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.btn_action;
      AppCompatButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout fails here
      // with ClassCastException before the two text views are checked. If both tv_sub_title and
      // tv_title are absent, the message names tv_sub_title, because it is checked first.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActionItemBinding((LinearLayout) rootView, btnAction, ivImg, mainView, tvSubTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
