/*
 * Holds typed references to the views of the make-offer layout, whose root is a ScrollView.
 * inflate builds the tree from R.layout.fragment_make_offer and passes the root to bind. bind
 * looks up each required child in a fixed order and throws, naming the first id it cannot find,
 * unless all are present. The constructor also copies many of the found views into a second set of
 * public fields with longer names. Each of those views is therefore reachable under two names that
 * refer to the same object. The scroll container is not looked up by id but taken to be the root
 * itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.prirevel.consumerapp.R;

/**
 * Instances come only from bind, called directly or through inflate. Every field is final, so both
 * names of an aliased view stay bound to one object for the instance's lifetime.
 */
public final class MakeOfferBinding implements ViewBinding {
  /**
   * Private; exposed through getRoot and also held, as the same object, in myScroll.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSend;

  @NonNull
  public final CircularRevealCardView cvImageCarContainer;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBackOne;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final ImageView ivEmotionText;

  /**
   * Typed as TextView even though its name begins like the image fields, so code using it must
   * treat it as text.
   */
  @NonNull
  public final TextView ivMsgItem;

  @NonNull
  public final LinearLayout llContainerPrice;

  @NonNull
  public final LinearLayout llMakeOffer;

  /**
   * Same object as rootView and getRoot(). bind takes it from the root instead of searching for it
   * by id.
   */
  @NonNull
  public final ScrollView myScroll;

  /**
   * A separate view from pgBarOne, bound from a different id. Its alias is progressBar, while
   * pgBarOne's alias is progressBarOne, so mixing the aliases up drives the wrong bar.
   */
  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final ProgressBar pgBarOne;

  @NonNull
  public final RelativeLayout rlOfferHistoryContainer;

  @NonNull
  public final RecyclerView rvListOfferHistory;

  @NonNull
  public final SeekBar sbPrice;

  @NonNull
  public final TextView tvDeclaration;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceValue;

  @NonNull
  public final TextView tvShowOfferHistory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final TextView tvYouOfferTitle;

  @NonNull
  public final TextView txtSeeAll;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  @NonNull
  public final View viewItemSeparator2;

  @NonNull
  public final View vwSeparatorItem;

  /** Same view as pgBarOne, under the name the screen reads. */
  @NonNull
  public final ProgressBar progressBarOne;

  /** Same view as ivEmotionText, under the name the screen reads. */
  @NonNull
  public final ImageView emotionImage;

  /** Same view as ivMsgItem, under the name the screen reads. */
  @NonNull
  public final TextView messageItemText;

  /** Same view as tvMinPrice, under the name the screen reads. */
  @NonNull
  public final TextView minPriceText;

  /** Same view as tvMaxPrice, under the name the screen reads. */
  @NonNull
  public final TextView maxPriceText;

  /** Same view as sbPrice, under the name the screen reads. */
  @NonNull
  public final SeekBar priceSeekBar;

  /** Same view as tvPriceValue, under the name the screen reads. */
  @NonNull
  public final TextView priceValueText;

  /** Same view as pgBar, under the name the screen reads. */
  @NonNull
  public final ProgressBar progressBar;

  /** Same view as btnSend, under the name the screen reads. */
  @NonNull
  public final AppCompatButton sendButton;

  /** Same view as llMakeOffer, under the name the screen reads. */
  @NonNull
  public final LinearLayout makeOfferContainer;

  /** Same view as tvYouOfferTitle, under the name the screen reads. */
  @NonNull
  public final TextView youOfferTitleText;

  /** Same view as ibBackOne, under the name the screen reads. */
  @NonNull
  public final ImageButton backButton;

  /** Same view as txtSeeAll, under the name the screen reads. */
  @NonNull
  public final TextView seeAllText;

  /** Same view as tvName, under the name the screen reads. */
  @NonNull
  public final TextView nameText;

  /** Same view as tvYear, under the name the screen reads. */
  @NonNull
  public final TextView yearText;

  /** Same view as tvPrice, under the name the screen reads. */
  @NonNull
  public final TextView priceText;

  /** Same view as ivCarImage, under the name the screen reads. */
  @NonNull
  public final ImageView carImage;

  /** Same view as rlOfferHistoryContainer, under the name the screen reads. */
  @NonNull
  public final RelativeLayout offerHistoryContainer;

  /**
   * Each alias is assigned the same argument as its short-named field, so every pair names a
   * single view. Fields with no alias, such as etName, etMobile, tvDetail and rvListOfferHistory,
   * are reachable under one name only.
   */
  private MakeOfferBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSend,
      @NonNull CircularRevealCardView cvImageCarContainer, @NonNull EditText etMobile,
      @NonNull EditText etName, @NonNull ImageButton ibBackOne, @NonNull ImageView ivCarImage,
      @NonNull ImageView ivEmotionText, @NonNull TextView ivMsgItem,
      @NonNull LinearLayout llContainerPrice, @NonNull LinearLayout llMakeOffer,
      @NonNull ScrollView myScroll, @NonNull ProgressBar pgBar, @NonNull ProgressBar pgBarOne,
      @NonNull RelativeLayout rlOfferHistoryContainer, @NonNull RecyclerView rvListOfferHistory,
      @NonNull SeekBar sbPrice, @NonNull TextView tvDeclaration, @NonNull TextView tvDetail,
      @NonNull TextView tvMaxPrice, @NonNull TextView tvMinPrice, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel, @NonNull TextView tvPriceValue,
      @NonNull TextView tvShowOfferHistory, @NonNull TextView tvTitle, @NonNull TextView tvYear,
      @NonNull TextView tvYouOfferTitle, @NonNull TextView txtSeeAll, @NonNull View v1,
      @NonNull View v2, @NonNull View viewItemSeparator2, @NonNull View vwSeparatorItem) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.sendButton = btnSend;
    this.cvImageCarContainer = cvImageCarContainer;
    this.etMobile = etMobile;
    this.etName = etName;
    this.ibBackOne = ibBackOne;
    this.backButton = ibBackOne;
    this.ivCarImage = ivCarImage;
    this.carImage = ivCarImage;
    this.ivEmotionText = ivEmotionText;
    this.emotionImage = ivEmotionText;
    this.ivMsgItem = ivMsgItem;
    this.messageItemText = ivMsgItem;
    this.llContainerPrice = llContainerPrice;
    this.llMakeOffer = llMakeOffer;
    this.makeOfferContainer = llMakeOffer;
    this.myScroll = myScroll;
    this.pgBar = pgBar;
    // pgBar feeds progressBar and pgBarOne feeds progressBarOne. Keeping each assignment next to
    // its source stops the two similarly named bars from being crossed.
    this.progressBar = pgBar;
    this.pgBarOne = pgBarOne;
    this.progressBarOne = pgBarOne;
    this.rlOfferHistoryContainer = rlOfferHistoryContainer;
    this.offerHistoryContainer = rlOfferHistoryContainer;
    this.rvListOfferHistory = rvListOfferHistory;
    this.sbPrice = sbPrice;
    this.priceSeekBar = sbPrice;
    this.tvDeclaration = tvDeclaration;
    this.tvDetail = tvDetail;
    this.tvMaxPrice = tvMaxPrice;
    this.maxPriceText = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.minPriceText = tvMinPrice;
    this.tvName = tvName;
    this.nameText = tvName;
    this.tvPrice = tvPrice;
    this.priceText = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceValue = tvPriceValue;
    this.priceValueText = tvPriceValue;
    this.tvShowOfferHistory = tvShowOfferHistory;
    this.tvTitle = tvTitle;
    this.tvYear = tvYear;
    this.yearText = tvYear;
    this.tvYouOfferTitle = tvYouOfferTitle;
    this.youOfferTitleText = tvYouOfferTitle;
    this.txtSeeAll = txtSeeAll;
    this.seeAllText = txtSeeAll;
    this.v1 = v1;
    this.v2 = v2;
    this.viewItemSeparator2 = viewItemSeparator2;
    this.vwSeparatorItem = vwSeparatorItem;
  }

  /**
   * Narrows the return type from View to ScrollView through a covariant override; the object
   * returned is also the one held in myScroll.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can make layout params for it, while false defers
    // attaching to the step below.
    View root = inflater.inflate(R.layout.fragment_make_offer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws NullPointerException, through bind, if the inflated layout lacks any required view.
    return bind(root);
  }

  @NonNull
  public static MakeOfferBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure path can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the failed id. Lookups stop at the first miss, so only the earliest absent view in this
    // order is reported.
    missingId: {
      id = R.id.btn_send;
      // findChildViewById returns null when nothing has the id. A view of the wrong class under
      // the right id instead throws ClassCastException at this assignment.
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.cv_image_car_container;
      // The found view must be a CircularRevealCardView, not just any card, or the assignment
      // fails with ClassCastException.
      CircularRevealCardView cvImageCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageCarContainer == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_back_one;
      ImageButton ibBackOne = ViewBindings.findChildViewById(rootView, id);
      if (ibBackOne == null) {
        break missingId;
      }

      id = R.id.iv_car_image;
      ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.iv_emotion_text;
      ImageView ivEmotionText = ViewBindings.findChildViewById(rootView, id);
      if (ivEmotionText == null) {
        break missingId;
      }

      id = R.id.iv_msg_item;
      // The view under this id must be a TextView for the generic cast to succeed.
      TextView ivMsgItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgItem == null) {
        break missingId;
      }

      id = R.id.ll_container_price;
      LinearLayout llContainerPrice = ViewBindings.findChildViewById(rootView, id);
      if (llContainerPrice == null) {
        break missingId;
      }

      id = R.id.ll_make_offer;
      LinearLayout llMakeOffer = ViewBindings.findChildViewById(rootView, id);
      if (llMakeOffer == null) {
        break missingId;
      }

      // The root is used as the scroll field without a lookup or null check. A root that is not a
      // ScrollView fails here with ClassCastException before the remaining lookups run. id still
      // holds ll_make_offer at this point, but nothing reads it on this path.
      ScrollView myScroll = (ScrollView) rootView;

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      // Bound under a different id than pg_bar above, so the two ProgressBars are separate views.
      id = R.id.pg_bar_0ne;
      ProgressBar pgBarOne = ViewBindings.findChildViewById(rootView, id);
      if (pgBarOne == null) {
        break missingId;
      }

      id = R.id.rl_offer_history_container;
      RelativeLayout rlOfferHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlOfferHistoryContainer == null) {
        break missingId;
      }

      id = R.id.rv_list_offer_history;
      // Only found here; bind sets no adapter or layout manager on it.
      RecyclerView rvListOfferHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvListOfferHistory == null) {
        break missingId;
      }

      id = R.id.sb_price;
      // Only found here; bind sets no range, progress or listener, leaving those to the layout and
      // to the code that uses the binding.
      SeekBar sbPrice = ViewBindings.findChildViewById(rootView, id);
      if (sbPrice == null) {
        break missingId;
      }

      id = R.id.tv_declaration;
      TextView tvDeclaration = ViewBindings.findChildViewById(rootView, id);
      if (tvDeclaration == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_max_price;
      TextView tvMaxPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPrice == null) {
        break missingId;
      }

      id = R.id.tv_min_price;
      TextView tvMinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPrice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_value;
      TextView tvPriceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceValue == null) {
        break missingId;
      }

      id = R.id.tv_show_offer_history;
      TextView tvShowOfferHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvShowOfferHistory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.tv_you_offer_title;
      TextView tvYouOfferTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYouOfferTitle == null) {
        break missingId;
      }

      id = R.id.txt_see_all;
      TextView txtSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSeeAll == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.view_item_separator_2;
      View viewItemSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (viewItemSeparator2 == null) {
        break missingId;
      }

      id = R.id.vw_separator_item;
      View vwSeparatorItem = ViewBindings.findChildViewById(rootView, id);
      if (vwSeparatorItem == null) {
        break missingId;
      }

      // The root is cast again for the first argument, and myScroll holds that same object, so the
      // first and twelfth arguments are identical. The order must match the constructor exactly,
      // because many neighbouring parameters share a type and a swap would still compile.
      return new MakeOfferBinding((ScrollView) rootView, btnSend, cvImageCarContainer, etMobile,
          etName, ibBackOne, ivCarImage, ivEmotionText, ivMsgItem, llContainerPrice, llMakeOffer,
          myScroll, pgBar, pgBarOne, rlOfferHistoryContainer, rvListOfferHistory, sbPrice,
          tvDeclaration, tvDetail, tvMaxPrice, tvMinPrice, tvName, tvPrice, tvPriceLabel,
          tvPriceValue, tvShowOfferHistory, tvTitle, tvYear, tvYouOfferTitle, txtSeeAll, v1, v2,
          viewItemSeparator2, vwSeparatorItem);
    }
    // getResourceName gives the package:type/entry form of the id held at the break. For example,
    // a missing sb_price yields a message ending in id/sb_price.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException carrying that resource name, not as a null
    // field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
