/*
 * Holds typed references to the views of the fragment_dealer_details layout. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each required
 * view by id in a fixed order and calls the private constructor only once all are found. If any is
 * absent it throws NullPointerException carrying the resource name of the first one missing, so no
 * field is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.prirevel.consumerapp.R;

/**
 * View binding for fragment_dealer_details (the dealer's page: header, ads list and WhatsApp
 * button).
 */
public final class DealerDetailsBinding implements ViewBinding {
  /**
   * The layout's own root; bind casts the view it is given to LinearLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;
  /**
   * Each public field is final and set once by the constructor; bind returns an instance only
   * after all 17 lookups have succeeded.
   */
  @NonNull
  public final AppBarLayout appBar;
  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final TextView companyNameCollapsed;
  @NonNull
  public final ImageView shareIcon;
  @NonNull
  public final ImageView infoIcon;
  @NonNull
  public final ImageView callIcon;
  @NonNull
  public final ImageView coverImage;
  @NonNull
  public final ImageView logoImage;
  @NonNull
  public final TextView companyName;
  @NonNull
  public final ImageView classificationBadge;
  @NonNull
  public final TextView carsCount;
  @NonNull
  public final TextView location;
  @NonNull
  public final LinearLayout detailsLayout;
  @NonNull
  public final RecyclerView adsRecycler;
  @NonNull
  public final ProgressBar paginationLoader;
  @NonNull
  public final ProgressBar loadingIndicator;
  @NonNull
  public final MaterialButton whatsappButton;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate.
   */
  private DealerDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull ImageView backIcon,
      @NonNull TextView companyNameCollapsed,
      @NonNull ImageView shareIcon,
      @NonNull ImageView infoIcon,
      @NonNull ImageView callIcon,
      @NonNull ImageView coverImage,
      @NonNull ImageView logoImage,
      @NonNull TextView companyName,
      @NonNull ImageView classificationBadge,
      @NonNull TextView carsCount,
      @NonNull TextView location,
      @NonNull LinearLayout detailsLayout,
      @NonNull RecyclerView adsRecycler,
      @NonNull ProgressBar paginationLoader,
      @NonNull ProgressBar loadingIndicator,
      @NonNull MaterialButton whatsappButton) {
    // Arguments are stored as given, in field order, with no checks of their own, since bind has
    // already checked them.
    this.rootView = rootView;
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.companyNameCollapsed = companyNameCollapsed;
    this.shareIcon = shareIcon;
    this.infoIcon = infoIcon;
    this.callIcon = callIcon;
    this.coverImage = coverImage;
    this.logoImage = logoImage;
    this.companyName = companyName;
    this.classificationBadge = classificationBadge;
    this.carsCount = carsCount;
    this.location = location;
    this.detailsLayout = detailsLayout;
    this.adsRecycler = adsRecycler;
    this.paginationLoader = paginationLoader;
    this.loadingIndicator = loadingIndicator;
    this.whatsappButton = whatsappButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root passed to bind, not the parent it may have been added to.
    return rootView;
  }

  @NonNull
  public static DealerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout parameters are not resolved against one and it is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, or addView throws.
   */
  @NonNull
  public static DealerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's root rather than the
    // parent, which bind needs; the parent, when given, still supplies the layout parameters.
    View root = inflater.inflate(R.layout.fragment_dealer_details, parent, false);
    if (attachToParent) {
      // Added only after inflation, so the root keeps the layout parameters worked out from
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view that is missing.
   */
  @NonNull
  public static DealerDetailsBinding bind(@NonNull View rootView) {
    // Holds the id currently sought, so after a break it names the view that was missing.
    int id;
    // A labeled block: any failed lookup breaks out of it to the throw below, while success
    // returns from inside.
    missingId: {
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the views under rootView for the id and returns
      // null when none matches.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.company_name_collapsed;
      TextView companyNameCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (companyNameCollapsed == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.call_icon;
      ImageView callIcon = ViewBindings.findChildViewById(rootView, id);
      if (callIcon == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.logo_image;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.classification_badge;
      ImageView classificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (classificationBadge == null) {
        break missingId;
      }

      id = R.id.cars_count;
      TextView carsCount = ViewBindings.findChildViewById(rootView, id);
      if (carsCount == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.ads_recycler;
      // Lookups run in field order, so if both ads_recycler and whatsapp_button were missing, the
      // message would name ads_recycler.
      RecyclerView adsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (adsRecycler == null) {
        break missingId;
      }

      id = R.id.pagination_loader;
      ProgressBar paginationLoader = ViewBindings.findChildViewById(rootView, id);
      if (paginationLoader == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.whatsapp_button;
      MaterialButton whatsappButton = ViewBindings.findChildViewById(rootView, id);
      if (whatsappButton == null) {
        break missingId;
      }

      // Reached only when every lookup has found its view.
      return new DealerDetailsBinding((LinearLayout) rootView, appBar, backIcon, companyNameCollapsed, shareIcon, infoIcon, callIcon, coverImage, logoImage, companyName, classificationBadge, carsCount, location, detailsLayout, adsRecycler, paginationLoader, loadingIndicator, whatsappButton);
    }
    // getResourceName gives the package:type/entry form, so a missing whatsapp_button reads as
    // ...:id/whatsapp_button.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required view fails here, at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
