/*
 * Collects the views of R.layout.fragment_buying_car_list into final, typed fields. inflate
 * creates the view tree and passes its root to bind. bind checks each child id in a fixed order
 * and then either builds the binding with the root cast to FrameLayout or throws, naming the first
 * missing id. Besides the RecyclerView and a progress bar, the binding holds a container with an
 * image, two texts and a button.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

/**
 * The private constructor means instances come only from bind, so every field is set once to a
 * view that was actually found.
 */
public final class BuyingCarListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton browseCarButton;

  @NonNull
  public final RelativeLayout emptyItemsContainer;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final ImageView emptyItemsImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView buyingCarList;

  @NonNull
  public final TextView secondText;

  private BuyingCarListBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton browseCarButton, @NonNull RelativeLayout emptyItemsContainer,
      @NonNull TextView firstText, @NonNull ImageView emptyItemsImage,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView buyingCarList,
      @NonNull TextView secondText) {
    this.rootView = rootView;
    this.browseCarButton = browseCarButton;
    this.emptyItemsContainer = emptyItemsContainer;
    this.firstText = firstText;
    this.emptyItemsImage = emptyItemsImage;
    this.progressBar = progressBar;
    this.buyingCarList = buyingCarList;
    this.secondText = secondText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyingCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself rather than parent, which
    // is what bind needs; when attachToParent is true, parent must be non-null for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_buying_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyingCarListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id records the lookup in progress, so after a break it holds the id of the view that was
    // missing; the first absent id in this order is the only one reported.
    missingId: {
      id = R.id.btn_browse_car;
      AppCompatButton browseCarButton = ViewBindings.findChildViewById(rootView, id);
      if (browseCarButton == null) {
        break missingId;
      }

      id = R.id.container_empty_items;
      RelativeLayout emptyItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemsContainer == null) {
        break missingId;
      }

      id = R.id.first_txt;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.img_empty_items_dashboard;
      ImageView emptyItemsImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyItemsImage == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_all_buying_car;
      RecyclerView buyingCarList = ViewBindings.findChildViewById(rootView, id);
      if (buyingCarList == null) {
        break missingId;
      }

      id = R.id.seconed_txt;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException here, after every
      // child lookup has passed.
      return new BuyingCarListBinding((FrameLayout) rootView, browseCarButton, emptyItemsContainer,
          firstText, emptyItemsImage, progressBar, buyingCarList, secondText);
    }
    // This line runs only when a break skipped the return. getResourceName turns the integer into
    // its package:type/entry form, for example com.prirevel.consumerapp:id/pg_bar, so the
    // exception names the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
