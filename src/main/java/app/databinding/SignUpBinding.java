/*
 * Binds the views of the activity_sign_up layout into typed fields, including a Google Play
 * services SignInButton alongside EditTexts and TextViews. Callers obtain an instance from either
 * inflate overload, both of which end in bind, or call bind directly on an existing tree. bind
 * looks up the eleven required ids under the root and either returns a fully populated binding or
 * throws a NullPointerException naming the first id missing. Five of the views are reachable under
 * two field names each, and both fields hold the same object.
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

import com.google.android.gms.common.SignInButton;
import com.prirevel.consumerapp.R;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton createAccountButton;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final EditText nameEditText;

  @NonNull
  public final EditText passwordEditText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView facebookTextView;

  @NonNull
  public final SignInButton googleSignInButton;

  @NonNull
  public final TextView termsTextView;

  /** The same view as emailEditText, under the name the screens use for it. */
  @NonNull
  public final EditText edEmailSignUp;

  /** The same view as nameEditText, under the name the screens use for it. */
  @NonNull
  public final EditText edNameSignUp;

  /** The same view as phoneEditText, under the name the screens use for it. */
  @NonNull
  public final EditText edPhNumber;

  /** The same view as passwordEditText, under the name the screens use for it. */
  @NonNull
  public final EditText edPasswordSignUp;

  /** The same view as termsTextView, under the name the screens use for it. */
  @NonNull
  public final TextView tvTermsAndCondition;

  /**
   * Takes the root plus eleven views; the five alias fields get no parameters of their own and are
   * assigned from the matching arguments at the end.
   */
  private SignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton createAccountButton, @NonNull EditText emailEditText,
      @NonNull EditText nameEditText, @NonNull EditText passwordEditText,
      @NonNull EditText phoneEditText, @NonNull ImageView closeImageView,
      @NonNull ProgressBar progressBar, @NonNull TextView textView26,
      @NonNull TextView facebookTextView, @NonNull SignInButton googleSignInButton,
      @NonNull TextView termsTextView) {
    this.rootView = rootView;
    this.createAccountButton = createAccountButton;
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.passwordEditText = passwordEditText;
    this.phoneEditText = phoneEditText;
    this.closeImageView = closeImageView;
    this.progressBar = progressBar;
    this.textView26 = textView26;
    this.facebookTextView = facebookTextView;
    this.googleSignInButton = googleSignInButton;
    this.termsTextView = termsTextView;
    this.edEmailSignUp = emailEditText;
    this.edNameSignUp = nameEditText;
    this.edPhNumber = phoneEditText;
    this.edPasswordSignUp = passwordEditText;
    this.tvTermsAndCondition = termsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout_ attributes have no container
    // to be resolved against, and the null parent is never passed to addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes inflate return the layout root itself, which bind must receive; attaching, if
    // asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // The labeled block sends each failed lookup to the shared throw; id is set before each
    // lookup, so it names the view that was not found. Lookups go in alphabetical order of id, so
    // a tree missing both ed_ph_number and tv_26 reports ed_ph_number.
    missingId: {
      id = R.id.btn_create_account_action;
      AppCompatButton createAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (createAccountButton == null) {
        break missingId;
      }

      id = R.id.ed_email_sign_up;
      EditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.ed_name_sign_up;
      EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
      if (nameEditText == null) {
        break missingId;
      }

      id = R.id.ed_password_sign_up;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.ed_ph_number;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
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

      id = R.id.tv_26;
      TextView textView26 = ViewBindings.findChildViewById(rootView, id);
      if (textView26 == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_with_facebook;
      TextView facebookTextView = ViewBindings.findChildViewById(rootView, id);
      if (facebookTextView == null) {
        break missingId;
      }

      id = R.id.tv_sign_up_with_google;
      // The lookup is generic, so if the view with this id is not a SignInButton, the assignment
      // throws ClassCastException instead of reaching the null check.
      SignInButton googleSignInButton = ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.tv_terms_and_condition;
      TextView termsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsTextView == null) {
        break missingId;
      }

      // Needs the root view itself to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new SignUpBinding((ConstraintLayout) rootView, createAccountButton, emailEditText,
          nameEditText, passwordEditText, phoneEditText, closeImageView, progressBar, textView26,
          facebookTextView, googleSignInButton, termsTextView);
    }
    // Resolves the int id to its full resource name, package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
