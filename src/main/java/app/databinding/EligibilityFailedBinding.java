/*
 * Holds typed references to the views of the fragment_eligibilty_failed layout, so callers reach
 * each view as a field instead of looking it up by id. A caller gets an instance from inflate,
 * which builds the layout and hands its root to bind, or from bind alone when the view tree
 * already exists. bind looks up every required id under the root and either returns a binding
 * whose fields are all set or throws, so no partly filled binding can exist. An instance keeps
 * only the references it was given and holds no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class EligibilityFailedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows the interface's View to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton continueButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView needHelpImageView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout needHelpContainer;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView needHelpTitleTextView;

  @NonNull
  public final TextView suggestionTextView;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private EligibilityFailedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton continueButton, @NonNull ConstraintLayout contentLayout,
      @NonNull ImageButton closeButton, @NonNull ImageView arrowImageView,
      @NonNull ImageView imageView3, @NonNull ImageView needHelpImageView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout needHelpContainer, @NonNull TextView textView25,
      @NonNull TextView needHelpTitleTextView, @NonNull TextView suggestionTextView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.contentLayout = contentLayout;
    this.closeButton = closeButton;
    this.arrowImageView = arrowImageView;
    this.imageView3 = imageView3;
    this.needHelpImageView = needHelpImageView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.progressBar = progressBar;
    this.needHelpContainer = needHelpContainer;
    this.textView25 = textView25;
    this.needHelpTitleTextView = needHelpTitleTextView;
    this.suggestionTextView = suggestionTextView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligibilityFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets inflate build layout params from parent, but makes it return this
    // layout's own root rather than parent; with true it would return parent, and bind would
    // receive the wrong view.
    View root = inflater.inflate(R.layout.fragment_eligibilty_failed, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EligibilityFailedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the shared throw after it;
    // id is assigned before each lookup, so at the throw it still holds the id that was not found.
    // Lookups run in alphabetical order of id, so when several views are absent only the first is
    // reported, e.g. with both ib_close and tv_suggestion gone, ib_close is named.
    missingId: {
      id = R.id.btn_continue;
      AppCompatButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_arrow_item;
      ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.iv_need_help_img;
      ImageView needHelpImageView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpImageView == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout bottomLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rl_need_help_container;
      RelativeLayout needHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (needHelpContainer == null) {
        break missingId;
      }

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.tv_need_help_title;
      TextView needHelpTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTitleTextView == null) {
        break missingId;
      }

      id = R.id.tv_suggestion;
      TextView suggestionTextView = ViewBindings.findChildViewById(rootView, id);
      if (suggestionTextView == null) {
        break missingId;
      }

      // The root view itself must be a CoordinatorLayout, or this cast throws ClassCastException
      // even though every lookup succeeded. Arguments follow the constructor's order, which
      // differs from the lookup order (arrowImageView comes before imageView3).
      return new EligibilityFailedBinding((CoordinatorLayout) rootView, continueButton,
          contentLayout, closeButton, arrowImageView, imageView3, needHelpImageView,
          bottomLinearLayout, progressBar, needHelpContainer, textView25, needHelpTitleTextView,
          suggestionTextView);
    }
    // getResourceName gives the full name in the form package:id/entry, e.g. ending in
    // id/ib_close, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
