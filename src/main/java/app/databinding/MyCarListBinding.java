/*
 * Binds the views of the user's car-list screen to typed final fields. inflate creates the layout
 * without letting the inflater attach it, adds it to the parent if asked, and passes the root to
 * bind. bind resolves seven children by id in order and either constructs the binding or throws
 * with the name of the first id it could not find. Unlike the other bindings, this class has no
 * alias fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prirevel.consumerapp.R;

public final class MyCarListBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed root to ConstraintLayout, so a root of another type
   * fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSellYourCar;

  @NonNull
  public final RelativeLayout containerEmptyItemsMycars;

  @NonNull
  public final TextView firstTxtMy;

  @NonNull
  public final ImageView imgEmptyItemsDashboardMy;

  @NonNull
  public final ProgressBar pgBar;

  @NonNull
  public final RecyclerView rvMyCarList;

  @NonNull
  public final TextView secondTxtMy;

  /**
   * Called only from bind once all seven lookups have succeeded, so every field is non-null.
   */
  private MyCarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSellYourCar,
      @NonNull RelativeLayout containerEmptyItemsMycars, @NonNull TextView firstTxtMy,
      @NonNull ImageView imgEmptyItemsDashboardMy, @NonNull ProgressBar pgBar,
      @NonNull RecyclerView rvMyCarList, @NonNull TextView secondTxtMy) {
    this.rootView = rootView;
    this.btnSellYourCar = btnSellYourCar;
    this.containerEmptyItemsMycars = containerEmptyItemsMycars;
    this.firstTxtMy = firstTxtMy;
    this.imgEmptyItemsDashboardMy = imgEmptyItemsDashboardMy;
    this.pgBar = pgBar;
    this.rvMyCarList = rvMyCarList;
    this.secondTxtMy = secondTxtMy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below, so bind always receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_car_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so a null result breaks out with that id. For example, if
   * rv_my_car_list is absent, the first five lookups succeed, the sixth breaks, and the exception
   * names rv_my_car_list.
   */
  @NonNull
  public static MyCarListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.btn_sell_your_car;
      AppCompatButton btnSellYourCar = ViewBindings.findChildViewById(rootView, id);
      if (btnSellYourCar == null) {
        break missingId;
      }

      id = R.id.container_empty_items_mycars;
      RelativeLayout containerEmptyItemsMycars = ViewBindings.findChildViewById(rootView, id);
      if (containerEmptyItemsMycars == null) {
        break missingId;
      }

      id = R.id.first_txt_my;
      TextView firstTxtMy = ViewBindings.findChildViewById(rootView, id);
      if (firstTxtMy == null) {
        break missingId;
      }

      id = R.id.img_empty_items_dashboard_my;
      ImageView imgEmptyItemsDashboardMy = ViewBindings.findChildViewById(rootView, id);
      if (imgEmptyItemsDashboardMy == null) {
        break missingId;
      }

      id = R.id.pg_bar;
      ProgressBar pgBar = ViewBindings.findChildViewById(rootView, id);
      if (pgBar == null) {
        break missingId;
      }

      id = R.id.rv_my_car_list;
      RecyclerView rvMyCarList = ViewBindings.findChildViewById(rootView, id);
      if (rvMyCarList == null) {
        break missingId;
      }

      id = R.id.second_txt_my;
      TextView secondTxtMy = ViewBindings.findChildViewById(rootView, id);
      if (secondTxtMy == null) {
        break missingId;
      }

      // Reached only when all seven views were found.
      return new MyCarListBinding((ConstraintLayout) rootView, btnSellYourCar,
          containerEmptyItemsMycars, firstTxtMy, imgEmptyItemsDashboardMy, pgBar, rvMyCarList,
          secondTxtMy);
    }
    // Resolves the failing id's resource name for the exception message; the local name may match
    // the label because Java keeps labels separate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
