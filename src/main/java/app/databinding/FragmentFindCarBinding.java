/*
 * Binds the find-car screen layout. inflate builds it from R.layout.fragment_find_car, and bind
 * finds eighteen children by id, one of which is wrapped in a nested SpecFilterBinding; all are
 * stored in final fields with the RelativeLayout root. Three public fields, findCarAttributes,
 * progressBar and etMessage, point at the same objects as findCarAttributesInclude, pgBarCir and
 * etTxtMeg. Lookups run top to bottom, and the first absent id ends binding with a
 * NullPointerException. The nested binding is created partway through: after barrier3, btn_submit
 * and et_txt_meg, and before iv_artwork.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prirevel.consumerapp.R;

public final class FragmentFindCarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Barrier barrier3;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final EditText etTxtMeg;

  /**
   * Built in bind by passing the view found under find_car_attributes_include to
   * SpecFilterBinding.bind.
   */
  @NonNull
  public final SpecFilterBinding findCarAttributesInclude;

  @NonNull
  public final ImageView ivArtwork;

  @NonNull
  public final ImageView ivBgTop;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View kiloMenterAndRegion;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final ProgressBar pgBarCir;

  /** The find-car screen reads these views under these names (the same objects). */
  @NonNull
  public final SpecFilterBinding findCarAttributes;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView tvAddition;

  @NonNull
  public final TextView tvAdditionOp;

  @NonNull
  public final TextView tvFindCar;

  @NonNull
  public final TextView tvFindCarDesc;

  @NonNull
  public final View view;

  @NonNull
  public final View view4;

  /**
   * Several parameters share a type (ImageView, TextView, View), so reordering them here or in the
   * call at the end of bind would still compile but would silently swap views. The three alias
   * fields have no parameters of their own and are filled from their sources.
   */
  private FragmentFindCarBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier3,
      @NonNull AppCompatButton btnSubmit, @NonNull EditText etTxtMeg,
      @NonNull SpecFilterBinding findCarAttributesInclude, @NonNull ImageView ivArtwork,
      @NonNull ImageView ivBgTop, @NonNull ImageView ivClose, @NonNull View kiloMenterAndRegion,
      @NonNull LinearLayout llBtm, @NonNull NestedScrollView nsv, @NonNull ProgressBar pgBarCir,
      @NonNull ShimmerFrameLayout shimmer, @NonNull TextView tvAddition,
      @NonNull TextView tvAdditionOp, @NonNull TextView tvFindCar, @NonNull TextView tvFindCarDesc,
      @NonNull View view, @NonNull View view4) {
    this.rootView = rootView;
    this.barrier3 = barrier3;
    this.btnSubmit = btnSubmit;
    this.etTxtMeg = etTxtMeg;
    this.findCarAttributesInclude = findCarAttributesInclude;
    this.ivArtwork = ivArtwork;
    this.ivBgTop = ivBgTop;
    this.ivClose = ivClose;
    this.kiloMenterAndRegion = kiloMenterAndRegion;
    this.llBtm = llBtm;
    this.nsv = nsv;
    this.pgBarCir = pgBarCir;
    this.findCarAttributes = findCarAttributesInclude;
    // progressBar and pgBarCir are the same ProgressBar, so showing or hiding it through either
    // name affects the one view.
    this.progressBar = pgBarCir;
    this.etMessage = etTxtMeg;
    this.shimmer = shimmer;
    this.tvAddition = tvAddition;
    this.tvAdditionOp = tvAdditionOp;
    this.tvFindCar = tvFindCar;
    this.tvFindCarDesc = tvFindCarDesc;
    this.view = view;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. When attachToParent
    // is true, the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_find_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindCarBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.barrier3;
      Barrier barrier3 = ViewBindings.findChildViewById(rootView, id);
      if (barrier3 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_txt_meg;
      EditText etTxtMeg = ViewBindings.findChildViewById(rootView, id);
      if (etTxtMeg == null) {
        break missingId;
      }

      id = R.id.find_car_attributes_include;
      // Found as a plain View because the include is bound by its own class next. The null check
      // here covers only the include's root, not the views inside it.
      View findCarAttributesInclude = ViewBindings.findChildViewById(rootView, id);
      if (findCarAttributesInclude == null) {
        break missingId;
      }
      // Any exception from SpecFilterBinding.bind leaves this method directly, skipping the
      // missingId handler below, and the remaining lookups do not run.
      SpecFilterBinding binding_findCarAttributesInclude = SpecFilterBinding.bind(findCarAttributesInclude);

      id = R.id.iv_artwork;
      ImageView ivArtwork = ViewBindings.findChildViewById(rootView, id);
      if (ivArtwork == null) {
        break missingId;
      }

      id = R.id.iv_bg_top;
      ImageView ivBgTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTop == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.kiloMenterAndRegion;
      View kiloMenterAndRegion = ViewBindings.findChildViewById(rootView, id);
      if (kiloMenterAndRegion == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout llBtm = ViewBindings.findChildViewById(rootView, id);
      if (llBtm == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.pg_bar_cir;
      ProgressBar pgBarCir = ViewBindings.findChildViewById(rootView, id);
      if (pgBarCir == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.tv_addition;
      TextView tvAddition = ViewBindings.findChildViewById(rootView, id);
      if (tvAddition == null) {
        break missingId;
      }

      id = R.id.tv_addition_op;
      TextView tvAdditionOp = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionOp == null) {
        break missingId;
      }

      id = R.id.tv_find_car;
      TextView tvFindCar = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCar == null) {
        break missingId;
      }

      id = R.id.tv_find_car_desc;
      TextView tvFindCarDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFindCarDesc == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup succeeds. A root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new FragmentFindCarBinding((RelativeLayout) rootView, barrier3, btnSubmit, etTxtMeg,
          binding_findCarAttributesInclude, ivArtwork, ivBgTop, ivClose, kiloMenterAndRegion, llBtm,
          nsv, pgBarCir, shimmer, tvAddition, tvAdditionOp, tvFindCar, tvFindCarDesc, view, view4);
    }
    // For example, if tv_addition and view4 are both absent, id was last set to tv_addition before
    // the break, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
