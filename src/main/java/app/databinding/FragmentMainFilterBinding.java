/*
 * Gives typed, ready-made references to every view of the main filter screen, so callers reach
 * each control without searching the hierarchy themselves. A caller gets an instance in one of two
 * ways: inflate, which builds R.layout.fragment_main_filter_2 and hands its root to bind, or bind
 * directly on a root that is already inflated. bind looks up each required child by id in a fixed
 * order and then either passes them all to the private constructor or throws, naming the first id
 * it could not find. Every field is final and set once, so an instance points at the same views
 * for its whole life. Nine extra fields hold second references to views already bound under other
 * names.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.prirevel.consumerapp.R;
import com.prirevel.consumerapp.presentation.customViews.ClearFocusEditText;

/**
 * Implements ViewBinding, whose only method is getRoot. Everything else callers need is read
 * straight from the public final fields, which hold views and have no getters or other logic.
 */
public final class FragmentMainFilterBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot. Its static type comes from the cast in bind, so bind
   * fails for a root of any other class. That cast runs only after every child lookup has
   * succeeded.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each of the five button fields is typed AppCompatButton. The layout must therefore inflate
   * that class, or a subclass, under each id, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton addBrandButton;

  @NonNull
  public final AppCompatButton addFeaturesButton;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final AppCompatButton clearButton;

  @NonNull
  public final AppCompatButton showAllMakesButton;

  @NonNull
  public final Chip certifiedChip;

  @NonNull
  public final Chip dealerChip;

  /**
   * Spelled with the fully qualified name, but it is the same ChipGroup class the import names.
   * sellerTypeChipGroup below is also reachable as sellerChipGroup.
   */
  @NonNull
  public final com.google.android.material.chip.ChipGroup addedFeaturesChipGroup;

  @NonNull
  public final com.google.android.material.chip.ChipGroup fuelChipGroup;

  @NonNull
  public final com.google.android.material.chip.ChipGroup selectedMakesChipGroup;

  @NonNull
  public final com.google.android.material.chip.ChipGroup sellerTypeChipGroup;

  @NonNull
  public final com.google.android.material.chip.ChipGroup transmissionChipGroup;

  /**
   * The six ClearFocusEditText fields form low/high pairs for km, price and year. The km and price
   * pairs each get a second name further down; the year pair has none.
   */
  @NonNull
  public final ClearFocusEditText highKmEditText;

  @NonNull
  public final ClearFocusEditText highPriceEditText;

  @NonNull
  public final ClearFocusEditText highYearEditText;

  @NonNull
  public final ClearFocusEditText lowKmEditText;

  @NonNull
  public final ClearFocusEditText lowPriceEditText;

  @NonNull
  public final ClearFocusEditText lowYearEditText;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RecyclerView bnmGrid;

  @NonNull
  public final RecyclerView bodyShapeGrid;

  /**
   * Of the four HorizontalScrollView fields, only selectedMakesScroll is stored a second time, as
   * brandModelsRecyclerView. That alias keeps the HorizontalScrollView type, not RecyclerView.
   */
  @NonNull
  public final HorizontalScrollView addedFeaturesScroll;

  @NonNull
  public final HorizontalScrollView fuelScroll;

  @NonNull
  public final HorizontalScrollView selectedMakesScroll;

  @NonNull
  public final HorizontalScrollView transScroll;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageView inspectionFileImage;

  @NonNull
  public final ImageView warrantyImage;

  /**
   * This is android.widget.Switch, as is warrantySwitch, while saveSwitch is SwitchMaterial.
   * SwitchMaterial does not extend Switch, so each id must inflate to the exact family its field
   * declares.
   */
  @NonNull
  public final Switch inspectSwitch;

  @NonNull
  public final RelativeLayout inspectionLayout;

  @NonNull
  public final LinearLayout moreFiltersLayout;

  @NonNull
  public final RelativeLayout warrantyLayout;

  /**
   * Each of the three ProgressBar fields comes from its own id (loadProgressSaveSearch, pg_bar,
   * pg_bar_filter). Showing or hiding one leaves the other two as they are.
   */
  @NonNull
  public final ProgressBar loadProgressBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar filterProgressBar;

  /**
   * Bound from the plain id rangeBar, while the other two sliders come from rangeBarMileage and
   * rangeBarYear. A RangeSlider holds a list of thumb values, not a single value, so reads return
   * a List of Float.
   */
  @NonNull
  public final RangeSlider priceRangeSlider;

  @NonNull
  public final RangeSlider mileageRangeSlider;

  @NonNull
  public final RangeSlider yearRangeSlider;

  /**
   * The RecyclerView fields from here down come from rv_-prefixed ids. externalColorRecyclerView
   * is also exposed as exteriorColorRecyclerView; the others have a single name.
   */
  @NonNull
  public final RecyclerView badgesRecyclerView;

  @NonNull
  public final RecyclerView cylinderRecyclerView;

  @NonNull
  public final RecyclerView doorsRecyclerView;

  @NonNull
  public final RecyclerView externalColorRecyclerView;

  @NonNull
  public final RecyclerView interiorColorRecyclerView;

  @NonNull
  public final RecyclerView kmSuggestionsRecyclerView;

  @NonNull
  public final RecyclerView lifestyleRecyclerView;

  @NonNull
  public final RecyclerView priceGuidanceRecyclerView;

  @NonNull
  public final RecyclerView priceSuggestionsRecyclerView;

  @NonNull
  public final LinearLayout saveSearchContainer;

  @NonNull
  public final SwitchMaterial saveSwitch;

  /**
   * The numbered textView fields are bound by ids of the same names. Nothing in this class ties
   * any of them to a section of the screen, so callers decide what each one shows.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView textView40;

  @NonNull
  public final TextView textView43;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView mileageTextView;

  @NonNull
  public final TextView yearTextView;

  /**
   * Each reset text is its own view. The exceptions are featuresResetText and shapeResetText,
   * which are also reachable as addMoreButtonText and carTypeResetText.
   */
  @NonNull
  public final TextView badgesResetText;

  @NonNull
  public final TextView cylinderResetText;

  @NonNull
  public final TextView doorsResetText;

  @NonNull
  public final TextView extColorResetText;

  @NonNull
  public final TextView featuresResetText;

  @NonNull
  public final TextView fuelResetText;

  @NonNull
  public final TextView inspectedCarsText;

  @NonNull
  public final TextView intColorResetText;

  @NonNull
  public final TextView lifestyleResetText;

  @NonNull
  public final TextView makeModelResetText;

  @NonNull
  public final TextView makeModelText;

  @NonNull
  public final TextView mileageResetText;

  /** Views the filter screen reads under other names: the same objects as the fields named. */
  @NonNull
  public final HorizontalScrollView brandModelsRecyclerView; // selectedMakesScroll

  /**
   * Both names hold one RecyclerView. Setting an adapter or layout manager through either name
   * therefore replaces whatever was set through the other.
   */
  @NonNull
  public final RecyclerView exteriorColorRecyclerView; // externalColorRecyclerView

  /**
   * The checked state and listeners read through this name are those of sellerTypeChipGroup. A
   * check change made through one name shows through the other at once.
   */
  @NonNull
  public final com.google.android.material.chip.ChipGroup sellerChipGroup; // sellerTypeChipGroup

  /**
   * Text, visibility and click handling set through this name act on the single view bound from
   * R.id.tv_shape_reset.
   */
  @NonNull
  public final TextView carTypeResetText; // shapeResetText

  /**
   * Typed TextView and holding the view from R.id.tv_features_reset. A click listener set here
   * replaces one set through featuresResetText, because a view keeps only one OnClickListener.
   */
  @NonNull
  public final TextView addMoreButtonText; // featuresResetText

  /**
   * Text typed into lowPriceEditText reads back here unchanged. Clearing or refocusing through
   * either name acts on one EditText.
   */
  @NonNull
  public final ClearFocusEditText priceMinInput; // lowPriceEditText

  /**
   * Shares its EditText with highPriceEditText. Listeners added through both names are all
   * attached to that one view, so a text watcher added twice fires twice.
   */
  @NonNull
  public final ClearFocusEditText priceMaxInput; // highPriceEditText

  /**
   * The same object as lowKmEditText. Code that treats the two names as separate inputs ends up
   * reading and writing the same field on screen.
   */
  @NonNull
  public final ClearFocusEditText mileageMinInput; // lowKmEditText

  /**
   * One EditText with highKmEditText. A value written through this name is what highKmEditText
   * reports afterwards.
   */
  @NonNull
  public final ClearFocusEditText mileageMaxInput; // highKmEditText

  @NonNull
  public final TextView priceGuidanceResetText;

  @NonNull
  public final TextView priceResetText;

  @NonNull
  public final TextView priceSuggestionsText;

  @NonNull
  public final TextView seeMoreFiltersText;

  @NonNull
  public final TextView sellerResetText;

  @NonNull
  public final TextView shapeResetText;

  @NonNull
  public final TextView svtText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleShapeText;

  @NonNull
  public final TextView transmissionResetText;

  @NonNull
  public final TextView warrantedCarsText;

  @NonNull
  public final TextView yearResetText;

  @NonNull
  public final TextView kmSuggestionsText;

  /**
   * The min/max text fields match the edit texts and sliders of the same quantity only by name.
   * This class sets no text on them and links none of them to any other view.
   */
  @NonNull
  public final TextView maxKmText;

  @NonNull
  public final TextView maxYearText;

  @NonNull
  public final TextView mazText;

  @NonNull
  public final TextView minText;

  @NonNull
  public final TextView minKmText;

  @NonNull
  public final TextView minYearText;

  /**
   * The three dividers are typed only as View, so any view class under view_km, view_price and
   * view_year passes bind. For them, only an absent id can fail.
   */
  @NonNull
  public final View kmDivider;

  @NonNull
  public final View priceDivider;

  @NonNull
  public final View yearDivider;

  /**
   * The last field bound and the target of the last lookup in bind. Like inspectSwitch, it must
   * inflate as android.widget.Switch.
   */
  @NonNull
  public final Switch warrantySwitch;

  /**
   * Private, so instances come only from bind, directly or through inflate, and every argument has
   * already been checked non-null before this runs. It only stores references and does no work on
   * the views.
   */
  private FragmentMainFilterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton addBrandButton, @NonNull AppCompatButton addFeaturesButton,
      @NonNull AppCompatButton submitButton, @NonNull AppCompatButton clearButton,
      @NonNull AppCompatButton showAllMakesButton, @NonNull Chip certifiedChip,
      @NonNull Chip dealerChip,
      @NonNull com.google.android.material.chip.ChipGroup addedFeaturesChipGroup,
      @NonNull com.google.android.material.chip.ChipGroup fuelChipGroup,
      @NonNull com.google.android.material.chip.ChipGroup selectedMakesChipGroup,
      @NonNull com.google.android.material.chip.ChipGroup sellerTypeChipGroup,
      @NonNull com.google.android.material.chip.ChipGroup transmissionChipGroup,
      @NonNull ClearFocusEditText highKmEditText, @NonNull ClearFocusEditText highPriceEditText,
      @NonNull ClearFocusEditText highYearEditText, @NonNull ClearFocusEditText lowKmEditText,
      @NonNull ClearFocusEditText lowPriceEditText, @NonNull ClearFocusEditText lowYearEditText,
      @NonNull FrameLayout frameLayout, @NonNull RecyclerView bnmGrid,
      @NonNull RecyclerView bodyShapeGrid, @NonNull HorizontalScrollView addedFeaturesScroll,
      @NonNull HorizontalScrollView fuelScroll, @NonNull HorizontalScrollView selectedMakesScroll,
      @NonNull HorizontalScrollView transScroll, @NonNull ImageButton backButton,
      @NonNull ImageView inspectionFileImage, @NonNull ImageView warrantyImage,
      @NonNull Switch inspectSwitch, @NonNull RelativeLayout inspectionLayout,
      @NonNull LinearLayout moreFiltersLayout, @NonNull RelativeLayout warrantyLayout,
      @NonNull ProgressBar loadProgressBar, @NonNull NestedScrollView scrollView,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar filterProgressBar,
      @NonNull RangeSlider priceRangeSlider, @NonNull RangeSlider mileageRangeSlider,
      @NonNull RangeSlider yearRangeSlider, @NonNull RecyclerView badgesRecyclerView,
      @NonNull RecyclerView cylinderRecyclerView, @NonNull RecyclerView doorsRecyclerView,
      @NonNull RecyclerView externalColorRecyclerView,
      @NonNull RecyclerView interiorColorRecyclerView,
      @NonNull RecyclerView kmSuggestionsRecyclerView, @NonNull RecyclerView lifestyleRecyclerView,
      @NonNull RecyclerView priceGuidanceRecyclerView,
      @NonNull RecyclerView priceSuggestionsRecyclerView,
      @NonNull LinearLayout saveSearchContainer, @NonNull SwitchMaterial saveSwitch,
      @NonNull TextView textView, @NonNull TextView textView16, @NonNull TextView textView17,
      @NonNull TextView textView19, @NonNull TextView textView29, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull TextView textView34, @NonNull TextView textView39,
      @NonNull TextView textView40, @NonNull TextView textView43, @NonNull TextView textView9,
      @NonNull TextView mileageTextView, @NonNull TextView yearTextView,
      @NonNull TextView badgesResetText, @NonNull TextView cylinderResetText,
      @NonNull TextView doorsResetText, @NonNull TextView extColorResetText,
      @NonNull TextView featuresResetText, @NonNull TextView fuelResetText,
      @NonNull TextView inspectedCarsText, @NonNull TextView intColorResetText,
      @NonNull TextView lifestyleResetText, @NonNull TextView makeModelResetText,
      @NonNull TextView makeModelText, @NonNull TextView mileageResetText,
      @NonNull TextView priceGuidanceResetText, @NonNull TextView priceResetText,
      @NonNull TextView priceSuggestionsText, @NonNull TextView seeMoreFiltersText,
      @NonNull TextView sellerResetText, @NonNull TextView shapeResetText,
      @NonNull TextView svtText, @NonNull TextView titleText, @NonNull TextView titleShapeText,
      @NonNull TextView transmissionResetText, @NonNull TextView warrantedCarsText,
      @NonNull TextView yearResetText, @NonNull TextView kmSuggestionsText,
      @NonNull TextView maxKmText, @NonNull TextView maxYearText, @NonNull TextView mazText,
      @NonNull TextView minText, @NonNull TextView minKmText, @NonNull TextView minYearText,
      @NonNull View kmDivider, @NonNull View priceDivider, @NonNull View yearDivider,
      @NonNull Switch warrantySwitch) {
    // The assignments follow the parameter order, which matches the argument order in bind. Many
    // parameters share a type, such as the TextViews and RecyclerViews, so swapping two of them
    // would still compile but would silently cross the fields.
    this.rootView = rootView;
    this.addBrandButton = addBrandButton;
    this.addFeaturesButton = addFeaturesButton;
    this.submitButton = submitButton;
    this.clearButton = clearButton;
    this.showAllMakesButton = showAllMakesButton;
    this.certifiedChip = certifiedChip;
    this.dealerChip = dealerChip;
    this.addedFeaturesChipGroup = addedFeaturesChipGroup;
    this.fuelChipGroup = fuelChipGroup;
    this.selectedMakesChipGroup = selectedMakesChipGroup;
    this.sellerTypeChipGroup = sellerTypeChipGroup;
    this.transmissionChipGroup = transmissionChipGroup;
    this.highKmEditText = highKmEditText;
    this.highPriceEditText = highPriceEditText;
    this.highYearEditText = highYearEditText;
    this.lowKmEditText = lowKmEditText;
    this.lowPriceEditText = lowPriceEditText;
    this.lowYearEditText = lowYearEditText;
    this.frameLayout = frameLayout;
    this.bnmGrid = bnmGrid;
    this.bodyShapeGrid = bodyShapeGrid;
    this.addedFeaturesScroll = addedFeaturesScroll;
    this.fuelScroll = fuelScroll;
    this.selectedMakesScroll = selectedMakesScroll;
    this.transScroll = transScroll;
    this.backButton = backButton;
    this.inspectionFileImage = inspectionFileImage;
    this.warrantyImage = warrantyImage;
    this.inspectSwitch = inspectSwitch;
    this.inspectionLayout = inspectionLayout;
    this.moreFiltersLayout = moreFiltersLayout;
    this.warrantyLayout = warrantyLayout;
    this.loadProgressBar = loadProgressBar;
    this.scrollView = scrollView;
    this.progressBar = progressBar;
    this.filterProgressBar = filterProgressBar;
    this.priceRangeSlider = priceRangeSlider;
    this.mileageRangeSlider = mileageRangeSlider;
    this.yearRangeSlider = yearRangeSlider;
    this.badgesRecyclerView = badgesRecyclerView;
    this.cylinderRecyclerView = cylinderRecyclerView;
    this.doorsRecyclerView = doorsRecyclerView;
    this.externalColorRecyclerView = externalColorRecyclerView;
    this.interiorColorRecyclerView = interiorColorRecyclerView;
    this.kmSuggestionsRecyclerView = kmSuggestionsRecyclerView;
    this.lifestyleRecyclerView = lifestyleRecyclerView;
    this.priceGuidanceRecyclerView = priceGuidanceRecyclerView;
    this.priceSuggestionsRecyclerView = priceSuggestionsRecyclerView;
    this.saveSearchContainer = saveSearchContainer;
    this.saveSwitch = saveSwitch;
    this.textView = textView;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView19 = textView19;
    this.textView29 = textView29;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView39 = textView39;
    this.textView40 = textView40;
    this.textView43 = textView43;
    this.textView9 = textView9;
    this.mileageTextView = mileageTextView;
    this.yearTextView = yearTextView;
    this.badgesResetText = badgesResetText;
    this.cylinderResetText = cylinderResetText;
    this.doorsResetText = doorsResetText;
    this.extColorResetText = extColorResetText;
    this.featuresResetText = featuresResetText;
    this.fuelResetText = fuelResetText;
    this.inspectedCarsText = inspectedCarsText;
    this.intColorResetText = intColorResetText;
    this.lifestyleResetText = lifestyleResetText;
    this.makeModelResetText = makeModelResetText;
    this.makeModelText = makeModelText;
    this.mileageResetText = mileageResetText;
    this.priceGuidanceResetText = priceGuidanceResetText;
    this.priceResetText = priceResetText;
    this.priceSuggestionsText = priceSuggestionsText;
    this.seeMoreFiltersText = seeMoreFiltersText;
    this.sellerResetText = sellerResetText;
    this.shapeResetText = shapeResetText;
    this.svtText = svtText;
    this.titleText = titleText;
    this.titleShapeText = titleShapeText;
    this.transmissionResetText = transmissionResetText;
    this.warrantedCarsText = warrantedCarsText;
    this.yearResetText = yearResetText;
    this.kmSuggestionsText = kmSuggestionsText;
    this.maxKmText = maxKmText;
    this.maxYearText = maxYearText;
    this.mazText = mazText;
    this.minText = minText;
    this.minKmText = minKmText;
    this.minYearText = minYearText;
    this.kmDivider = kmDivider;
    this.priceDivider = priceDivider;
    this.yearDivider = yearDivider;
    this.warrantySwitch = warrantySwitch;
    // The aliases are filled from parameters already stored above, not from fresh lookups. Each
    // alias is therefore the identical object to its source field, and changing which id feeds a
    // source field changes its alias too.
    this.brandModelsRecyclerView = selectedMakesScroll;
    this.exteriorColorRecyclerView = externalColorRecyclerView;
    this.sellerChipGroup = sellerTypeChipGroup;
    // Takes the shapeResetText argument, so both names land on the view bound from
    // R.id.tv_shape_reset, not on any other reset text.
    this.carTypeResetText = shapeResetText;
    // Takes featuresResetText, so the TextView found under R.id.tv_features_reset is reachable
    // under two names.
    this.addMoreButtonText = featuresResetText;
    this.priceMinInput = lowPriceEditText;
    this.priceMaxInput = highPriceEditText;
    this.mileageMinInput = lowKmEditText;
    this.mileageMaxInput = highKmEditText;
  }

  /**
   * Returns the view given to bind, typed as CoordinatorLayout. When inflate runs with
   * attachToParent true, this is also the child just added to that parent.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: parent may be null only when attachToParent is false, because the attach step
   * calls parent.addView with no null check.
   */
  @NonNull
  public static FragmentMainFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching, so it returns the layout's own root
    // rather than parent, and bind needs that root. A non-null parent is still used to build the
    // root's layout params. Example: inflate(inflater, container, true) inflates without
    // attaching, adds root to container, then binds root.
    View root = inflater.inflate(R.layout.fragment_main_filter_2, parent, false);
    // addView runs before bind. If a view is missing and bind throws, root has already been added
    // to parent and stays there.
    if (attachToParent) {
      parent.addView(root);
    }
    // Either returns a binding with every field set or lets bind's exception through; it never
    // returns a partial binding.
    return bind(root);
  }

  /**
   * Precondition: rootView must be the CoordinatorLayout at the top of this layout. The child
   * lookups search the views below rootView, and the final cast throws ClassCastException for any
   * other root class.
   */
  @NonNull
  public static FragmentMainFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets every failed lookup leave with one break. id keeps the last value
    // written, which is exactly the id that failed. The label and the String local after the block
    // share the name missingId, which Java allows because labels have their own namespace.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so a layout missing several
      // views reports only the earliest in the sequence. Example: if both btn_add_features and
      // btn_submit were absent, id would hold R.id.btn_add_features at the break, and only that
      // name would reach the message.
      id = R.id.btn_add_brand;
      // findChildViewById is generic, so the cast to the declared type happens at this assignment.
      // A view of another class under this id throws ClassCastException here instead of reaching
      // the null check.
      AppCompatButton addBrandButton = ViewBindings.findChildViewById(rootView, id);
      if (addBrandButton == null) {
        break missingId;
      }

      id = R.id.btn_add_features;
      AppCompatButton addFeaturesButton = ViewBindings.findChildViewById(rootView, id);
      if (addFeaturesButton == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.button_clear;
      AppCompatButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.button_show_all_makes;
      AppCompatButton showAllMakesButton = ViewBindings.findChildViewById(rootView, id);
      if (showAllMakesButton == null) {
        break missingId;
      }

      id = R.id.chip_certified;
      Chip certifiedChip = ViewBindings.findChildViewById(rootView, id);
      if (certifiedChip == null) {
        break missingId;
      }

      id = R.id.chip_dealer;
      Chip dealerChip = ViewBindings.findChildViewById(rootView, id);
      if (dealerChip == null) {
        break missingId;
      }

      id = R.id.chipGroup_added_features;
      com.google.android.material.chip.ChipGroup addedFeaturesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (addedFeaturesChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup_fuel;
      com.google.android.material.chip.ChipGroup fuelChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (fuelChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup_selected_makes;
      com.google.android.material.chip.ChipGroup selectedMakesChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (selectedMakesChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup_sellerType;
      com.google.android.material.chip.ChipGroup sellerTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (sellerTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroup_transmission;
      com.google.android.material.chip.ChipGroup transmissionChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (transmissionChipGroup == null) {
        break missingId;
      }

      id = R.id.editText_high_km;
      ClearFocusEditText highKmEditText = ViewBindings.findChildViewById(rootView, id);
      if (highKmEditText == null) {
        break missingId;
      }

      id = R.id.editText_high_price;
      ClearFocusEditText highPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (highPriceEditText == null) {
        break missingId;
      }

      id = R.id.editText_high_year;
      ClearFocusEditText highYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (highYearEditText == null) {
        break missingId;
      }

      id = R.id.editText_low_km;
      ClearFocusEditText lowKmEditText = ViewBindings.findChildViewById(rootView, id);
      if (lowKmEditText == null) {
        break missingId;
      }

      // The view found here is stored twice by the constructor, as lowPriceEditText and
      // priceMinInput. One failed lookup therefore leaves both names unbound.
      id = R.id.editText_low_price;
      ClearFocusEditText lowPriceEditText = ViewBindings.findChildViewById(rootView, id);
      if (lowPriceEditText == null) {
        break missingId;
      }

      id = R.id.editText_low_year;
      ClearFocusEditText lowYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (lowYearEditText == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.grid_bnm;
      RecyclerView bnmGrid = ViewBindings.findChildViewById(rootView, id);
      if (bnmGrid == null) {
        break missingId;
      }

      id = R.id.grid_body_shape;
      RecyclerView bodyShapeGrid = ViewBindings.findChildViewById(rootView, id);
      if (bodyShapeGrid == null) {
        break missingId;
      }

      id = R.id.h_added_features;
      HorizontalScrollView addedFeaturesScroll = ViewBindings.findChildViewById(rootView, id);
      if (addedFeaturesScroll == null) {
        break missingId;
      }

      id = R.id.h_fuel;
      HorizontalScrollView fuelScroll = ViewBindings.findChildViewById(rootView, id);
      if (fuelScroll == null) {
        break missingId;
      }

                // The result also becomes brandModelsRecyclerView. A missing h_selected_makes view
                // fails bind under this id, not under the alias name.
                id = R.id.h_selected_makes;
                HorizontalScrollView selectedMakesScroll = ViewBindings.findChildViewById(rootView, id);
                if (selectedMakesScroll == null) {
                  break missingId;
                }

                id = R.id.h_trans;
                HorizontalScrollView transScroll = ViewBindings.findChildViewById(rootView, id);
                if (transScroll == null) {
                  break missingId;
                }

                id = R.id.imageButton_back;
                ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
                if (backButton == null) {
                  break missingId;
                }

                id = R.id.img_inspection_file;
                ImageView inspectionFileImage = ViewBindings.findChildViewById(rootView, id);
                if (inspectionFileImage == null) {
                  break missingId;
                }

                id = R.id.img_warranty;
                ImageView warrantyImage = ViewBindings.findChildViewById(rootView, id);
                if (warrantyImage == null) {
                  break missingId;
                }

                // Must inflate as android.widget.Switch. A SwitchMaterial under inspect_switch
                // would fail the cast at this assignment, because SwitchMaterial does not extend
                // Switch.
                id = R.id.inspect_switch;
                Switch inspectSwitch = ViewBindings.findChildViewById(rootView, id);
                if (inspectSwitch == null) {
                  break missingId;
                }

                id = R.id.ll_inspection;
                RelativeLayout inspectionLayout = ViewBindings.findChildViewById(rootView, id);
                if (inspectionLayout == null) {
                  break missingId;
                }

                id = R.id.ll_more_filtesr;
                LinearLayout moreFiltersLayout = ViewBindings.findChildViewById(rootView, id);
                if (moreFiltersLayout == null) {
                  break missingId;
                }

                id = R.id.ll_warranty;
                RelativeLayout warrantyLayout = ViewBindings.findChildViewById(rootView, id);
                if (warrantyLayout == null) {
                  break missingId;
                }

                id = R.id.loadProgressSaveSearch;
                ProgressBar loadProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (loadProgressBar == null) {
                  break missingId;
                }

                id = R.id.nestedScrollView;
                NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                if (scrollView == null) {
                  break missingId;
                }

                id = R.id.pg_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
                if (progressBar == null) {
                  break missingId;
                }

                id = R.id.pg_bar_filter;
                ProgressBar filterProgressBar = ViewBindings.findChildViewById(rootView, id);
                if (filterProgressBar == null) {
                  break missingId;
                }

                // The id rangeBar becomes the priceRangeSlider field, so code that searches the
                // layout for the price slider should look for rangeBar.
                id = R.id.rangeBar;
                RangeSlider priceRangeSlider = ViewBindings.findChildViewById(rootView, id);
                if (priceRangeSlider == null) {
                  break missingId;
                }

                id = R.id.rangeBarMileage;
                RangeSlider mileageRangeSlider = ViewBindings.findChildViewById(rootView, id);
                if (mileageRangeSlider == null) {
                  break missingId;
                }

                id = R.id.rangeBarYear;
                RangeSlider yearRangeSlider = ViewBindings.findChildViewById(rootView, id);
                if (yearRangeSlider == null) {
                  break missingId;
                }

                id = R.id.rv_badges;
                RecyclerView badgesRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (badgesRecyclerView == null) {
                  break missingId;
                }

                id = R.id.rv_cylinder;
                RecyclerView cylinderRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (cylinderRecyclerView == null) {
                  break missingId;
                }

                id = R.id.rv_doors;
                RecyclerView doorsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (doorsRecyclerView == null) {
                  break missingId;
                }

                // The RecyclerView found here is handed to both externalColorRecyclerView and
                // exteriorColorRecyclerView.
                id = R.id.rv_external_color;
                RecyclerView externalColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (externalColorRecyclerView == null) {
                  break missingId;
                }

                id = R.id.rv_interior_color;
                RecyclerView interiorColorRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (interiorColorRecyclerView == null) {
                  break missingId;
                }

                id = R.id.rv_km_Suggestions;
                RecyclerView kmSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (kmSuggestionsRecyclerView == null) {
                  break missingId;
                }

                id = R.id.rv_lifestyle;
                RecyclerView lifestyleRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (lifestyleRecyclerView == null) {
                  break missingId;
                }

                id = R.id.rv_price_guidance;
                RecyclerView priceGuidanceRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (priceGuidanceRecyclerView == null) {
                  break missingId;
                }

                id = R.id.rv_price_Suggestions;
                RecyclerView priceSuggestionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                if (priceSuggestionsRecyclerView == null) {
                  break missingId;
                }

                id = R.id.saveSearchContainer;
                LinearLayout saveSearchContainer = ViewBindings.findChildViewById(rootView, id);
                if (saveSearchContainer == null) {
                  break missingId;
                }

                // Unlike the two Switch lookups, this one expects SwitchMaterial, so an
                // android.widget.Switch under switchSave would fail the cast.
                id = R.id.switchSave;
                SwitchMaterial saveSwitch = ViewBindings.findChildViewById(rootView, id);
                if (saveSwitch == null) {
                  break missingId;
                }

                // The numbered TextView lookups are all required like the rest. Removing any of
                // these ids from the layout makes bind throw, even if no caller reads that field.
                id = R.id.textView;
                TextView textView = ViewBindings.findChildViewById(rootView, id);
                if (textView == null) {
                  break missingId;
                }

                id = R.id.textView16;
                TextView textView16 = ViewBindings.findChildViewById(rootView, id);
                if (textView16 == null) {
                  break missingId;
                }

                id = R.id.textView17;
                TextView textView17 = ViewBindings.findChildViewById(rootView, id);
                if (textView17 == null) {
                  break missingId;
                }

                id = R.id.textView19;
                TextView textView19 = ViewBindings.findChildViewById(rootView, id);
                if (textView19 == null) {
                  break missingId;
                }

                id = R.id.textView29;
                TextView textView29 = ViewBindings.findChildViewById(rootView, id);
                if (textView29 == null) {
                  break missingId;
                }

                id = R.id.textView32;
                TextView textView32 = ViewBindings.findChildViewById(rootView, id);
                if (textView32 == null) {
                  break missingId;
                }

                id = R.id.textView33;
                TextView textView33 = ViewBindings.findChildViewById(rootView, id);
                if (textView33 == null) {
                  break missingId;
                }

                id = R.id.textView34;
                TextView textView34 = ViewBindings.findChildViewById(rootView, id);
                if (textView34 == null) {
                  break missingId;
                }

                id = R.id.textView39;
                TextView textView39 = ViewBindings.findChildViewById(rootView, id);
                if (textView39 == null) {
                  break missingId;
                }

                id = R.id.textView40;
                TextView textView40 = ViewBindings.findChildViewById(rootView, id);
                if (textView40 == null) {
                  break missingId;
                }

                id = R.id.textView43;
                TextView textView43 = ViewBindings.findChildViewById(rootView, id);
                if (textView43 == null) {
                  break missingId;
                }

                id = R.id.textView9;
                TextView textView9 = ViewBindings.findChildViewById(rootView, id);
                if (textView9 == null) {
                  break missingId;
                }

                id = R.id.textView_mileage;
                TextView mileageTextView = ViewBindings.findChildViewById(rootView, id);
                if (mileageTextView == null) {
                  break missingId;
                }

                id = R.id.textView_year;
                TextView yearTextView = ViewBindings.findChildViewById(rootView, id);
                if (yearTextView == null) {
                  break missingId;
                }

                id = R.id.tv_badges_reset;
                TextView badgesResetText = ViewBindings.findChildViewById(rootView, id);
                if (badgesResetText == null) {
                  break missingId;
                }

                id = R.id.tv_cylinder_reset;
                TextView cylinderResetText = ViewBindings.findChildViewById(rootView, id);
                if (cylinderResetText == null) {
                  break missingId;
                }

                id = R.id.tv_doors_reset;
                TextView doorsResetText = ViewBindings.findChildViewById(rootView, id);
                if (doorsResetText == null) {
                  break missingId;
                }

                id = R.id.tv_ext_color_reset;
                TextView extColorResetText = ViewBindings.findChildViewById(rootView, id);
                if (extColorResetText == null) {
                  break missingId;
                }

                // Feeds both featuresResetText and addMoreButtonText in the constructor.
                id = R.id.tv_features_reset;
                TextView featuresResetText = ViewBindings.findChildViewById(rootView, id);
                if (featuresResetText == null) {
                  break missingId;
                }

                id = R.id.tv_fuel_reset;
                TextView fuelResetText = ViewBindings.findChildViewById(rootView, id);
                if (fuelResetText == null) {
                  break missingId;
                }

                id = R.id.tv_inspected_cars;
                TextView inspectedCarsText = ViewBindings.findChildViewById(rootView, id);
                if (inspectedCarsText == null) {
                  break missingId;
                }

                id = R.id.tv_int_color_reset;
                TextView intColorResetText = ViewBindings.findChildViewById(rootView, id);
                if (intColorResetText == null) {
                  break missingId;
                }

                id = R.id.tv_lifestyle_reset;
                TextView lifestyleResetText = ViewBindings.findChildViewById(rootView, id);
                if (lifestyleResetText == null) {
                  break missingId;
                }

                id = R.id.tv_make_model_reset;
                TextView makeModelResetText = ViewBindings.findChildViewById(rootView, id);
                if (makeModelResetText == null) {
                  break missingId;
                }

                id = R.id.tv_makenmodel;
                TextView makeModelText = ViewBindings.findChildViewById(rootView, id);
                if (makeModelText == null) {
                  break missingId;
                }

                id = R.id.tv_mileage_reset;
                TextView mileageResetText = ViewBindings.findChildViewById(rootView, id);
                if (mileageResetText == null) {
                  break missingId;
                }

                id = R.id.tv_price_guidance_reset;
                TextView priceGuidanceResetText = ViewBindings.findChildViewById(rootView, id);
                if (priceGuidanceResetText == null) {
                  break missingId;
                }

                id = R.id.tv_price_reset;
                TextView priceResetText = ViewBindings.findChildViewById(rootView, id);
                if (priceResetText == null) {
                  break missingId;
                }

                id = R.id.tvPrice_suggestions;
                TextView priceSuggestionsText = ViewBindings.findChildViewById(rootView, id);
                if (priceSuggestionsText == null) {
                  break missingId;
                }

                id = R.id.tv_see_more_filters;
                TextView seeMoreFiltersText = ViewBindings.findChildViewById(rootView, id);
                if (seeMoreFiltersText == null) {
                  break missingId;
                }

                id = R.id.tv_seller_reset;
                TextView sellerResetText = ViewBindings.findChildViewById(rootView, id);
                if (sellerResetText == null) {
                  break missingId;
                }

                // Feeds both shapeResetText and carTypeResetText. titleShapeText comes from its
                // own id below and is a separate view.
                id = R.id.tv_shape_reset;
                TextView shapeResetText = ViewBindings.findChildViewById(rootView, id);
                if (shapeResetText == null) {
                  break missingId;
                }

                id = R.id.tv_svt;
                TextView svtText = ViewBindings.findChildViewById(rootView, id);
                if (svtText == null) {
                  break missingId;
                }

                id = R.id.tv_title;
                TextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText == null) {
                  break missingId;
                }

                id = R.id.tv_title_shape;
                TextView titleShapeText = ViewBindings.findChildViewById(rootView, id);
                if (titleShapeText == null) {
                  break missingId;
                }

                id = R.id.tv_transmission_reset;
                TextView transmissionResetText = ViewBindings.findChildViewById(rootView, id);
                if (transmissionResetText == null) {
                  break missingId;
                }

                id = R.id.tv_warranteed_cars;
                TextView warrantedCarsText = ViewBindings.findChildViewById(rootView, id);
                if (warrantedCarsText == null) {
                  break missingId;
                }

                id = R.id.tv_year_reset;
                TextView yearResetText = ViewBindings.findChildViewById(rootView, id);
                if (yearResetText == null) {
                  break missingId;
                }

                id = R.id.tvkm_suggestions;
                TextView kmSuggestionsText = ViewBindings.findChildViewById(rootView, id);
                if (kmSuggestionsText == null) {
                  break missingId;
                }

                id = R.id.tvmax_km;
                TextView maxKmText = ViewBindings.findChildViewById(rootView, id);
                if (maxKmText == null) {
                  break missingId;
                }

                id = R.id.tvmax_year;
                TextView maxYearText = ViewBindings.findChildViewById(rootView, id);
                if (maxYearText == null) {
                  break missingId;
                }

                id = R.id.tvmaz;
                TextView mazText = ViewBindings.findChildViewById(rootView, id);
                if (mazText == null) {
                  break missingId;
                }

                id = R.id.tvmin;
                TextView minText = ViewBindings.findChildViewById(rootView, id);
                if (minText == null) {
                  break missingId;
                }

                id = R.id.tvmin_km;
                TextView minKmText = ViewBindings.findChildViewById(rootView, id);
                if (minKmText == null) {
                  break missingId;
                }

                id = R.id.tvmin_year;
                TextView minYearText = ViewBindings.findChildViewById(rootView, id);
                if (minYearText == null) {
                  break missingId;
                }

                // Typed as View, so the cast always succeeds, and this check fails only when
                // view_km is absent.
                id = R.id.view_km;
                View kmDivider = ViewBindings.findChildViewById(rootView, id);
                if (kmDivider == null) {
                  break missingId;
                }

                id = R.id.view_price;
                View priceDivider = ViewBindings.findChildViewById(rootView, id);
                if (priceDivider == null) {
                  break missingId;
                }

                id = R.id.view_year;
                View yearDivider = ViewBindings.findChildViewById(rootView, id);
                if (yearDivider == null) {
                  break missingId;
                }

                // The final lookup. Passing this check means no break fired, so the return below
                // runs with every local non-null.
                id = R.id.warranty_switch;
                Switch warrantySwitch = ViewBindings.findChildViewById(rootView, id);
                if (warrantySwitch == null) {
                  break missingId;
                }

                // The cast of rootView happens only here, after all lookups have succeeded, so a
                // root of the wrong class is reported as ClassCastException rather than as a
                // missing view. The argument order must match the constructor's parameter list one
                // for one.
                return new FragmentMainFilterBinding((CoordinatorLayout) rootView, addBrandButton, addFeaturesButton, submitButton, clearButton, showAllMakesButton, certifiedChip, dealerChip, addedFeaturesChipGroup, fuelChipGroup, selectedMakesChipGroup, sellerTypeChipGroup, transmissionChipGroup, highKmEditText, highPriceEditText, highYearEditText, lowKmEditText, lowPriceEditText, lowYearEditText, frameLayout, bnmGrid, bodyShapeGrid, addedFeaturesScroll, fuelScroll, selectedMakesScroll, transScroll, backButton, inspectionFileImage, warrantyImage, inspectSwitch, inspectionLayout, moreFiltersLayout, warrantyLayout, loadProgressBar, scrollView, progressBar, filterProgressBar, priceRangeSlider, mileageRangeSlider, yearRangeSlider, badgesRecyclerView, cylinderRecyclerView, doorsRecyclerView, externalColorRecyclerView, interiorColorRecyclerView, kmSuggestionsRecyclerView, lifestyleRecyclerView, priceGuidanceRecyclerView, priceSuggestionsRecyclerView, saveSearchContainer, saveSwitch, textView, textView16, textView17, textView19, textView29, textView32, textView33, textView34, textView39, textView40, textView43, textView9, mileageTextView, yearTextView, badgesResetText, cylinderResetText, doorsResetText, extColorResetText, featuresResetText, fuelResetText, inspectedCarsText, intColorResetText, lifestyleResetText, makeModelResetText, makeModelText, mileageResetText, priceGuidanceResetText, priceResetText, priceSuggestionsText, seeMoreFiltersText, sellerResetText, shapeResetText, svtText, titleText, titleShapeText, transmissionResetText, warrantedCarsText, yearResetText, kmSuggestionsText, maxKmText, maxYearText, mazText, minText, minKmText, minYearText, kmDivider, priceDivider, yearDivider, warrantySwitch);
    }
    // Reached only through a break, because the block ends in a return. getResourceName turns the
    // numeric id into its full name in package:type/entry form, which is easier to trace in the
    // layout than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see the same exception type as a null
    // dereference. The message ends with the full resource name from above; for the submit button,
    // it ends in id/btn_submit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
