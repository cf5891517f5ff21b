/*
 * Binds the activity_forget_password layout to typed fields. Either inflate overload inflates it
 * and passes the root to bind. bind finds five required children by id and hands them, with the
 * ConstraintLayout root, to the private constructor. The object holds no other state, and getRoot
 * gives the view to use as content. If any child is absent, bind throws a NullPointerException
 * naming the first missing id in lookup order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * A scaffold view binding class for ForgetPassword.
 */
public final class ForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitChange;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView tvChangePasswordTitle;

  private ForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitChange, @NonNull EditText etEmail,
      @NonNull ImageView ivBack, @NonNull ProgressBar pgBar,
      @NonNull TextView tvChangePasswordTitle) {
    this.rootView = rootView;
    this.btnSubmitChange = btnSubmitChange;
    this.etEmail = etEmail;
    this.ivBack = ivBack;
    this.pgBar = pgBar;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no layout params are generated for the root, and the attach branch is
   * skipped; this suits a root set directly as an activity's content.
   */
  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ForgetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in the order btn_submit_change, et_email, iv_back, pg_bar,
    // tv_change_password_title. The first null breaks out with id still set to it, skipping the
    // return.
    missingId: {
      id = R.id.btn_submit_change;
      AppCompatButton btnSubmitChange = (AppCompatButton)ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitChange == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // iv_back must resolve to an ImageView or a subclass; otherwise the cast throws
      // ClassCastException instead of the missing-view error.
      ImageView ivBack = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = (ProgressBar)ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.tv_change_password_title;
      TextView tvChangePasswordTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      return new ForgetPasswordBinding((ConstraintLayout) rootView, btnSubmitChange, etEmail, ivBack,
          pgBar, tvChangePasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
