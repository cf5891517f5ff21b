/*
 * Binds the price-update layout, rooted in a CoordinatorLayout, to final fields for its buttons,
 * price input, seek bar, text labels, images, containers and scroll view. inflate builds the tree
 * from the layout resource and passes its root to bind. bind finds each of 29 required children by
 * id in a fixed order and hands them all to the private constructor in a single call. The first id
 * that yields null aborts binding with a NullPointerException naming that resource, so callers get
 * either a complete binding or an exception. Fields are assigned once, which ties each binding to
 * the tree it was built from.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class UpdatePriceBinding implements ViewBinding {
  /**
   * The view passed to bind and returned by getRoot; all looked-up children are found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdatePrice;

  @NonNull
  public final ConstraintLayout clCarInfo;

  @NonNull
  public final ConstraintLayout containerCell;

  @NonNull
  public final EditText etPrice;

  @NonNull
  public final ImageView ivArrowItem;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound from R.id.iv_msg_item as a TextView. This field and msgItemTitle are named without the
   * id's iv_ prefix, so search the layout by id, not by field name.
   */
  @NonNull
  public final TextView msgItem;

  @NonNull
  public final TextView msgItemTitle;

  @NonNull
  public final ImageView needHelpImg;

  @NonNull
  public final LinearLayout llBtm;

  @NonNull
  public final LinearLayout llContainerPrice;

  /**
   * Declared as a RelativeLayout, so the view with R.id.ll_updated_price must be a RelativeLayout
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final RelativeLayout llUpdatedPrice;

  @NonNull
  public final NestedScrollView nsvMain;

  @NonNull
  public final ProgressBar pgBarCarDetails;

  @NonNull
  public final RelativeLayout rlNeedHelpContainer;

  @NonNull
  public final SeekBar sbPrice;

  @NonNull
  public final TextView tvAskingPriceLabel;

  @NonNull
  public final TextView tvCarName;

  /**
   * An ImageView bound from R.id.tv_emotion_text; the declared type, not the tv prefix, decides
   * which calls it accepts.
   */
  @NonNull
  public final ImageView tvEmotionText;

  @NonNull
  public final TextView tvNeedHelpTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceSubLbl;

  @NonNull
  public final TextView tvSellFastLbl;

  @NonNull
  public final TextView tvSellLateLbl;

  /**
   * A separate view from tvSellLateLbl, bound from its own id, tv_sell_medium_tv_sell_late_lbl.
   */
  @NonNull
  public final TextView tvSellMediumTvSellLateLbl;

  @NonNull
  public final TextView tvSetPriceLabel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdatedPrice;

  @NonNull
  public final View view2;

  /**
   * Called only from bind. Thirteen parameters are TextViews and several others share a type, so
   * swapping two neighbours here or in the call would still compile but bind the wrong views. Keep
   * the order of bind's call and this signature aligned.
   */
  private UpdatePriceBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnUpdatePrice, @NonNull ConstraintLayout clCarInfo,
      @NonNull ConstraintLayout containerCell, @NonNull EditText etPrice,
      @NonNull ImageView ivArrowItem, @NonNull ImageView ivBack, @NonNull TextView msgItem,
      @NonNull TextView msgItemTitle, @NonNull ImageView needHelpImg, @NonNull LinearLayout llBtm,
      @NonNull LinearLayout llContainerPrice, @NonNull RelativeLayout llUpdatedPrice,
      @NonNull NestedScrollView nsvMain, @NonNull ProgressBar pgBarCarDetails,
      @NonNull RelativeLayout rlNeedHelpContainer, @NonNull SeekBar sbPrice,
      @NonNull TextView tvAskingPriceLabel, @NonNull TextView tvCarName,
      @NonNull ImageView tvEmotionText, @NonNull TextView tvNeedHelpTitle,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceSubLbl, @NonNull TextView tvSellFastLbl,
      @NonNull TextView tvSellLateLbl, @NonNull TextView tvSellMediumTvSellLateLbl,
      @NonNull TextView tvSetPriceLabel, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdatedPrice, @NonNull View view2) {
    this.rootView = rootView;
    this.btnUpdatePrice = btnUpdatePrice;
    this.clCarInfo = clCarInfo;
    this.containerCell = containerCell;
    this.etPrice = etPrice;
    this.ivArrowItem = ivArrowItem;
    this.ivBack = ivBack;
    this.msgItem = msgItem;
    this.msgItemTitle = msgItemTitle;
    this.needHelpImg = needHelpImg;
    this.llBtm = llBtm;
    this.llContainerPrice = llContainerPrice;
    this.llUpdatedPrice = llUpdatedPrice;
    this.nsvMain = nsvMain;
    this.pgBarCarDetails = pgBarCarDetails;
    this.rlNeedHelpContainer = rlNeedHelpContainer;
    this.sbPrice = sbPrice;
    this.tvAskingPriceLabel = tvAskingPriceLabel;
    this.tvCarName = tvCarName;
    this.tvEmotionText = tvEmotionText;
    this.tvNeedHelpTitle = tvNeedHelpTitle;
    this.tvPrice = tvPrice;
    this.tvPriceSubLbl = tvPriceSubLbl;
    this.tvSellFastLbl = tvSellFastLbl;
    this.tvSellLateLbl = tvSellLateLbl;
    this.tvSellMediumTvSellLateLbl = tvSellMediumTvSellLateLbl;
    this.tvSetPriceLabel = tvSetPriceLabel;
    this.tvTitle = tvTitle;
    this.tvUpdatedPrice = tvUpdatedPrice;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the inflated CoordinatorLayout rather
    // than parent, while parent, when given, still supplies layout params; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_update_price, parent, false);
    // A null parent with attachToParent true throws NullPointerException here, before any binding.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing child throws with the view already added to
    // parent.
    return bind(root);
  }

  /**
   * Expects a CoordinatorLayout root with all 29 ids among its descendants; it works on a tree
   * from inflate or on any other tree with those ids.
   */
  @NonNull
  public static UpdatePriceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The labeled block gives a single failure exit: each null lookup breaks out with id naming
    // the failing view and skips the constructor call. Checks run top to bottom, so with et_price
    // and tv_title both absent, only et_price is reported and the rest are never looked up.
    missingId: {
      id = R.id.btn_update_price;
      // findChildViewById returns its result cast to the variable's type, so a view with this id
      // but of an unrelated class throws ClassCastException instead of taking the break.
      AppCompatButton btnUpdatePrice = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdatePrice == null) {
        break missingId;
      }

      id = R.id.cl_car_info;
      ConstraintLayout clCarInfo = ViewBindings.findChildViewById(rootView, id);
      if (clCarInfo == null) {
        break missingId;
      }

      id = R.id.containerCell;
      ConstraintLayout containerCell = ViewBindings.findChildViewById(rootView, id);
      if (containerCell == null) {
        break missingId;
      }

      id = R.id.et_price;
      EditText etPrice = ViewBindings.findChildViewById(rootView, id);
      if (etPrice == null) {
        break missingId;
      }

      id = R.id.iv_arrow_item;
      ImageView ivArrowItem = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowItem == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_msg_item;
      // The variable type, not the id prefix, sets the cast: the view with iv_msg_item must be a
      // TextView, and the same holds for iv_msg_item_title below.
      TextView msgItem = ViewBindings.findChildViewById(rootView, id);
      if (msgItem == null) {
        break missingId;
      }

      id = R.id.iv_msg_item_title;
      TextView msgItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (msgItemTitle == null) {
        break missingId;
      }

      id = R.id.iv_need_help_img;
      ImageView needHelpImg = ViewBindings.findChildViewById(rootView, id);
      if (needHelpImg == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout llBtm = ViewBindings.findChildViewById(rootView, id);
      if (llBtm == null) {
        break missingId;
      }

      id = R.id.ll_container_price;
      LinearLayout llContainerPrice = ViewBindings.findChildViewById(rootView, id);
      if (llContainerPrice == null) {
        break missingId;
      }

      id = R.id.ll_updated_price;
      RelativeLayout llUpdatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (llUpdatedPrice == null) {
        break missingId;
      }

      id = R.id.nsv_main;
      // Views nested inside this scroll view are still found by the other lookups, since the
      // search covers the whole subtree under the root.
      NestedScrollView nsvMain = ViewBindings.findChildViewById(rootView, id);
      if (nsvMain == null) {
        break missingId;
      }

      id = R.id.pg_bar_car_details;
      ProgressBar pgBarCarDetails = ViewBindings.findChildViewById(rootView, id);
      if (pgBarCarDetails == null) {
        break missingId;
      }

      id = R.id.rl_need_help_container;
      RelativeLayout rlNeedHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlNeedHelpContainer == null) {
        break missingId;
      }

      id = R.id.sb_price;
      SeekBar sbPrice = ViewBindings.findChildViewById(rootView, id);
      if (sbPrice == null) {
        break missingId;
      }

      id = R.id.tv_asking_price_label;
      TextView tvAskingPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAskingPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_car_name;
      TextView tvCarName = ViewBindings.findChildViewById(rootView, id);
      if (tvCarName == null) {
        break missingId;
      }

      id = R.id.tv_emotion_text;
      // Assigned to an ImageView, so the layout's tv_emotion_text view must be an ImageView or a
      // subclass.
      ImageView tvEmotionText = ViewBindings.findChildViewById(rootView, id);
      if (tvEmotionText == null) {
        break missingId;
      }

      id = R.id.tv_need_help_title;
      TextView tvNeedHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_sub_lbl;
      TextView tvPriceSubLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceSubLbl == null) {
        break missingId;
      }

      id = R.id.tv_sell_fast_lbl;
      TextView tvSellFastLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSellFastLbl == null) {
        break missingId;
      }

      id = R.id.tv_sell_late_lbl;
      TextView tvSellLateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSellLateLbl == null) {
        break missingId;
      }

      id = R.id.tv_sell_medium_tv_sell_late_lbl;
      TextView tvSellMediumTvSellLateLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvSellMediumTvSellLateLbl == null) {
        break missingId;
      }

      id = R.id.tv_set_price_label;
      TextView tvSetPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSetPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_updated_price;
      TextView tvUpdatedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedPrice == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast requires the root itself to be a
      // CoordinatorLayout.
      return new UpdatePriceBinding((CoordinatorLayout) rootView, btnUpdatePrice, clCarInfo,
          containerCell, etPrice, ivArrowItem, ivBack, msgItem, msgItemTitle, needHelpImg, llBtm,
          llContainerPrice, llUpdatedPrice, nsvMain, pgBarCarDetails, rlNeedHelpContainer, sbPrice,
          tvAskingPriceLabel, tvCarName, tvEmotionText, tvNeedHelpTitle, tvPrice, tvPriceSubLbl,
          tvSellFastLbl, tvSellLateLbl, tvSellMediumTvSellLateLbl, tvSetPriceLabel, tvTitle,
          tvUpdatedPrice, view2);
    }
    // getResourceName maps the numeric id to its full resource name so the exception message names
    // the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
