/*
 * Wraps the favorite-list fragment layout, either by inflating it through inflate or by adopting
 * an existing view tree through bind. Both paths end in bind, because the constructor is private.
 * bind finds thirteen children by id (relative layouts, image views, a progress bar, a
 * RecyclerView, a ScrollView and text views). It aborts at the first absent child with a
 * NullPointerException that names it. The constructor stores each view plus three aliases that
 * point at the same RecyclerView, ProgressBar and back ImageView objects, and getRoot returns the
 * root ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class FragmentFavoriteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout frstContainer;

  @NonNull
  public final TextView imgDescription;

  @NonNull
  public final ImageView imgEmptyItems;

  @NonNull
  public final ImageView imgFrstTik;

  @NonNull
  public final ImageView imgScondTik;

  @NonNull
  public final ImageView imgThrdTik;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvFavorite;

  @NonNull
  public final RelativeLayout sconedContainer;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView tvFavoriteTitle;

  @NonNull
  public final TextView tvSybTitle;

  /** The same view as rvFavorite, under the name the screens use for it. */
  @NonNull
  public final RecyclerView favoriteList;

  /** The same view as pgBar, under the name the screens use for it. */
  @NonNull
  public final ProgressBar progressBar;

  /** The same view as ivBack, under the name the screens use for it. */
  @NonNull
  public final ImageView backImage;

  /**
   * Only bind calls this, after every lookup succeeded, so all fourteen arguments are non-null
   * views.
   */
  private FragmentFavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout frstContainer, @NonNull TextView imgDescription,
      @NonNull ImageView imgEmptyItems, @NonNull ImageView imgFrstTik, @NonNull ImageView imgScondTik,
      @NonNull ImageView imgThrdTik, @NonNull ImageView ivBack, @NonNull ProgressBar pgBar,
      @NonNull RecyclerView rvFavorite, @NonNull RelativeLayout sconedContainer,
      @NonNull ScrollView scrollContainer, @NonNull TextView tvFavoriteTitle,
      @NonNull TextView tvSybTitle) {
    this.rootView = rootView;
    this.frstContainer = frstContainer;
    this.imgDescription = imgDescription;
    this.imgEmptyItems = imgEmptyItems;
    this.imgFrstTik = imgFrstTik;
    this.imgScondTik = imgScondTik;
    this.imgThrdTik = imgThrdTik;
    this.ivBack = ivBack;
    this.pgBar = pgBar;
    this.rvFavorite = rvFavorite;
    this.sconedContainer = sconedContainer;
    this.scrollContainer = scrollContainer;
    this.tvFavoriteTitle = tvFavoriteTitle;
    this.tvSybTitle = tvSybTitle;
    // No extra parameters back the three aliases; they are filled from arguments already stored
    // above.
    this.favoriteList = rvFavorite;
    this.progressBar = pgBar;
    this.backImage = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates R.layout.fragment_favorite_list and binds it. parent may be null only when
   * attachToParent is false, because the attach step calls addView on it.
   */
  @NonNull
  public static FragmentFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from parent while still returning the inflated root itself. Inflating with true would return
    // parent instead, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_favorite_list, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    // bind runs after any attach. When attachToParent is true, a missing child view therefore
    // throws only after the root is already inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out to the error path. Only when all thirteen lookups succeed does
    // the code reach the cast and the constructor.
    missingId: {
      id = R.id.frstContainer;
      RelativeLayout frstContainer = ViewBindings.findChildViewById(rootView, id);
      if (frstContainer == null) {
        break missingId;
      }

      id = R.id.img_description;
      TextView imgDescription = ViewBindings.findChildViewById(rootView, id);
      if (imgDescription == null) {
        break missingId;
      }

      id = R.id.img_empty_items;
      ImageView imgEmptyItems = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyItems == null) {
        break missingId;
      }

      id = R.id.img_frst_tik;
      ImageView imgFrstTik = ViewBindings.findChildViewById(rootView, id);
      if (imgFrstTik == null) {
        break missingId;
      }

      id = R.id.img_scond_tik;
      ImageView imgScondTik = ViewBindings.findChildViewById(rootView, id);
      if (imgScondTik == null) {
        break missingId;
      }

      id = R.id.img_thrd_tik;
      ImageView imgThrdTik = ViewBindings.findChildViewById(rootView, id);
      if (imgThrdTik == null) {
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

      id = R.id.rv_favorite;
      // findChildViewById yields null when no descendant carries this id, so a layout variant
      // without the list stops the bind here.
      RecyclerView rvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (rvFavorite == null) {
        break missingId;
      }

      id = R.id.sconedContainer;
      RelativeLayout sconedContainer = ViewBindings.findChildViewById(rootView, id);
      if (sconedContainer == null) {
        break missingId;
      }

      id = R.id.scrollContainer;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.tv_favorite_title;
      TextView tvFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteTitle == null) {
        break missingId;
      }

      id = R.id.tv_syb_title;
      TextView tvSybTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSybTitle == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs last. A layout with every child present but a different
      // root type fails with ClassCastException rather than the missing-view message.
      return new FragmentFavoriteListBinding((ConstraintLayout) rootView, frstContainer,
          imgDescription, imgEmptyItems, imgFrstTik, imgScondTik, imgThrdTik, ivBack, pgBar,
          rvFavorite, sconedContainer, scrollContainer, tvFavoriteTitle, tvSybTitle);
    }
    // id holds the last id tried. For example, with rv_favorite absent, the eight earlier lookups
    // succeeded and the message ends with the resource name for id/rv_favorite.
    String missingId = rootView.getResources().getResourceName(id);
    // This exception also leaves inflate, since inflate returns bind's result directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
