/*
 * Binds the chat layout's views to typed fields. inflate creates the layout without letting the
 * inflater attach it, optionally adds it to the parent, and passes the root to bind. bind resolves
 * each child by id and either builds the binding or throws with the name of the first id it could
 * not find. Most lookups use the app's own ids, but the message input is found through an id from
 * the zendesk chat library's resource class, and llParent is not looked up at all but is the root
 * itself. Fourteen fields are second names for views already held, assigned from the same
 * constructor parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.circularreveal.cardview.CircularRevealCardView;
import com.prirevel.consumerapp.R;

public final class ChatBinding implements ViewBinding {
  /**
   * Holds the same object as llParent, because bind passes the root in both positions; getRoot and
   * llParent therefore return one ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAllowNotifications;

  @NonNull
  public final ConstraintLayout clNotification;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CircularRevealCardView cvImageCarContainer;

  @NonNull
  public final CardView cvNoConnection;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCarImage;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout llMessageContainer;

  /**
   * Not found by id: bind stores the cast root view here, so this field always equals rootView.
   */
  @NonNull
  public final ConstraintLayout llParent;

  /**
   * Resolved with the message id from the chat library's R class, not from the app's R class like
   * its neighbours; the field is also exposed as messageInput.
   */
  @NonNull
  public final EditText message;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final ImageButton send;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSubTitleN;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleN;

  @NonNull
  public final View v1;

  @NonNull
  public final View view;

  @NonNull
  public final View view11;

  @NonNull
  public final View view4;

  /** Same view as rvList, under the name the screen reads. */
  @NonNull
  public final RecyclerView messageList;

  /** Same view as ivBack, under the name the screen reads. */
  @NonNull
  public final ImageView backButton;

  /** Same view as message, under the name the screen reads. */
  @NonNull
  public final EditText messageInput;

  /** Same view as send, under the name the screen reads. */
  @NonNull
  public final ImageButton sendButton;

  /** Same view as ivClose, under the name the screen reads. */
  @NonNull
  public final ImageView closeButton;

  /** Same view as clNotification, under the name the screen reads. */
  @NonNull
  public final ConstraintLayout notificationLayout;

  /** Same view as btnAllowNotifications, under the name the screen reads. */
  @NonNull
  public final AppCompatButton allowNotificationsButton;

  /** Same view as ivCarImage, under the name the screen reads. */
  @NonNull
  public final ImageView carImage;

  /** Same view as tvName, under the name the screen reads. */
  @NonNull
  public final TextView nameText;

  /** Same view as tvPrice, under the name the screen reads. */
  @NonNull
  public final TextView priceText;

  /** Same view as view4, under the name the screen reads. */
  @NonNull
  public final View dividerFour;

  /** Same view as tvTitle, under the name the screen reads. */
  @NonNull
  public final TextView titleText;

  /** Same view as pgBar, under the name the screen reads. */
  @NonNull
  public final ProgressBar progressBar;

  /** Same view as cvNoConnection, under the name the screen reads. */
  @NonNull
  public final CardView noConnectionCard;

  /**
   * Takes the root and twenty-three views. Each alias is set directly after its layout-named
   * field, from the same parameter, so the two names in a pair can never point to different views.
   */
  private ChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnAllowNotifications, @NonNull ConstraintLayout clNotification,
      @NonNull CardView cv, @NonNull CircularRevealCardView cvImageCarContainer,
      @NonNull CardView cvNoConnection, @NonNull ImageView ivBack, @NonNull ImageView ivCarImage,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout llMessageContainer,
      @NonNull ConstraintLayout llParent, @NonNull EditText message, @NonNull ProgressBar pgBar,
      @NonNull RecyclerView rvList, @NonNull ImageButton send, @NonNull TextView tvName,
      @NonNull TextView tvPrice, @NonNull TextView tvSubTitleN, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleN, @NonNull View v1, @NonNull View view, @NonNull View view11,
      @NonNull View view4) {
    this.rootView = rootView;
    this.btnAllowNotifications = btnAllowNotifications;
    // From here on, the alias assignments follow the layout order of their originals. A new alias
    // must be assigned from the constructor parameter in the same way, because the final field
    // would otherwise fail to compile unassigned.
    this.allowNotificationsButton = btnAllowNotifications;
    this.clNotification = clNotification;
    this.notificationLayout = clNotification;
    this.cv = cv;
    this.cvImageCarContainer = cvImageCarContainer;
    this.cvNoConnection = cvNoConnection;
    this.noConnectionCard = cvNoConnection;
    this.ivBack = ivBack;
    this.backButton = ivBack;
    this.ivCarImage = ivCarImage;
    this.carImage = ivCarImage;
    this.ivClose = ivClose;
    this.closeButton = ivClose;
    this.llMessageContainer = llMessageContainer;
    this.llParent = llParent;
    this.message = message;
    this.messageInput = message;
    this.pgBar = pgBar;
    this.progressBar = pgBar;
    this.rvList = rvList;
    this.messageList = rvList;
    this.send = send;
    this.sendButton = send;
    this.tvName = tvName;
    this.nameText = tvName;
    this.tvPrice = tvPrice;
    this.priceText = tvPrice;
    this.tvSubTitleN = tvSubTitleN;
    this.tvTitle = tvTitle;
    this.titleText = tvTitle;
    this.tvTitleN = tvTitleN;
    this.v1 = v1;
    this.view = view;
    this.view11 = view11;
    this.view4 = view4;
    this.dividerFour = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false means parent, when given, only supplies layout
    // parameters. The explicit addView that follows keeps root as the inflated layout itself,
    // which is what bind needs, rather than the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves twenty-two views by id in layout-file order, with llParent taken from the root
   * between ll_message_container and message. For example, if send is missing, every lookup up to
   * rv_list succeeds, id is set to R.id.send, the null check breaks out, and the exception names
   * send.
   */
  @NonNull
  public static ChatBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // A failed lookup leaves this labelled block with id still holding the id that failed; the
    // block itself ends in a return, so only a break reaches the code after it.
    missingId: {
      id = R.id.btn_allow_notifications;
      AppCompatButton btnAllowNotifications = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowNotifications == null) {
        break missingId;
      }

      id = R.id.cl_notification;
      ConstraintLayout clNotification = ViewBindings.findChildViewById(rootView, id);
      if (clNotification == null) {
        break missingId;
      }

      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.cv_image_car_container;
      CircularRevealCardView cvImageCarContainer = ViewBindings.findChildViewById(rootView, id);
      if (cvImageCarContainer == null) {
        break missingId;
      }

      id = R.id.cv_no_connection;
      CardView cvNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (cvNoConnection == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_car_image;
      ImageView ivCarImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCarImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_message_container;
      ConstraintLayout llMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMessageContainer == null) {
        break missingId;
      }

      // No lookup and no break here, so id keeps the previous value. The cast runs at this point,
      // before the later lookups, so a root of another type throws a ClassCastException even when
      // a later view is also missing.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      // The id comes from the chat library's R class rather than the app's; the null check and the
      // error path work as they do for the other views.
      id = zendesk.chat.R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.send;
      ImageButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      id = R.id.tv_sub_title_n;
      TextView tvSubTitleN = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleN == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_n;
      TextView tvTitleN = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleN == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view11;
      View view11 = ViewBindings.findChildViewById(rootView, id);
      if (view11 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only if all twenty-two lookups succeeded; the root is passed both as rootView and
      // as llParent.
      return new ChatBinding((ConstraintLayout) rootView, btnAllowNotifications,
          clNotification, cv, cvImageCarContainer, cvNoConnection, ivBack, ivCarImage, ivClose,
          llMessageContainer, llParent, message, pgBar, rvList, send, tvName, tvPrice, tvSubTitleN,
          tvTitle, tvTitleN, v1, view, view11, view4);
    }
    // Converts the failing id into its resource name for the message; the local name may match the
    // label because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown during bind, so a binding with a null view is never returned to the
    // screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
