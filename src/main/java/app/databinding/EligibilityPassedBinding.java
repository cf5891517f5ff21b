/*
 * Wraps the views of the fragment_eligibilty_passed layout in one object, so a screen reaches them
 * through typed final fields instead of repeated lookups. Callers either call inflate, which
 * creates the view tree and hands its root to bind, or call bind directly on a tree that already
 * exists. bind looks up each of the seventeen required children in a fixed order, stops at the
 * first one absent and throws an exception naming it, and builds the binding only when all are
 * found. Two extra fields, btnSubmit and progressBar, hold the same objects as btnContinue and
 * pgBar.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class EligibilityPassedBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvDownPayment;

  @NonNull
  public final TextView tvDownPaymentLbl;

  @NonNull
  public final TextView tvForLbl;

  @NonNull
  public final TextView tvMonthlyInst;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLbl;

  @NonNull
  public final TextView tvYears;

  /** Same view as btnContinue, under the name the screen reads. */
  @NonNull
  public final AppCompatButton btnSubmit;

  /** Same view as pgBar, under the name the screen reads. */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor stores the references it is given and creates nothing.
   */
  private EligibilityPassedBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnContinue, @NonNull ConstraintLayout constraintLayout,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageButton ibClose,
      @NonNull ImageView imageView3, @NonNull LinearLayout llBtm, @NonNull ProgressBar pgBar,
      @NonNull TextView textView25, @NonNull TextView textView6, @NonNull TextView tvDownPayment,
      @NonNull TextView tvDownPaymentLbl, @NonNull TextView tvForLbl,
      @NonNull TextView tvMonthlyInst, @NonNull TextView tvNote, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalLbl, @NonNull TextView tvYears) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    // btnSubmit and btnContinue now point to one button, so a listener, text or enabled state set
    // through either name is seen through the other.
    this.btnSubmit = btnContinue;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.ibClose = ibClose;
    this.imageView3 = imageView3;
    this.llBtm = llBtm;
    this.pgBar = pgBar;
    // Likewise progressBar and pgBar are one ProgressBar, and showing or hiding it under one name
    // changes it under both.
    this.progressBar = pgBar;
    this.textView25 = textView25;
    this.textView6 = textView6;
    this.tvDownPayment = tvDownPayment;
    this.tvDownPaymentLbl = tvDownPaymentLbl;
    this.tvForLbl = tvForLbl;
    this.tvMonthlyInst = tvMonthlyInst;
    this.tvNote = tvNote;
    this.tvTotal = tvTotal;
    this.tvTotalLbl = tvTotalLbl;
    this.tvYears = tvYears;
  }

  /**
   * Narrows the ViewBinding return type from View to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be this layout's root, a CoordinatorLayout, or the cast on the
   * return line throws ClassCastException even after every lookup has succeeded.
   */
  @NonNull
  public static EligibilityPassedBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, and the success path returns from
    // inside it, so the lines after the block run only when a view is missing.
    missingId: {
      id = R.id.btn_continue;
      // findChildViewById returns null when no view below rootView has this id; because the
      // generic result is assigned to AppCompatButton, a view of another type under this id fails
      // with ClassCastException instead of null.
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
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

      id = R.id.textView25;
      TextView textView25 = ViewBindings.findChildViewById(rootView, id);
      if (textView25 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_down_payment;
      TextView tvDownPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPayment == null) {
        break missingId;
      }

      id = R.id.tv_down_payment_lbl;
      TextView tvDownPaymentLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvDownPaymentLbl == null) {
        break missingId;
      }

      id = R.id.tv_for_lbl;
      TextView tvForLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvForLbl == null) {
        break missingId;
      }

      id = R.id.tv_monthly_inst;
      TextView tvMonthlyInst = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyInst == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_total_lbl;
      TextView tvTotalLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLbl == null) {
        break missingId;
      }

      // Lookups run in declaration order, so only the first missing id is reported: if tv_note and
      // tv_years were both absent, the message would name tv_note and tv_years would never be
      // searched.
      id = R.id.tv_years;
      TextView tvYears = ViewBindings.findChildViewById(rootView, id);
      if (tvYears == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null views.
      return new EligibilityPassedBinding((CoordinatorLayout) rootView, btnContinue,
          constraintLayout, constraintLayout2, ibClose, imageView3, llBtm, pgBar, textView25,
          textView6, tvDownPayment, tvDownPaymentLbl, tvForLbl, tvMonthlyInst, tvNote, tvTotal,
          tvTotalLbl, tvYears);
    }
    // id still holds the lookup that failed; getResourceName turns it into the package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so a caller that wants to handle a
    // layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * When attachToParent is true, parent must be non-null, since it receives the new view.
   */
  @NonNull
  public static EligibilityPassedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout root as the return value, which bind must receive,
    // while parent still supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.fragment_eligibilty_passed, parent, false);
    if (attachToParent) {
      // Adding here rather than through inflate leaves root as the layout's own root instead of
      // the parent, so bind still gets the right view.
      parent.addView(root);
    }
    return bind(root);
  }
}
