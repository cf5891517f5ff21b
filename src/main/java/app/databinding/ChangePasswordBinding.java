/*
 * Gives typed access to the views of the change-password layout. Callers either call inflate,
 * which creates the layout and passes its root to bind, or pass an existing root straight to bind.
 * bind looks up each required child by id, then either builds the binding or throws an exception
 * naming the first id it could not find. The resulting object holds only final references, set
 * once in the private constructor. Five extra fields are second names for views that are already
 * held under their layout-derived names.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.prirevel.consumerapp.R;

public final class ChangePasswordBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of any other type fails with a ClassCastException instead of producing a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnChangePasswordAction;

  @NonNull
  public final AppCompatEditText etCurrentPassword;

  @NonNull
  public final AppCompatEditText etNewPassword;

  @NonNull
  public final ImageView ivBackArrow;

  @NonNull
  public final View lineThree;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ProgressBar pbChangePassword;

  @NonNull
  public final TextInputLayout tilCurrentPasswordContainer;

  @NonNull
  public final TextInputLayout tilNewPasswordContainer;

  @NonNull
  public final TextView tvChangePasswordTitle;

  @NonNull
  public final TextView tvMinimumChar;

  @NonNull
  public final View viewLineOne;

  /** The same view as ivBackArrow, under the name the screens use for it. */
  @NonNull
  public final ImageView backArrow;

  /** The same view as tilCurrentPasswordContainer, under the name the screens use for it. */
  @NonNull
  public final TextInputLayout currentPasswordLayout;

  /** The same view as tilNewPasswordContainer, under the name the screens use for it. */
  @NonNull
  public final TextInputLayout newPasswordLayout;

  /** The same view as btnChangePasswordAction, under the name the screens use for it. */
  @NonNull
  public final AppCompatButton changePasswordButton;

  /** The same view as pbChangePassword, under the name the screens use for it. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a non-null view; no field of a constructed binding is therefore null.
   */
  private ChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnChangePasswordAction,
      @NonNull AppCompatEditText etCurrentPassword,
      @NonNull AppCompatEditText etNewPassword, @NonNull ImageView ivBackArrow,
      @NonNull View lineThree, @NonNull View lineTwo, @NonNull ProgressBar pbChangePassword,
      @NonNull TextInputLayout tilCurrentPasswordContainer,
      @NonNull TextInputLayout tilNewPasswordContainer, @NonNull TextView tvChangePasswordTitle,
      @NonNull TextView tvMinimumChar, @NonNull View viewLineOne) {
    this.rootView = rootView;
    this.btnChangePasswordAction = btnChangePasswordAction;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.ivBackArrow = ivBackArrow;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.pbChangePassword = pbChangePassword;
    this.tilCurrentPasswordContainer = tilCurrentPasswordContainer;
    this.tilNewPasswordContainer = tilNewPasswordContainer;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
    this.tvMinimumChar = tvMinimumChar;
    this.viewLineOne = viewLineOne;
    // The aliases are assigned from the same parameters as the fields above rather than looked up
    // again, so, for example, backArrow == ivBackArrow holds for every instance and a change made
    // through either name affects one view.
    this.backArrow = ivBackArrow;
    this.currentPasswordLayout = tilCurrentPasswordContainer;
    this.newPasswordLayout = tilNewPasswordContainer;
    this.changePasswordButton = btnChangePasswordAction;
    this.progressBar = pbChangePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root itself, so parent, when given, only
    // supplies layout parameters. When asked to attach, the inflater returns the parent, but bind
    // must receive the layout root, so the attach is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_new_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves all twelve required views in a fixed order, setting id before each lookup. For
   * example, if et_new_password is absent, the first two lookups succeed, the third sets id to
   * R.id.et_new_password and breaks out, and the exception names that view.
   */
  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // Any failed lookup jumps from this labelled block straight to the error path after it;
    // running off the end of the block cannot happen, because the last statement inside it
    // returns.
    missingId: {
      id = R.id.btn_change_password_action;
      AppCompatButton btnChangePasswordAction = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePasswordAction == null) {
        break missingId;
      }

      id = R.id.et_current_password;
      AppCompatEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.et_new_password;
      AppCompatEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.iv_back_arrow;
      ImageView ivBackArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBackArrow == null) {
        break missingId;
      }

      id = R.id.line_three;
      View lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.pb_change_password;
      ProgressBar pbChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (pbChangePassword == null) {
        break missingId;
      }

      id = R.id.til_current_password_container;
      TextInputLayout tilCurrentPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilCurrentPasswordContainer == null) {
        break missingId;
      }

      id = R.id.til_new_password_container;
      TextInputLayout tilNewPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPasswordContainer == null) {
        break missingId;
      }

      id = R.id.tv_change_password_title;
      TextView tvChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      id = R.id.tv_minimum_char;
      TextView tvMinimumChar = ViewBindings.findChildViewById(rootView, id);
      if (tvMinimumChar == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast here is the one point where a
      // root that is not a ConstraintLayout fails.
      return new ChangePasswordBinding((ConstraintLayout) rootView, btnChangePasswordAction,
          etCurrentPassword, etNewPassword, ivBackArrow, lineThree, lineTwo, pbChangePassword,
          tilCurrentPasswordContainer, tilNewPasswordContainer, tvChangePasswordTitle, tvMinimumChar,
          viewLineOne);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. This
    // local variable may share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported here, at bind time, so no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
