/*
 * Holds typed references to the thirteen named child views of the customer-info update layout,
 * whose root is a CoordinatorLayout: three edit texts, three TextInputLayouts, a button, a
 * progress bar, two text views and three plain views. inflate builds the tree from the layout
 * resource and passes it to bind, which looks each id up in a fixed order and throws at the first
 * one not found. A returned binding therefore has every field set, and as all fields are final
 * they keep referring to the same views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.prirevel.consumerapp.R;

public final class NewUpdateCustomerInfoBinding implements ViewBinding {
  /**
   * The CoordinatorLayout root, reached through getRoot; bind casts rootView to this type only
   * when building the object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton btnSaveUpdateAction;

  /**
   * The lookup under et_user_email succeeds only for an AppCompatEditText or a subclass; another
   * widget class there throws ClassCastException in bind instead of producing null.
   */
  @NonNull
  public final AppCompatEditText etUserEmail;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final AppCompatEditText etUserPhone;

  @NonNull
  public final ProgressBar pbUpdateInfo;

  /**
   * Material TextInputLayout type, so the layout must place that class or a subclass under each
   * til id.
   */
  @NonNull
  public final TextInputLayout tilUserEmailContainer;

  @NonNull
  public final TextInputLayout tilUserNameContainer;

  @NonNull
  public final TextInputLayout tilUserPhoneContainer;

  @NonNull
  public final TextView tvCancelEdit;

  @NonNull
  public final TextView tvChangePasswordTitle;

  /**
   * Fields and parameters list viewLineThree before viewLineTwo, and bind passes them in that same
   * order. Since all three are plain View, swapping two arguments would still compile but wire the
   * wrong view.
   */
  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  /**
   * Called only from bind. Three adjacent AppCompatEditText and three adjacent TextInputLayout
   * parameters mean argument order alone ties each field to its id.
   */
  private NewUpdateCustomerInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton btnSaveUpdateAction, @NonNull AppCompatEditText etUserEmail,
      @NonNull AppCompatEditText etUserName, @NonNull AppCompatEditText etUserPhone,
      @NonNull ProgressBar pbUpdateInfo, @NonNull TextInputLayout tilUserEmailContainer,
      @NonNull TextInputLayout tilUserNameContainer,
      @NonNull TextInputLayout tilUserPhoneContainer, @NonNull TextView tvCancelEdit,
      @NonNull TextView tvChangePasswordTitle, @NonNull View viewLineOne,
      @NonNull View viewLineThree, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.btnSaveUpdateAction = btnSaveUpdateAction;
    this.etUserEmail = etUserEmail;
    this.etUserName = etUserName;
    this.etUserPhone = etUserPhone;
    this.pbUpdateInfo = pbUpdateInfo;
    this.tilUserEmailContainer = tilUserEmailContainer;
    this.tilUserNameContainer = tilUserNameContainer;
    this.tilUserPhoneContainer = tilUserPhoneContainer;
    this.tvCancelEdit = tvCancelEdit;
    this.tvChangePasswordTitle = tvChangePasswordTitle;
    this.viewLineOne = viewLineOne;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, since a true flag leads to
   * parent.addView.
   */
  @NonNull
  public static NewUpdateCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the layout's top view rather than parent; attaching follows
    // on request.
    View root = inflater.inflate(R.layout.fragment_new_update_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Maps an existing tree onto a binding, checking ids from btn_save_update_action through
   * view_line_two. A root that is not a CoordinatorLayout fails at the cast in the return, only
   * after all thirteen lookups pass.
   */
  @NonNull
  public static NewUpdateCustomerInfoBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Each break leaves this block for the throw below, with id naming the view that had no match.
    missingId: {
      id = R.id.btn_save_update_action;
      AppCompatButton btnSaveUpdateAction = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveUpdateAction == null) {
        break missingId;
      }

      id = R.id.et_user_email;
      AppCompatEditText etUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (etUserEmail == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.et_user_phone;
      AppCompatEditText etUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (etUserPhone == null) {
        break missingId;
      }

      id = R.id.pb_update_info;
      ProgressBar pbUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (pbUpdateInfo == null) {
        break missingId;
      }

      id = R.id.til_user_email_container;
      TextInputLayout tilUserEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilUserEmailContainer == null) {
        break missingId;
      }

      id = R.id.til_user_name_container;
      TextInputLayout tilUserNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilUserNameContainer == null) {
        break missingId;
      }

      id = R.id.til_user_phone_container;
      TextInputLayout tilUserPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (tilUserPhoneContainer == null) {
        break missingId;
      }

      id = R.id.tv_cancel_edit;
      TextView tvCancelEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelEdit == null) {
        break missingId;
      }

      id = R.id.tv_change_password_title;
      TextView tvChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePasswordTitle == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = ViewBindings.findChildViewById(rootView, id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_three;
      View viewLineThree = ViewBindings.findChildViewById(rootView, id);
      if (viewLineThree == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view.
      return new NewUpdateCustomerInfoBinding((CoordinatorLayout) rootView, btnSaveUpdateAction,
          etUserEmail, etUserName, etUserPhone, pbUpdateInfo, tilUserEmailContainer,
          tilUserNameContainer, tilUserPhoneContainer, tvCancelEdit, tvChangePasswordTitle,
          viewLineOne, viewLineThree, viewLineTwo);
    }
    // Yields a name such as com.prirevel.consumerapp:id/et_user_phone when that field is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports just the first missing id in lookup order: if et_user_name and tv_cancel_edit are
    // both absent, et_user_name is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
