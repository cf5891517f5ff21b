/*
 * Connects fragment_notifications to typed fields for back and more ImageViews, a ProgressBar, two
 * LinearLayouts (content and empty) and the RecyclerView. inflate builds the tree and calls bind,
 * which checks the six ids in a fixed order and throws an exception naming the first one missing.
 * Which of loadingView, emptyView and contentView is visible, and what the list holds, are set by
 * the caller, not here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * Holds typed references to the views of R.layout.fragment_notifications. All fields are non-null,
 * because bind throws if any view is missing.
 */
public final class NotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView moreButton;

  /**
   * Nothing in this class sets an adapter on the list.
   */
  @NonNull
  public final RecyclerView rvNotifications;

  private NotificationsBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull LinearLayout contentView, @NonNull LinearLayout emptyView,
      @NonNull ProgressBar loadingView, @NonNull ImageView moreButton,
      @NonNull RecyclerView rvNotifications) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentView = contentView;
    this.emptyView = emptyView;
    this.loadingView = loadingView;
    this.moreButton = moreButton;
    this.rvNotifications = rvNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens below, and with attachToParent
    // true a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the code after the block can name the view that
    // is missing.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.rv_notifications;
      RecyclerView rvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvNotifications == null) {
        break missingId;
      }

      // contentView and emptyView are both LinearLayouts, so swapping them in this call would
      // compile unnoticed. The root cast runs only after all six lookups pass.
      return new NotificationsBinding((LinearLayout) rootView, backButton, contentView, emptyView,
          loadingView, moreButton, rvNotifications);
    }
    // For example, a missing list gives "Missing required view with ID:
    // <package>:id/rv_notifications".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
