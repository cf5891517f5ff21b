/*
 * Gives typed access to the chat list screen's views, including filter chips, a search view, the
 * list, and an empty-state area. inflate builds the layout without letting the inflater attach it,
 * adds it to the parent on request, and hands the root to bind. bind resolves sixteen children by
 * id in a fixed order, then either returns the binding or throws naming the first absent id. Seven
 * alias fields hold the same references as their layout-named fields, and every field is final and
 * set once in the private constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.prirevel.consumerapp.R;

public final class ChatListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view into this type, so only a ConstraintLayout
   * root can produce a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each chip is looked up by its own id under the root, separately from chipGroup, so bind does
   * not check that the chips sit inside that group.
   */
  @NonNull
  public final Chip chipAll;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip chipMyCars;

  @NonNull
  public final Chip chipUnread;

  @NonNull
  public final RelativeLayout containerEmptyItemsMycars;

  @NonNull
  public final CardView cvNoConnection;

  @NonNull
  public final TextView firstTxtMy;

  @NonNull
  public final ImageView imgEmptyItems;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView secondTxtMy;

  @NonNull
  public final SearchView svChat;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /** Same view as cvNoConnection, under the name the screen reads. */
  @NonNull
  public final CardView noConnectionCard;

  /** Same view as rvList, under the name the screen reads. */
  @NonNull
  public final RecyclerView chatList;

  /** Same view as firstTxtMy, under the name the screen reads. */
  @NonNull
  public final TextView firstText;

  /** Same view as secondTxtMy, under the name the screen reads. */
  @NonNull
  public final TextView secondText;

  /** Same view as containerEmptyItemsMycars, under the name the screen reads. */
  @NonNull
  public final RelativeLayout emptyContainer;

  /** Same view as pgBar, under the name the screen reads. */
  @NonNull
  public final ProgressBar progressBar;

  /** Same view as ivBack, under the name the screen reads. */
  @NonNull
  public final ImageView backButton;

  /**
   * Only bind calls this, after all sixteen lookups have returned non-null views, so no field of
   * the result is null.
   */
  private ChatListBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chipAll,
      @NonNull ChipGroup chipGroup, @NonNull Chip chipMyCars, @NonNull Chip chipUnread,
      @NonNull RelativeLayout containerEmptyItemsMycars, @NonNull CardView cvNoConnection,
      @NonNull TextView firstTxtMy, @NonNull ImageView imgEmptyItems, @NonNull ImageView ivBack,
      @NonNull ProgressBar pgBar, @NonNull RecyclerView rvList, @NonNull TextView secondTxtMy,
      @NonNull SearchView svChat, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.chipAll = chipAll;
    this.chipGroup = chipGroup;
    this.chipMyCars = chipMyCars;
    this.chipUnread = chipUnread;
    this.containerEmptyItemsMycars = containerEmptyItemsMycars;
    // Each alias is assigned right after its original from the same parameter; emptyContainer and
    // containerEmptyItemsMycars, for instance, are one RelativeLayout, so hiding it through either
    // name hides the same view.
    this.emptyContainer = containerEmptyItemsMycars;
    this.cvNoConnection = cvNoConnection;
    this.noConnectionCard = cvNoConnection;
    this.firstTxtMy = firstTxtMy;
    this.firstText = firstTxtMy;
    this.imgEmptyItems = imgEmptyItems;
    this.ivBack = ivBack;
    this.backButton = ivBack;
    this.pgBar = pgBar;
    this.progressBar = pgBar;
    this.rvList = rvList;
    this.chatList = rvList;
    this.secondTxtMy = secondTxtMy;
    this.secondText = secondTxtMy;
    this.svChat = svChat;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only supply layout parameters. Attaching is done separately below
    // because, when the inflater attaches, it returns the parent rather than the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_chat_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each of the sixteen lookups, so a null result breaks out with id naming the
   * absent view. For example, if chip_unread is missing, chip_all, chipGroup and chip_my_cars
   * resolve, the fourth lookup breaks, and the message names chip_unread.
   */
  @NonNull
  public static ChatListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labelled block gives every failed lookup one shared exit to the error path; success
    // leaves only through the return at its end.
    missingId: {
      id = R.id.chip_all;
      Chip chipAll = ViewBindings.findChildViewById(rootView, id);
      if (chipAll == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chip_my_cars;
      Chip chipMyCars = ViewBindings.findChildViewById(rootView, id);
      if (chipMyCars == null) {
        break missingId;
      }

      id = R.id.chip_unread;
      Chip chipUnread = ViewBindings.findChildViewById(rootView, id);
      if (chipUnread == null) {
        break missingId;
      }

      id = R.id.container_empty_items_mycars;
      RelativeLayout containerEmptyItemsMycars = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyItemsMycars == null) {
        break missingId;
      }

      id = R.id.cv_no_connection;
      CardView cvNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (cvNoConnection == null) {
        break missingId;
      }

      id = R.id.first_txt_my;
      TextView firstTxtMy = ViewBindings.findChildViewById(rootView, id);
      if (firstTxtMy == null) {
        break missingId;
      }

      id = R.id.img_empty_items;
      ImageView imgEmptyItems = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyItems == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.second_txt_my;
      TextView secondTxtMy = ViewBindings.findChildViewById(rootView, id);
      if (secondTxtMy == null) {
        break missingId;
      }

      id = R.id.sv_chat;
      SearchView svChat = ViewBindings.findChildViewById(rootView, id);
      if (svChat == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the ConstraintLayout cast is the last point at
      // which bind can fail.
      return new ChatListBinding((ConstraintLayout) rootView, chipAll, chipGroup, chipMyCars,
          chipUnread, containerEmptyItemsMycars, cvNoConnection, firstTxtMy, imgEmptyItems, ivBack,
          pgBar, rvList, secondTxtMy, svChat, tvTitle, view, view2);
    }
    // getResourceName converts the failing numeric id into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views fail here during bind instead of leaving a null field in the returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
