/*
 * Inflates or binds the eligibility question layout, whose root is a CoordinatorLayout, and
 * exposes eleven of its children as typed final fields. inflate builds the tree and delegates to
 * bind, which resolves each child by id in a fixed order and hands them to the private constructor
 * in one call. A missing id stops binding at the first failure with a NullPointerException naming
 * that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class EligibilityQuestionTypeTwoBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final ProgressBar pgBarValue;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvTitle;

  private EligibilityQuestionTypeTwoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etPrice, @NonNull ImageButton ibBack, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llBtm, @NonNull ProgressBar pgBar, @NonNull ProgressBar pgBarValue,
      @NonNull TextView textView14, @NonNull TextView textView23, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.constraintLayout = constraintLayout;
    this.etPrice = etPrice;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.llBtm = llBtm;
    this.pgBar = pgBar;
    this.pgBarValue = pgBarValue;
    this.textView14 = textView14;
    this.textView23 = textView23;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EligibilityQuestionTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params from parent
    // while still returning the inflated root. With true it would return parent, which bind could
    // not cast to CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_eligibilty_question_type_two, parent, false);
    // parent may be null only when attachToParent is false; null with true throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a child is missing, the exception is thrown with the new view
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static EligibilityQuestionTypeTwoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Any null lookup breaks out of this block with id still holding the failing id, skipping the
    // return, and later ids are never checked; e.g. if ib_back and tv_title are both absent, only
    // ib_back is reported.
    missingId: {
      id = R.id.btn_continue;
      // The lookup result is cast to the variable type, so a view with this id but of another
      // class throws ClassCastException rather than breaking out.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout llBtm = ViewBindings.findChildViewById(rootView, id);
      if (llBtm == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.pg_bar_value;
      ProgressBar pgBarValue = ViewBindings.findChildViewById(rootView, id);
      if (pgBarValue == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast needs the root to be the
      // CoordinatorLayout itself, not a parent of it.
      return new EligibilityQuestionTypeTwoBinding((CoordinatorLayout) rootView, btnContinue,
          constraintLayout, etPrice, ibBack, ibClose, llBtm, pgBar, pgBarValue, textView14,
          textView23, tvTitle);
    }
    // Only the failure path converts id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
