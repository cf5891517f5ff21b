/*
 * Connects fragment_profile_details to typed fields: a back ImageView, TextViews for name, email,
 * phone, the edit link and the change-password label, a change-password ImageView, a logout Button
 * and a ProgressBar. Either inflate overload inflates the layout and passes the tree to bind. bind
 * checks the nine ids in a fixed order and throws an exception naming the first one missing. The
 * binding holds references only, and filling in the user's data and handling taps are left to the
 * caller.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Typed view references for fragment_profile_details, whose root is a LinearLayout.
 */
public final class ProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView editProfile;

  /**
   * The label and the changePassword icon are separate views, so a click listener set on one does
   * not fire for taps on the other.
   */
  @NonNull
  public final TextView changePasswordLabel;

  @NonNull
  public final ImageView changePassword;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes from bind with all nine views found.
   */
  private ProfileDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImage,
      @NonNull TextView userName,
      @NonNull TextView email,
      @NonNull TextView phone,
      @NonNull TextView editProfile,
      @NonNull TextView changePasswordLabel,
      @NonNull ImageView changePassword,
      @NonNull Button logoutButton,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.userName = userName;
    this.email = email;
    this.phone = phone;
    this.editProfile = editProfile;
    this.changePasswordLabel = changePasswordLabel;
    this.changePassword = changePassword;
    this.logoutButton = logoutButton;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching. With no parent, the inflater does not apply the root's
   * layout_ attributes as layout params, so the caller that adds the view sets its size.
   */
  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving a parent lets it supply layout params without attaching. With attachToParent true, a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_profile_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    // Lookups run in the order written, not the order the views appear in the layout, and that
    // order decides which id the error names.
    missingId: {
      id = R.id.back_image;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      TextView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.change_password_label;
      TextView changePasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordLabel == null) {
        break missingId;
      }

      id = R.id.change_password;
      ImageView changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed. If the ids are present, a
      // root of another class throws ClassCastException here.
      return new ProfileDetailsBinding((LinearLayout) rootView, backImage, userName, email, phone, editProfile, changePasswordLabel, changePassword, logoutButton, progressBar);
    }
    // For example, a missing logout button gives "Missing required view with ID:
    // <package>:id/logout_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
