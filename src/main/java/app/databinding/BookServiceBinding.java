/*
 * Gathers every view that the book-service layout needs into final, typed fields, resolved once
 * from an inflated R.layout.fragment_book_service. inflate builds the view tree and passes its
 * root to bind. bind looks up each child id in a fixed order and then either calls the private
 * constructor with all the references or throws, naming the first id it could not find. The
 * included sub-layout is wrapped in its own CarDetailsBinding rather than held as a view. Three
 * extra fields reuse views already stored under other names, so no extra lookups are needed for
 * them.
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
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prirevel.consumerapp.R;

/**
 * Only bind creates instances, through the private constructor, and only after every lookup has
 * succeeded, so each public field is final and non-null for the life of the binding.
 */
public final class BookServiceBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to RelativeLayout; it stays private and is exposed
   * only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Barrier draws nothing, but a layout without barrier3 still fails bind like any other missing
   * view.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * This holds a nested binding rather than a view; its own fields come from
   * CarDetailsBinding.bind applied to the included layout's root.
   */
  @NonNull
  public final CarDetailsBinding carAttributes;

  @NonNull
  public final AppCompatButton bookNowButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText mobileInput;

  /**
   * btnsGroup, completedGroup and dataGroup are ConstraintLayout Group helpers, and a Group
   * applies its visibility to every view it references, so changing one Group can show or hide
   * several children at once.
   */
  @NonNull
  public final Group btnsGroup;

  @NonNull
  public final Group completedGroup;

  @NonNull
  public final Group dataGroup;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView arrowItemImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ImageView needHelpImage;

  /**
   * This is held as a plain View, so only View methods are available through it without a cast.
   */
  @NonNull
  public final View kiloMeterRegionDivider;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar circularProgressBar;

  @NonNull
  public final RelativeLayout needHelpContainer;

  /**
   * Only the reference is stored here; nothing in this class starts or stops the shimmer
   * animation.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ToggleButton arrowToggle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView longDescText;

  @NonNull
  public final TextView needHelpTitle;

  @NonNull
  public final TextView prepaymentText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView priceBText;

  @NonNull
  public final TextView startsFromText;

  @NonNull
  public final TextView startsFromBText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View thirdDivider;

  @NonNull
  public final TextView actionText;

  // The names the screen reads, bound to the same views as the fields above.

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView tvInfo;

  /**
   * The constructor stores the references without checking them, relying on bind to have rejected
   * any null; the alias fields take no parameters of their own.
   */
  private BookServiceBinding(@NonNull RelativeLayout rootView, @NonNull Barrier barrier,
      @NonNull CarDetailsBinding carAttributes, @NonNull AppCompatButton bookNowButton,
      @NonNull AppCompatButton submitButton, @NonNull EditText emailInput,
      @NonNull EditText mobileInput, @NonNull Group btnsGroup, @NonNull Group completedGroup,
      @NonNull Group dataGroup, @NonNull ImageButton backButton, @NonNull ImageView arrowItemImage,
      @NonNull ImageView iconImage, @NonNull ImageView needHelpImage,
      @NonNull View kiloMeterRegionDivider, @NonNull LinearLayout bottomLayout,
      @NonNull NestedScrollView scrollView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar circularProgressBar, @NonNull RelativeLayout needHelpContainer,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull ToggleButton arrowToggle,
      @NonNull TextView textView3, @NonNull TextView descText, @NonNull TextView infoText,
      @NonNull TextView longDescText, @NonNull TextView needHelpTitle,
      @NonNull TextView prepaymentText, @NonNull TextView priceText, @NonNull TextView priceBText,
      @NonNull TextView startsFromText, @NonNull TextView startsFromBText,
      @NonNull TextView titleText, @NonNull View firstDivider, @NonNull View secondDivider,
      @NonNull TextView subtitleText, @NonNull View thirdDivider, @NonNull TextView actionText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.carAttributes = carAttributes;
    this.bookNowButton = bookNowButton;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.mobileInput = mobileInput;
    this.btnsGroup = btnsGroup;
    this.completedGroup = completedGroup;
    this.dataGroup = dataGroup;
    this.backButton = backButton;
    this.arrowItemImage = arrowItemImage;
    this.iconImage = iconImage;
    this.needHelpImage = needHelpImage;
    this.kiloMeterRegionDivider = kiloMeterRegionDivider;
    this.bottomLayout = bottomLayout;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.circularProgressBar = circularProgressBar;
    this.needHelpContainer = needHelpContainer;
    this.shimmerLayout = shimmerLayout;
    this.arrowToggle = arrowToggle;
    this.textView3 = textView3;
    this.descText = descText;
    this.infoText = infoText;
    this.longDescText = longDescText;
    this.needHelpTitle = needHelpTitle;
    this.prepaymentText = prepaymentText;
    this.priceText = priceText;
    this.priceBText = priceBText;
    this.startsFromText = startsFromText;
    this.startsFromBText = startsFromBText;
    this.titleText = titleText;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.subtitleText = subtitleText;
    this.thirdDivider = thirdDivider;
    this.actionText = actionText;
    // The aliases are copied from the constructor parameters rather than looked up again. They are
    // therefore the very objects held by emailInput, mobileInput and infoText, and text set
    // through either name lands in the same view.
    this.etEmail = emailInput;
    this.etMobile = mobileInput;
    this.tvInfo = infoText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the new layout root instead of parent while
    // still using parent for layout parameters; bind needs that root.
    View root = inflater.inflate(R.layout.fragment_book_service, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it, and
    // the view is already added to parent by the time bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookServiceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // The labeled block lets any failed lookup leave with a plain break and skip the constructor
    // call, and id still holds the value assigned just before the failing lookup.
    missingId: {
      // The lookups stop at the first miss, so their order decides which id is reported: if both
      // btn_submit and tv_title were absent, only btn_submit would appear in the message.
      id = R.id.barrier3;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.book_service_car_attributes_include;
      View carAttributes = ViewBindings.findChildViewById(rootView, id);
      if (carAttributes == null) {
        break missingId;
      }
      // The include is first found as a plain View and is then handed to CarDetailsBinding.bind,
      // so the nested binding is built before any of the later lookups run.
      CarDetailsBinding binding_carAttributes = CarDetailsBinding.bind(carAttributes);

      id = R.id.btn_book_now;
      AppCompatButton bookNowButton = ViewBindings.findChildViewById(rootView, id);
      if (bookNowButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The id constants etEmail and etMobile share names with the alias fields, but the results
      // are stored as emailInput and mobileInput; the constructor fills the aliases from them.
      id = R.id.etEmail;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.etMobile;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.grp_btns;
      Group btnsGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnsGroup == null) {
        break missingId;
      }

      id = R.id.grp_completed;
      Group completedGroup = ViewBindings.findChildViewById(rootView, id);
      if (completedGroup == null) {
        break missingId;
      }

      id = R.id.grp_data;
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.imageButton_back;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_item;
      ImageView arrowItemImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowItemImage == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_need_help_img;
      ImageView needHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (needHelpImage == null) {
        break missingId;
      }

      id = R.id.kiloMenterAndRegion;
      View kiloMeterRegionDivider = ViewBindings.findChildViewById(rootView, id);
      if (kiloMeterRegionDivider == null) {
        break missingId;
      }

      id = R.id.ll_btm;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pg_bar_cir;
      ProgressBar circularProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressBar == null) {
        break missingId;
      }

      id = R.id.rl_need_help_container;
      RelativeLayout needHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (needHelpContainer == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerFrameLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tb_arrow;
      ToggleButton arrowToggle = ViewBindings.findChildViewById(rootView, id);
      if (arrowToggle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tv_long_desc;
      TextView longDescText = ViewBindings.findChildViewById(rootView, id);
      if (longDescText == null) {
        break missingId;
      }

      id = R.id.tv_need_help_title;
      TextView needHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_prepayment;
      TextView prepaymentText = ViewBindings.findChildViewById(rootView, id);
      if (prepaymentText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_price_b;
      TextView priceBText = ViewBindings.findChildViewById(rootView, id);
      if (priceBText == null) {
        break missingId;
      }

      id = R.id.tv_starts_from;
      TextView startsFromText = ViewBindings.findChildViewById(rootView, id);
      if (startsFromText == null) {
        break missingId;
      }

      id = R.id.tv_starts_from_b;
      TextView startsFromBText = ViewBindings.findChildViewById(rootView, id);
      if (startsFromBText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.view4;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = R.id.view5;
      // The generic result is cast on assignment, so a view under view5 that is not a TextView
      // throws ClassCastException here instead of producing the missing-id error.
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.view51;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = R.id.view7;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a RelativeLayout; any other type throws
      // ClassCastException, and does so only after all the child lookups have succeeded.
      return new BookServiceBinding((RelativeLayout) rootView, barrier, binding_carAttributes,
          bookNowButton, submitButton, emailInput, mobileInput, btnsGroup, completedGroup,
          dataGroup, backButton, arrowItemImage, iconImage, needHelpImage, kiloMeterRegionDivider,
          bottomLayout, scrollView, progressBar, circularProgressBar, needHelpContainer,
          shimmerLayout, arrowToggle, textView3, descText, infoText, longDescText, needHelpTitle,
          prepaymentText, priceText, priceBText, startsFromText, startsFromBText, titleText,
          firstDivider, secondDivider, subtitleText, thirdDivider, actionText);
    }
    // Reached only through a break. The message carries the full resource name of the missing id,
    // e.g. com.prirevel.consumerapp:id/btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
