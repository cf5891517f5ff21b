/*
 * Holds the ten required child views of the fragment_eligibilty_question layout, together with its
 * CoordinatorLayout root, as final fields. inflate builds the tree from that layout and passes its
 * root to bind; bind searches for each view in a fixed order and either returns a complete binding
 * or throws naming the first view it could not find. The object keeps no other state, and every
 * reference is fixed when it is constructed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class EligibilityQuestionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnNo;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClose;

  /**
   * pgBar and pgBarValue come from separate ids, pg_bar and pg_bar_value, and are looked up
   * independently.
   */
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

  /**
   * Only bind calls this, after checking every argument for null.
   */
  private EligibilityQuestionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnNo, @NonNull AppCompatButton btnYes,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibClose, @NonNull ProgressBar pgBar, @NonNull ProgressBar pgBarValue,
      @NonNull TextView textView14, @NonNull TextView textView23, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.constraintLayout = constraintLayout;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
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

  /**
   * rootView must be the layout's CoordinatorLayout root; any other root type fails the cast on
   * the return line even when all ten children exist.
   */
  @NonNull
  public static EligibilityQuestionBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // A break from this labelled block skips the return and falls through to the exception below
    // it.
    missingId: {
      id = R.id.btn_no;
      // Null means no descendant of rootView carries btn_no; a match whose type is not
      // AppCompatButton fails the implicit cast instead.
      AppCompatButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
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

      // Last lookup; an earlier missing id ends the search, so the error names only the first
      // absent view, for example btn_yes if btn_yes and tv_title were both missing.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EligibilityQuestionBinding((CoordinatorLayout) rootView, btnNo, btnYes,
          constraintLayout, ibBack, ibClose, pgBar, pgBarValue, textView14, textView23, tvTitle);
    }
    // Converts the numeric id of the failed lookup into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Requires a non-null parent when attachToParent is true, because the root is added to it.
   */
  @NonNull
  public static EligibilityQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value that bind needs, while
    // parent still lends its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_eligibilty_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
