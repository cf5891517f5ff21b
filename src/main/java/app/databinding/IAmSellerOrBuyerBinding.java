/*
 * Binds the views of layout fragment_i_am_seller_or_buyer, whose root is a ConstraintLayout, to
 * typed final fields. inflate creates the tree detached, optionally adds it to the parent, and
 * passes it to bind. bind looks up each required id in a fixed order and builds the instance only
 * when all are found, throwing a NullPointerException that names the first missing id otherwise.
 * No includes are wrapped, and every field holds a plain view. howPrirevelWorkList is not looked
 * up on its own: the constructor points it at the same list as howItWorksList.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.prirevel.consumerapp.R;

public final class IAmSellerOrBuyerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatButton sellOrDiscoverButton;

  @NonNull
  public final ImageView arrowItemImage;

  @NonNull
  public final ImageView needHelpImage;

  @NonNull
  public final LinearLayout itemsContainer;

  /**
   * A NestedScrollView child bound from id nsv. It is separate from the root, which is the
   * ConstraintLayout above.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout needHelpContainer;

  /**
   * Bound from rv_list_faq.
   */
  @NonNull
  public final RecyclerView faqList;

  /**
   * Bound from rv_list_how_prirevel_work.
   */
  @NonNull
  public final RecyclerView howItWorksList;

  /**
   * faqsShimmer and howItWorksShimmer come from shimmer_faqs and shimmer_how_it_works.
   */
  @NonNull
  public final ShimmerFrameLayout faqsShimmer;

  @NonNull
  public final ShimmerFrameLayout howItWorksShimmer;

  @NonNull
  public final TextView buyOrSellTitle;

  @NonNull
  public final TextView faqTitle;

  @NonNull
  public final TextView firstImageText;

  @NonNull
  public final TextView howWorkTitle;

  @NonNull
  public final TextView needHelpTitle;

  @NonNull
  public final TextView secondImageText;

  @NonNull
  public final TextView thirdImageText;

  @NonNull
  public final TextView viewAllFaqText;

  /**
   * Has no constructor parameter and no lookup of its own in bind. It always refers to the same
   * RecyclerView object as howItWorksList.
   */
  @NonNull
  public final RecyclerView howPrirevelWorkList;

  /**
   * Only bind calls this, after every lookup returned non-null.
   */
  private IAmSellerOrBuyerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatButton sellOrDiscoverButton, @NonNull ImageView arrowItemImage,
      @NonNull ImageView needHelpImage, @NonNull LinearLayout itemsContainer,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout needHelpContainer,
      @NonNull RecyclerView faqList, @NonNull RecyclerView howItWorksList,
      @NonNull ShimmerFrameLayout faqsShimmer, @NonNull ShimmerFrameLayout howItWorksShimmer,
      @NonNull TextView buyOrSellTitle, @NonNull TextView faqTitle,
      @NonNull TextView firstImageText, @NonNull TextView howWorkTitle,
      @NonNull TextView needHelpTitle, @NonNull TextView secondImageText,
      @NonNull TextView thirdImageText, @NonNull TextView viewAllFaqText) {
    this.rootLayout = rootLayout;
    this.sellOrDiscoverButton = sellOrDiscoverButton;
    this.arrowItemImage = arrowItemImage;
    this.needHelpImage = needHelpImage;
    this.itemsContainer = itemsContainer;
    this.scrollView = scrollView;
    this.needHelpContainer = needHelpContainer;
    this.faqList = faqList;
    this.howItWorksList = howItWorksList;
    this.faqsShimmer = faqsShimmer;
    this.howItWorksShimmer = howItWorksShimmer;
    this.buyOrSellTitle = buyOrSellTitle;
    this.faqTitle = faqTitle;
    this.firstImageText = firstImageText;
    this.howWorkTitle = howWorkTitle;
    this.needHelpTitle = needHelpTitle;
    this.secondImageText = secondImageText;
    this.thirdImageText = thirdImageText;
    this.viewAllFaqText = viewAllFaqText;
    // Assigned from howItWorksList, so both fields name one view. Setting an adapter through
    // either one affects the same list.
    this.howPrirevelWorkList = howItWorksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IAmSellerOrBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent can supply layout params before any add.
    View root = inflater.inflate(R.layout.fragment_i_am_seller_or_buyer, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional add, so a missing view throws after the root has already joined
    // parent.
    return bind(root);
  }

  @NonNull
  public static IAmSellerOrBuyerBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so the code after it can read which id failed.
    int id;
    // Every lookup assigns id and then searches. A null breaks out to the error path, and the
    // remaining ids are not checked.
    missingId: {
      id = R.id.btn_sell_or_discover_all_cars;
      AppCompatButton sellOrDiscoverButton = ViewBindings.findChildViewById(rootView, id);
      if (sellOrDiscoverButton == null) {
        break missingId;
      }

      id = R.id.iv_arrow_item;
      ImageView arrowItemImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowItemImage == null) {
        break missingId;
      }

      id = R.id.iv_need_help_img;
      ImageView needHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (needHelpImage == null) {
        break missingId;
      }

      id = R.id.ll_items_container_i_am_seller_or_buyer;
      LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.rl_need_help_container;
      RelativeLayout needHelpContainer = ViewBindings.findChildViewById(rootView, id);
      if (needHelpContainer == null) {
        break missingId;
      }

      id = R.id.rv_list_faq;
      RecyclerView faqList = ViewBindings.findChildViewById(rootView, id);
      if (faqList == null) {
        break missingId;
      }

      // This single lookup supplies both howItWorksList and howPrirevelWorkList.
      id = R.id.rv_list_how_prirevel_work;
      RecyclerView howItWorksList = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksList == null) {
        break missingId;
      }

      id = R.id.shimmer_faqs;
      ShimmerFrameLayout faqsShimmer = ViewBindings.findChildViewById(rootView, id);
      if (faqsShimmer == null) {
        break missingId;
      }

      id = R.id.shimmer_how_it_works;
      ShimmerFrameLayout howItWorksShimmer = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksShimmer == null) {
        break missingId;
      }

      id = R.id.tv_buy_or_sell_title;
      TextView buyOrSellTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyOrSellTitle == null) {
        break missingId;
      }

      id = R.id.tv_faq_title;
      TextView faqTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      id = R.id.tv_first_image_seller_or_buyer;
      TextView firstImageText = ViewBindings.findChildViewById(rootView, id);
      if (firstImageText == null) {
        break missingId;
      }

      id = R.id.tv_how_seller_or_buyer_work_title;
      TextView howWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (howWorkTitle == null) {
        break missingId;
      }

      id = R.id.tv_need_help_title;
      TextView needHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (needHelpTitle == null) {
        break missingId;
      }

      id = R.id.tv_second_image_seller_or_buyer;
      TextView secondImageText = ViewBindings.findChildViewById(rootView, id);
      if (secondImageText == null) {
        break missingId;
      }

      id = R.id.tv_third_image_seller_or_buyer;
      TextView thirdImageText = ViewBindings.findChildViewById(rootView, id);
      if (thirdImageText == null) {
        break missingId;
      }

      id = R.id.tv_view_all_faq;
      TextView viewAllFaqText = ViewBindings.findChildViewById(rootView, id);
      if (viewAllFaqText == null) {
        break missingId;
      }

      // Reached only if every view was found. The root cast assumes a ConstraintLayout, and
      // another root type fails with ClassCastException.
      return new IAmSellerOrBuyerBinding((ConstraintLayout) rootView, sellOrDiscoverButton,
          arrowItemImage, needHelpImage, itemsContainer, scrollView, needHelpContainer, faqList,
          howItWorksList, faqsShimmer, howItWorksShimmer, buyOrSellTitle, faqTitle,
          firstImageText, howWorkTitle, needHelpTitle, secondImageText, thirdImageText,
          viewAllFaqText);
    }
    // Turns the numeric id into a name such as package:id/tv_faq_title, so the exception message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
