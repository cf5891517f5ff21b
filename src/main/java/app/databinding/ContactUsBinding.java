/*
 * Holds typed references to the ten named child views of the contact layout, whose root is a
 * ConstraintLayout. inflate builds the tree from the layout resource and passes it to bind, which
 * can also be used on a tree built elsewhere. bind checks the ids in a fixed order and throws at
 * the first one missing, so a binding is created only with all ten references set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class ContactUsBinding implements ViewBinding {
  /**
   * No public field exposes the root, so getRoot is the only way to reach it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chatItem;

  @NonNull
  public final ConstraintLayout clBtnCallContainer;

  @NonNull
  public final ConstraintLayout clBtnChatContainer;

  @NonNull
  public final ConstraintLayout clBtnSendMessageContainer;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final ScrollView svItem;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvNeedHelpDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind, after all ten lookups succeed. The three ConstraintLayout parameters
   * are adjacent, so their order must match bind's call or the fields would point at the wrong
   * containers.
   */
  private ContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chatItem,
      @NonNull ConstraintLayout clBtnCallContainer, @NonNull ConstraintLayout clBtnChatContainer,
      @NonNull ConstraintLayout clBtnSendMessageContainer, @NonNull ImageView ivBack,
      @NonNull ImageView ivGroup, @NonNull ScrollView svItem, @NonNull TextView tvNeedHelp,
      @NonNull TextView tvNeedHelpDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatItem = chatItem;
    this.clBtnCallContainer = clBtnCallContainer;
    this.clBtnChatContainer = clBtnChatContainer;
    this.clBtnSendMessageContainer = clBtnSendMessageContainer;
    this.ivBack = ivBack;
    this.ivGroup = ivGroup;
    this.svItem = svItem;
    this.tvNeedHelp = tvNeedHelp;
    this.tvNeedHelpDescription = tvNeedHelpDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is then called; with
   * false, parent may be null.
   */
  @NonNull
  public static ContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout's top view, never parent; attaching follows on
    // request.
    View root = inflater.inflate(R.layout.fragment_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, but it is cast only in the return, after all ten lookups,
   * so a wrong root type surfaces as ClassCastException rather than as a missing-view error.
   */
  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    missingId: {
      // Unlike the other ids this one is camel case; the R field name must match the layout's id
      // exactly for this line to compile.
      id = R.id.chatItem;
      ImageView chatItem = ViewBindings.findChildViewById(rootView, id);
      if (chatItem == null) {
        break missingId;
      }

      id = R.id.cl_btn_call_container;
      ConstraintLayout clBtnCallContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnCallContainer == null) {
        break missingId;
      }

      id = R.id.cl_btn_chat_container;
      ConstraintLayout clBtnChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnChatContainer == null) {
        break missingId;
      }

      id = R.id.cl_btn_send_message_container;
      ConstraintLayout clBtnSendMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBtnSendMessageContainer == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_group;
      ImageView ivGroup = ViewBindings.findChildViewById(rootView, id);
      if (ivGroup == null) {
        break missingId;
      }

      id = R.id.sv_item;
      ScrollView svItem = ViewBindings.findChildViewById(rootView, id);
      if (svItem == null) {
        break missingId;
      }

      id = R.id.tv_need_help;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tv_need_help_description;
      TextView tvNeedHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelpDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new ContactUsBinding((ConstraintLayout) rootView, chatItem, clBtnCallContainer,
          clBtnChatContainer, clBtnSendMessageContainer, ivBack, ivGroup, svItem, tvNeedHelp,
          tvNeedHelpDescription, tvTitle);
    }
    // Gives a name such as com.prirevel.consumerapp:id/sv_item if the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent id in lookup order is reported: with iv_back and tv_title both
    // missing, iv_back is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
