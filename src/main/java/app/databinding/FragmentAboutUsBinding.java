/*
 * Wraps the about-us layout. inflate builds the view tree from R.layout.fragment_about_us and
 * passes the root to bind, which finds six children by id and stores them with the
 * ConstraintLayout root in final fields. tvVersion is a second reference to tvVer rather than a
 * separate view. Lookups run in a fixed order, so when several ids are absent the exception names
 * the first one checked, for example iv_back before rl_privacy_policy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class FragmentAboutUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlTnc;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final TextView tvVer;

  @NonNull
  public final View vwSperator;

  /** The same view as tvVer, under the name the screens use for it. */
  @NonNull
  public final TextView tvVersion;

  private FragmentAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlTnc,
      @NonNull TextView tvProfileTitle, @NonNull TextView tvVer, @NonNull View vwSperator) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlTnc = rlTnc;
    this.tvProfileTitle = tvProfileTitle;
    this.tvVer = tvVer;
    this.vwSperator = vwSperator;
    this.tvVersion = tvVer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. Attaching is then done by hand below, so passing true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if an id is missing the exception is thrown with
    // the inflated root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAboutUsBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_privacy_policy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rl_tnc;
      RelativeLayout rlTnc = ViewBindings.findChildViewById(rootView, id);
      if (rlTnc == null) {
        break missingId;
      }

      id = R.id.tv_profile_title;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      id = R.id.tv_ver;
      TextView tvVer = ViewBindings.findChildViewById(rootView, id);
      if (tvVer == null) {
        break missingId;
      }

      id = R.id.vw_sperator;
      View vwSperator = ViewBindings.findChildViewById(rootView, id);
      if (vwSperator == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other type throws
      // ClassCastException here, and only after all six lookups have passed.
      return new FragmentAboutUsBinding((ConstraintLayout) rootView, ivBack, rlPrivacyPolicy,
          rlTnc, tvProfileTitle, tvVer, vwSperator);
    }
    // This line is reached only through a break. id still holds the value set just before the
    // failed lookup, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
