/*
 * Binds the views of the activity_login_email layout into typed fields, built either by inflate or
 * by bind on a tree that already exists. bind finds each required id under the root and either
 * returns a binding with every field set or throws a NullPointerException naming the first id it
 * could not find. Two of the views are exposed under two field names each, and both names point at
 * the same EditText, so either name can be used.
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

public final class LoginEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createAccountButton;

  @NonNull
  public final AppCompatButton loginUserEmailButton;

  @NonNull
  public final EditText emailAddressEditText;

  @NonNull
  public final EditText passwordEditText;

  /** The same view as emailAddressEditText, under the name of its id (ed_email_address_sign_up). */
  @NonNull
  public final EditText edEmailAddressSignUp;

  /** The same view as passwordEditText, under the name of its id (ed_password). */
  @NonNull
  public final EditText edPassword;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView forgetPasswordTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Takes each view only once; the duplicate fields have no parameters of their own and are filled
   * from the same arguments, so both names of a view always hold one object.
   */
  private LoginEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createAccountButton,
      @NonNull AppCompatButton loginUserEmailButton,
      @NonNull EditText emailAddressEditText,
      @NonNull EditText passwordEditText,
      @NonNull ImageView closeImageView,
      @NonNull ProgressBar progressBar,
      @NonNull TextView forgetPasswordTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.loginUserEmailButton = loginUserEmailButton;
    this.emailAddressEditText = emailAddressEditText;
    this.passwordEditText = passwordEditText;
    this.edEmailAddressSignUp = emailAddressEditText;
    this.edPassword = passwordEditText;
    this.closeImageView = closeImageView;
    this.progressBar = progressBar;
    this.forgetPasswordTextView = forgetPasswordTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, inflate has no container to build layout params from, so the root's
    // layout_ attributes are not applied; attachToParent is false, so addView is never reached
    // with the null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the layout root itself, which is what bind needs; attaching,
    // if asked for, is done separately on the next lines.
    View root = inflater.inflate(R.layout.activity_login_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginEmailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Lookups run in alphabetical order of id, so a tree missing both ed_password and tv_title
    // reports ed_password.
    missingId: {
      id = R.id.btn_create_account;
      AppCompatButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.btn_login_user_email;
      AppCompatButton loginUserEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (loginUserEmailButton == null) {
        break missingId;
      }

      id = R.id.ed_email_address_sign_up;
      EditText emailAddressEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.ed_password;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.iv_close_page;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_forget_password;
      TextView forgetPasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (forgetPasswordTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the root view to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new LoginEmailBinding((ConstraintLayout) rootView, createAccountButton,
          loginUserEmailButton, emailAddressEditText, passwordEditText, closeImageView, progressBar,
          forgetPasswordTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
