/*
 * Holds typed references to the views of the profile layout, whose root is a NestedScrollView: 36
 * child views found by id, plus scrollView, which is the root itself. inflate builds the tree from
 * the layout resource and hands it to bind, and bind can also be called directly on a tree built
 * elsewhere. bind searches for each id in a fixed order, stops at the first one that is absent and
 * throws, so an instance is created only when every lookup succeeded. All fields are final and set
 * once by the private constructor, so a binding always refers to the same views.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class ConsumerProfileBinding implements ViewBinding {
  /**
   * The root handed to bind, cast to NestedScrollView; getRoot returns it, and it is the very
   * object also stored in scrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnJoinUs;

  @NonNull
  public final AppCompatButton btnSignInOrSignUpAction;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrowChat;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final ImageView ivLanguageFlag;

  @NonNull
  public final ImageView ivLanguageIcon;

  @NonNull
  public final ImageView ivUser;

  @NonNull
  public final LinearLayout llContainerItem;

  /**
   * Not looked up by id: bind assigns the root view itself here, so scrollView and getRoot() are
   * one object and changes made through either reference act on the same view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RelativeLayout rlChats;

  @NonNull
  public final RelativeLayout rlContainerLanguage;

  @NonNull
  public final RelativeLayout rrUser;

  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvBrowseDealer;

  @NonNull
  public final TextView tvBuyAUsedCar;

  /**
   * Required like every other field: a layout that drops tv_chat_badge makes bind throw, and this
   * field is never left null.
   */
  @NonNull
  public final TextView tvChatBadge;

  @NonNull
  public final TextView tvChatWithUs;

  @NonNull
  public final TextView tvContactUs;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvHelloLabel;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvLanguageText;

  @NonNull
  public final TextView tvMyCar;

  @NonNull
  public final TextView tvNewChats;

  @NonNull
  public final TextView tvNewLanguage;

  @NonNull
  public final TextView tvSaveSearch;

  @NonNull
  public final TextView tvSellMyCar;

  @NonNull
  public final TextView tvShowProfile;

  @NonNull
  public final TextView tvSignInOrSignUp;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvViewFavorites;

  /**
   * Declared as plain View, so any view class placed under these five vw ids passes the lookup.
   */
  @NonNull
  public final View vwFirstDivider1;

  @NonNull
  public final View vwItem1;

  @NonNull
  public final View vwItem11;

  @NonNull
  public final View vwItem2;

  @NonNull
  public final View vwItem3;

  /**
   * Private so instances come only from bind, after every argument has passed its null check. Many
   * parameters share a type, such as nineteen TextViews in a row, so a swapped argument in bind
   * would still compile and silently wire a field to the wrong view; the order here must match
   * bind's final call.
   */
  private ConsumerProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnJoinUs, @NonNull AppCompatButton btnSignInOrSignUpAction,
      @NonNull ImageView ivArrow, @NonNull ImageView ivArrowChat, @NonNull ImageView ivChatIcon,
      @NonNull ImageView ivLanguageFlag, @NonNull ImageView ivLanguageIcon,
      @NonNull ImageView ivUser, @NonNull LinearLayout llContainerItem,
      @NonNull NestedScrollView scrollView, @NonNull RelativeLayout rlChats,
      @NonNull RelativeLayout rlContainerLanguage, @NonNull RelativeLayout rrUser,
      @NonNull TextView tvAboutUs, @NonNull TextView tvBrowseDealer,
      @NonNull TextView tvBuyAUsedCar, @NonNull TextView tvChatBadge,
      @NonNull TextView tvChatWithUs, @NonNull TextView tvContactUs, @NonNull TextView tvFaq,
      @NonNull TextView tvHelloLabel, @NonNull TextView tvHowItWorks,
      @NonNull TextView tvLanguageText, @NonNull TextView tvMyCar, @NonNull TextView tvNewChats,
      @NonNull TextView tvNewLanguage, @NonNull TextView tvSaveSearch,
      @NonNull TextView tvSellMyCar, @NonNull TextView tvShowProfile,
      @NonNull TextView tvSignInOrSignUp, @NonNull TextView tvUsername,
      @NonNull TextView tvViewFavorites, @NonNull View vwFirstDivider1, @NonNull View vwItem1,
      @NonNull View vwItem11, @NonNull View vwItem2, @NonNull View vwItem3) {
    this.rootView = rootView;
    this.btnJoinUs = btnJoinUs;
    this.btnSignInOrSignUpAction = btnSignInOrSignUpAction;
    this.ivArrow = ivArrow;
    this.ivArrowChat = ivArrowChat;
    this.ivChatIcon = ivChatIcon;
    this.ivLanguageFlag = ivLanguageFlag;
    this.ivLanguageIcon = ivLanguageIcon;
    this.ivUser = ivUser;
    this.llContainerItem = llContainerItem;
    this.scrollView = scrollView;
    this.rlChats = rlChats;
    this.rlContainerLanguage = rlContainerLanguage;
    this.rrUser = rrUser;
    this.tvAboutUs = tvAboutUs;
    this.tvBrowseDealer = tvBrowseDealer;
    this.tvBuyAUsedCar = tvBuyAUsedCar;
    this.tvChatBadge = tvChatBadge;
    this.tvChatWithUs = tvChatWithUs;
    this.tvContactUs = tvContactUs;
    this.tvFaq = tvFaq;
    this.tvHelloLabel = tvHelloLabel;
    this.tvHowItWorks = tvHowItWorks;
    this.tvLanguageText = tvLanguageText;
    this.tvMyCar = tvMyCar;
    this.tvNewChats = tvNewChats;
    this.tvNewLanguage = tvNewLanguage;
    this.tvSaveSearch = tvSaveSearch;
    this.tvSellMyCar = tvSellMyCar;
    this.tvShowProfile = tvShowProfile;
    this.tvSignInOrSignUp = tvSignInOrSignUp;
    this.tvUsername = tvUsername;
    this.tvViewFavorites = tvViewFavorites;
    this.vwFirstDivider1 = vwFirstDivider1;
    this.vwItem1 = vwItem1;
    this.vwItem11 = vwItem11;
    this.vwItem2 = vwItem2;
    this.vwItem3 = vwItem3;
  }

  /**
   * Returns the top view of the inflated tree, the one to add to a container or display; it is
   * typed as NestedScrollView rather than View, which a covariant override of the interface method
   * allows.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the view tree from the profile layout and binds it. parent may be null only when
   * attachToParent is false; when it is true, parent is dereferenced to add the view, so a null
   * parent throws NullPointerException there.
   */
  @NonNull
  public static ConsumerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the call returns the layout's own top view instead of
    // parent, while a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.fragment_consumer_profile, parent, false);
    if (attachToParent) {
      // Attachment happens here instead, appending root as the last child of parent.
      parent.addView(root);
    }
    // Binding runs whether or not the tree was attached, so a layout lacking a required id fails
    // here even after root has been added to parent.
    return bind(root);
  }

  /**
   * Maps an existing view tree onto a new binding. Ids are searched under rootView in the order
   * below, and the first absent one is reported: if tv_faq and tv_username are both missing, only
   * tv_faq is named because it is checked first. rootView must be a NestedScrollView, or the
   * scrollView cast throws ClassCastException once the first nine lookups have passed.
   */
  @NonNull
  public static ConsumerProfileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Labeled block: any break skips the return and falls through to the throw below, with id
    // still holding the id that had no match.
    missingId: {
      // id is set before each lookup rather than after, so at a break it names the view that
      // failed.
      id = R.id.btn_join_us;
      // The generic result takes the declared type, so a view of another class under this id
      // throws ClassCastException at the assignment rather than yielding null.
      AppCompatButton btnJoinUs = ViewBindings.findChildViewById(rootView, id);
      if (btnJoinUs == null) {
        break missingId;
      }

      id = R.id.btn_sign_in_or_sign_up_action;
      AppCompatButton btnSignInOrSignUpAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSignInOrSignUpAction == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_arrow_chat;
      ImageView ivArrowChat = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowChat == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      ImageView ivChatIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_language_flag;
      ImageView ivLanguageFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageFlag == null) {
        break missingId;
      }

      id = R.id.iv_language_icon;
      ImageView ivLanguageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguageIcon == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.ll_container_item;
      LinearLayout llContainerItem = ViewBindings.findChildViewById(rootView, id);
      if (llContainerItem == null) {
        break missingId;
      }

      // The root is cast directly, not searched for. This happens after nine lookups, so a root of
      // the wrong type is reported as ClassCastException, not as a missing view.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.rl_chats;
      RelativeLayout rlChats = ViewBindings.findChildViewById(rootView, id);
      if (rlChats == null) {
        break missingId;
      }

      id = R.id.rl_container_language;
      RelativeLayout rlContainerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (rlContainerLanguage == null) {
        break missingId;
      }

      id = R.id.rr_user;
      RelativeLayout rrUser = ViewBindings.findChildViewById(rootView, id);
      if (rrUser == null) {
        break missingId;
      }

      id = R.id.tv_about_us;
      TextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tv_browse_dealer;
      TextView tvBrowseDealer = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowseDealer == null) {
        break missingId;
      }

      id = R.id.tv_buy_a_used_car;
      TextView tvBuyAUsedCar = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyAUsedCar == null) {
        break missingId;
      }

      id = R.id.tv_chat_badge;
      TextView tvChatBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvChatBadge == null) {
        break missingId;
      }

      id = R.id.tv_chat_with_us;
      TextView tvChatWithUs = ViewBindings.findChildViewById(rootView, id);
      if (tvChatWithUs == null) {
        break missingId;
      }

      id = R.id.tv_contact_us;
      TextView tvContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvContactUs == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_hello_label;
      TextView tvHelloLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHelloLabel == null) {
        break missingId;
      }

      id = R.id.tv_how_it_works;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tv_language_text;
      TextView tvLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageText == null) {
        break missingId;
      }

      id = R.id.tv_my_car;
      TextView tvMyCar = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCar == null) {
        break missingId;
      }

      id = R.id.tv_new_chats;
      TextView tvNewChats = ViewBindings.findChildViewById(rootView, id);
      if (tvNewChats == null) {
        break missingId;
      }

      id = R.id.tv_new_language;
      TextView tvNewLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLanguage == null) {
        break missingId;
      }

      id = R.id.tv_save_search;
      TextView tvSaveSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveSearch == null) {
        break missingId;
      }

      id = R.id.tv_sell_my_car;
      TextView tvSellMyCar = ViewBindings.findChildViewById(rootView, id);
      if (tvSellMyCar == null) {
        break missingId;
      }

      id = R.id.tv_show_profile;
      TextView tvShowProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvShowProfile == null) {
        break missingId;
      }

      id = R.id.tv_sign_in_or_sign_up;
      TextView tvSignInOrSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInOrSignUp == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_view_favorites;
      TextView tvViewFavorites = ViewBindings.findChildViewById(rootView, id);
      if (tvViewFavorites == null) {
        break missingId;
      }

      // vw_first_divider1 and the four vw_item ids are requested as View, so only their absence
      // can fail these checks, never their class.
      id = R.id.vw_first_divider1;
      View vwFirstDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (vwFirstDivider1 == null) {
        break missingId;
      }

      id = R.id.vw_item1;
      View vwItem1 = ViewBindings.findChildViewById(rootView, id);
      if (vwItem1 == null) {
        break missingId;
      }

      id = R.id.vw_item11;
      View vwItem11 = ViewBindings.findChildViewById(rootView, id);
      if (vwItem11 == null) {
        break missingId;
      }

      id = R.id.vw_item2;
      View vwItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vwItem2 == null) {
        break missingId;
      }

      id = R.id.vw_item3;
      View vwItem3 = ViewBindings.findChildViewById(rootView, id);
      if (vwItem3 == null) {
        break missingId;
      }

      // Reached only when all 36 lookups returned non-null; rootView is cast again for the root
      // field, giving the same object as scrollView.
      return new ConsumerProfileBinding((NestedScrollView) rootView, btnJoinUs,
          btnSignInOrSignUpAction, ivArrow, ivArrowChat, ivChatIcon, ivLanguageFlag,
          ivLanguageIcon, ivUser, llContainerItem, scrollView, rlChats, rlContainerLanguage, rrUser,
          tvAboutUs, tvBrowseDealer, tvBuyAUsedCar, tvChatBadge, tvChatWithUs, tvContactUs, tvFaq,
          tvHelloLabel, tvHowItWorks, tvLanguageText, tvMyCar, tvNewChats, tvNewLanguage,
          tvSaveSearch, tvSellMyCar, tvShowProfile, tvSignInOrSignUp, tvUsername, tvViewFavorites,
          vwFirstDivider1, vwItem1, vwItem11, vwItem2, vwItem3);
    }
    // The name comes in package:type/entry form, for example com.prirevel.consumerapp:id/tv_faq
    // when tv_faq is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so neither bind nor inflate declares a throws clause; the
    // message is the fixed prefix followed by the resource name built above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
