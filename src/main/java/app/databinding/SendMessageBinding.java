/*
 * Gives typed access to the eleven required children of fragment_send_message2 under a ScrollView
 * root, among them four EditText fields, a CountryCodePicker, a send button and a progress bar.
 * bind finds all eleven in a fixed order before creating the object and throws naming the first
 * one missing; inflate creates the tree and delegates to bind. etTxtMeg is a second name for the
 * etMessage view, not a separate view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hbb20.CountryCodePicker;
import com.prirevel.consumerapp.R;

public final class SendMessageBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btnSend;

  /**
   * Looked up under the id ccp_prifex_mobile; the field name differs from the id, so search the
   * layout for that id, not for the field name.
   */
  @NonNull
  public final CountryCodePicker ccpPrefixMobile;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Looked up under et_txt_meg, the id that the alias etTxtMeg is named after.
   */
  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageView ivCloseDialog;

  @NonNull
  public final ProgressBar pgLoadItems;

  @NonNull
  public final RelativeLayout rlPhoneContainer;

  @NonNull
  public final TextView tvHelpBody;

  @NonNull
  public final TextView tvTitleReject;

  /** The same view as etMessage, under the name the screens use for it. */
  @NonNull
  public final EditText etTxtMeg;

  /**
   * Receives views already checked non-null by bind; etMessage is stored twice, once as etMessage
   * and once as etTxtMeg.
   */
  private SendMessageBinding(@NonNull ScrollView rootView, @NonNull AppCompatButton btnSend,
      @NonNull CountryCodePicker ccpPrefixMobile, @NonNull EditText etEmail,
      @NonNull EditText etFullName, @NonNull EditText etPhoneNumber, @NonNull EditText etMessage,
      @NonNull ImageView ivCloseDialog, @NonNull ProgressBar pgLoadItems,
      @NonNull RelativeLayout rlPhoneContainer, @NonNull TextView tvHelpBody,
      @NonNull TextView tvTitleReject) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.ccpPrefixMobile = ccpPrefixMobile;
    this.etEmail = etEmail;
    this.etFullName = etFullName;
    this.etPhoneNumber = etPhoneNumber;
    this.etMessage = etMessage;
    this.ivCloseDialog = ivCloseDialog;
    this.pgLoadItems = pgLoadItems;
    this.rlPhoneContainer = rlPhoneContainer;
    this.tvHelpBody = tvHelpBody;
    this.tvTitleReject = tvTitleReject;
    // Both fields now reference one EditText, so reading its text or setting an error through
    // either name touches the same view.
    this.etTxtMeg = etMessage;
  }

  /**
   * Returns the ScrollView cast in bind, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ScrollView, the layout's root; otherwise the cast on the return line throws
   * ClassCastException after all lookups have passed.
   */
  @NonNull
  public static SendMessageBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so a failed lookup can be reported by name.
    int id;
    // Every break lands after this block; only the return inside it avoids the exception.
    missingId: {
      id = R.id.btn_send;
      AppCompatButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.ccp_prifex_mobile;
      // If the view under this id is not a CountryCodePicker, the generic assignment throws
      // ClassCastException rather than yielding null.
      CountryCodePicker ccpPrefixMobile = ViewBindings.findChildViewById(rootView, id);
      if (ccpPrefixMobile == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_full_name;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // The id searched is et_txt_meg, but the result is passed on as etMessage.
      id = R.id.et_txt_meg;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.iv_close_dialog;
      ImageView ivCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseDialog == null) {
        break missingId;
      }

      id = R.id.pg_load_items;
      ProgressBar pgLoadItems = ViewBindings.findChildViewById(rootView, id);
      if (pgLoadItems == null) {
        break missingId;
      }

      id = R.id.rl_phone_container;
      RelativeLayout rlPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlPhoneContainer == null) {
        break missingId;
      }

      id = R.id.tv_help_body;
      TextView tvHelpBody = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpBody == null) {
        break missingId;
      }

      id = R.id.tv_title_reject;
      TextView tvTitleReject = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReject == null) {
        break missingId;
      }

      return new SendMessageBinding((ScrollView) rootView, btnSend, ccpPrefixMobile, etEmail,
          etFullName, etPhoneNumber, etMessage, ivCloseDialog, pgLoadItems, rlPhoneContainer,
          tvHelpBody, tvTitleReject);
    }
    // Names the id of the lookup that broke out; every earlier lookup succeeded and the later ones
    // never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned View is the layout root bind expects; attaching
    // afterwards is the caller's choice and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_send_message2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
