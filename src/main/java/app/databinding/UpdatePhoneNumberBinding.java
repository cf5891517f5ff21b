/*
 * Binds the seven required children of activity_update_user_phone_number, whose root is a
 * ConstraintLayout, to final fields. bind looks each id up in order, throws naming the first one
 * absent, and otherwise builds the object. The three-argument inflate creates the tree and calls
 * bind, and the one-argument inflate forwards to it with no parent and no attaching.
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

public final class UpdatePhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateAccountAction;

  @NonNull
  public final EditText edEmailSignUp;

  @NonNull
  public final EditText edNameSignUp;

  @NonNull
  public final EditText edPhNumber;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView tvTermsAndCondition;

  /**
   * Called only from bind, once all seven views have been found.
   */
  private UpdatePhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCreateAccountAction, @NonNull EditText edEmailSignUp,
      @NonNull EditText edNameSignUp, @NonNull EditText edPhNumber, @NonNull ImageView ivClosePage,
      @NonNull ProgressBar pgBar, @NonNull TextView tvTermsAndCondition) {
    this.rootView = rootView;
    this.btnCreateAccountAction = btnCreateAccountAction;
    this.edEmailSignUp = edEmailSignUp;
    this.edNameSignUp = edNameSignUp;
    this.edPhNumber = edPhNumber;
    this.ivClosePage = ivClosePage;
    this.pgBar = pgBar;
    this.tvTermsAndCondition = tvTermsAndCondition;
  }

  /**
   * Returns the root already typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, or the cast on the return line throws ClassCastException.
   */
  @NonNull
  public static UpdatePhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // A break skips the return and reaches the exception below the block.
    missingId: {
      id = R.id.btn_create_account_action;
      AppCompatButton btnCreateAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccountAction == null) {
        break missingId;
      }

      id = R.id.ed_email_sign_up;
      EditText edEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (edEmailSignUp == null) {
        break missingId;
      }

      id = R.id.ed_name_sign_up;
      EditText edNameSignUp = ViewBindings.findChildViewById(rootView, id);
      if (edNameSignUp == null) {
        break missingId;
      }

      id = R.id.ed_ph_number;
      EditText edPhNumber = ViewBindings.findChildViewById(rootView, id);
      if (edPhNumber == null) {
        break missingId;
      }

      id = R.id.iv_close_page;
      ImageView ivClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePage == null) {
        break missingId;
      }

      // The id pg_bar is also used by the eligibility bindings; each lookup searches only below
      // its own rootView, so each binding gets the view from its own tree.
      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      // Last lookup; if ed_ph_number and tv_terms_and_condition were both missing, only
      // ed_ph_number would be reported.
      id = R.id.tv_terms_and_condition;
      TextView tvTermsAndCondition = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndCondition == null) {
        break missingId;
      }

      return new UpdatePhoneNumberBinding((ConstraintLayout) rootView, btnCreateAccountAction,
          edEmailSignUp, edNameSignUp, edPhNumber, ivClosePage, pgBar, tvTermsAndCondition);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes null and false, so the root gets no LayoutParams from a parent and is attached to
   * nothing until the caller places it.
   */
  @NonNull
  public static UpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root as the layout's own root, which bind requires; parent
    // only lends LayoutParams.
    View root = inflater.inflate(R.layout.activity_update_user_phone_number, parent, false);
    // parent must be non-null whenever this branch runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
