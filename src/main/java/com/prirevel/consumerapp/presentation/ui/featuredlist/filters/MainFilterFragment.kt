/*
 * Edits the car-search filter held in a view model shared across the navigation graph, and keeps a
 * live result count on the submit button. Each control writes its value into viewModel.filterState
 * and then calls requestFeatureAds, which rebuilds the advanced search request and asks the view
 * model for a count; the featureAdsFilter observer then turns the submit button green with that
 * count or grey when there are none. onCreate keeps viewModel.filterState.deepCopy so that Back
 * can put it back, and onViewCreated wires the listeners and refills the text fields before the
 * chip groups and adapters are bound from each filter response. Show results commits the three
 * typed ranges, builds the request and pops back after marking the previous back-stack entry's
 * saved state. The price slider runs on a logarithmic 0..100 scale between 100 and maxPrice.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.slider.RangeSlider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LstBrandModel
import com.prirevel.consumerapp.domain.model.LstCarType
import com.prirevel.consumerapp.domain.model.LstExteriorColor
import com.prirevel.consumerapp.domain.model.LstExtraOption
import com.prirevel.consumerapp.domain.model.LstFuelType
import com.prirevel.consumerapp.domain.model.LstInteriorColor
import com.prirevel.consumerapp.domain.model.LstLifeStyleAd
import com.prirevel.consumerapp.domain.model.LstTransmission
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import app.filter.AppliedFiltersModel
import app.filter.BrandAdapter
import app.filter.BrandChip
import app.filter.CarTypeAdapter
import app.filter.ExteriorColorAdapter
import app.filter.InteriorColorAdapter
import app.filter.LifeStyleAdapter
import app.filter.MileageSuggestionAdapter
import app.filter.PriceSuggestionAdapter
import app.filter.BadgesFilterAdapter
import app.filter.CylinderFilterAdapter
import app.filter.PriceGuidanceAdapter
import app.ui.adapter.DoorFilterAdapter
import filter.YearModel
import app.prefs.SharedPrefsStore
import app.featuredlist.FilterViewModel
import app.databinding.FragmentMainFilterBinding
import app.common.AppHelper
import app.common.DateUtils
import app.common.OnItemLongClickListener
import base.ToastFragment
import extensions.logEvent
import extensions.safeNavigate
import org.koin.androidx.navigation.koinNavGraphViewModel
import java.util.Calendar
import kotlin.math.exp
import kotlin.math.ln

/**
 * Screen for every filter group: price, year and mileage ranges, chips, colour and type grids,
 * brand models, the seller, inspected and warranty switches, and save search. Apart from the
 * fields below, all its state lives in viewModel.filterState.
 */
@SuppressLint("SetTextI18n")
class MainFilterFragment : ToastFragment(), View.OnClickListener {
    /**
     * Non-null only from onCreateView to onDestroyView. The binding getter throws outside that
     * window, so callbacks that may run later, such as posted runnables, go through _binding?
     * instead.
     */
    private var _binding: FragmentMainFilterBinding? = null
    val binding get() = _binding!!

    /**
     * Scoped to the R.id.navigation graph, not to this fragment. Any fragment in that graph that
     * asks for it the same way gets the same instance, so filterState outlives this fragment's
     * view.
     */
    private val viewModel: FilterViewModel by koinNavGraphViewModel(R.id.navigation)

    /**
     * Upper bound for the price fields, the price reset link, the range check in
     * validatePriceFields and the top of the logarithmic slider scale.
     */
    private var maxPrice = 200000
    /** The newest model year the year fields and slider take: this calendar year. */
    private val maxYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Non-zero while the current filter is stored as a saved search. It picks delete over save in
     * onSaveSearchClicked, and requestFeatureAds sets it back to 0, because any change to the
     * filter makes the saved search stale.
     */
    private var savedSearchId = 0
    /**
     * The filter state as it stood when the screen opened. Back writes it into the view model to
     * undo unsubmitted edits, and Reset all swaps it for an empty model.
     */
    private var appliedFilters: AppliedFiltersModel? = null
    /**
     * Car condition passed in by the caller; 0 when the argument is absent. It goes into every
     * count request and into the filter-details reload.
     */
    private var carCondition: Int = 0
    /**
     * Copied into filterState.isInspected on every request, because the inspect switch only
     * updates this field.
     */
    private var isInspected: Boolean = false
    private var isFeaturedOnly: Boolean = false
    /**
     * Count from the most recent featureAdsFilter result.
     */
    private var resultCount: Int = 0
    /**
     * Kept on the fragment rather than in the view, so the "more filters" section stays open when
     * the view is recreated while the fragment lives on.
     */
    private var isExpanded: Boolean = false

    /**
     * Missing arguments read as 0 and false. If reading the snapshot throws, the exception goes to
     * Crashlytics and appliedFilters stays an empty AppliedFiltersModel, so a later Back resets
     * the state to empty instead of to what was on screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppHelper.logScreenView("Filter Screen")
        carCondition = arguments?.getInt("carCondition") ?: 0
        isInspected = arguments?.getBoolean("ISINSPECTED") ?: false
        appliedFilters = AppliedFiltersModel()
        try {
            appliedFilters =
                viewModel.filterState.deepCopy
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            Log.e("TAG", "onCreateddd: ")
        }
        // Pans the window instead of resizing it when the keyboard opens, so the range fields stay
        // visible. This sets the mode on the whole activity window, not just this screen.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The order of steps matters. bindListeners fills the text fields with defaults (0, maxPrice,
     * 1969, the year, the mileage slider values), and restoreFilterValues then replaces them with
     * saved values. Running them the other way round would overwrite the restored values with
     * defaults.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Routes the system Back gesture through the back button, so it also restores the snapshot
        // and clears the selections before popping.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    binding.backButton.performClick()
                }
            })

        configureRecyclerViews()
        bindListeners()
        observeViewModel()
        restoreFilterValues()

        // LiveData sends its current value when observation starts, so a response already held by
        // the view model binds at once. A null value is ignored.
        viewModel.filterResponse.observe(viewLifecycleOwner) { response ->
            response?.let { bindFilterResponse(it) }
        }

        // Runs once for each count request that returns. It hides the progress bar and makes the
        // submit button clickable again, undoing what requestFeatureAds did before asking.
        viewModel.featureAdsFilter.observe(viewLifecycleOwner) { result ->
            binding.filterProgressBar.visibility = View.GONE
            binding.submitButton.isClickable = true
            resultCount = result.resultCount
            try {
                // Example: a count of 42 gives a green, enabled button whose text is the view
                // string, a space and 42, and hides the warranty prompt. A count of 0 goes to the
                // grey, disabled "no results" branch and shows the warranty prompt instead.
                if (resultCount > 0) {
                    // The posted runnable runs after the current message, and the view may be
                    // destroyed by then, hence the _binding? checks inside it.
                    _binding?.submitButton?.post {
                        _binding?.submitButton?.setBackgroundResource(R.drawable.bg_round_corner_green)
                        _binding?.submitButton?.let { it.isEnabled = true }
                        _binding?.submitButton?.text =
                            resources.getString(R.string.view) + " " + resultCount.toString()
                    }

                    _binding?.warrantyLayout?.visibility = View.GONE
                    _binding?.submitButton?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.white
                        )
                    )
                } else {
                    _binding?.submitButton?.setBackgroundResource(R.drawable.bg_round_light_gray)
                    _binding?.submitButton?.text =
                        resources.getString(R.string.no_results_found)
                    _binding?.submitButton?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.greyText
                        )
                    )
                    // Only this branch disables the button; the green branch turns it back on
                    // inside the posted runnable.
                    _binding?.submitButton?.isEnabled = false
                    _binding?.warrantyLayout?.visibility = View.VISIBLE
                }


            } catch (e: Exception) {
                Log.e(
                    "TAG",
                    "binding exeption: "
                )
            }

        }
        // A non-null request means a search was built earlier, so the price slider is placed from
        // the stored bounds. priceFrom must be non-null here, because the !! calls throw on null.
        val advancedSearchRequest = viewModel.advancedSearchRequest
        if (advancedSearchRequest != null) {
            // A priceTo of 0 stands for no upper limit, so the thumb goes to maxPrice. Example:
            // priceFrom 0, priceTo 0 puts the thumbs at positions 0 and 100.
            if (viewModel.filterState.priceTo == 0) {
                binding.priceRangeSlider.setValues(
                    priceToSliderValue(viewModel.filterState.priceFrom!!.toFloat()),
                    priceToSliderValue(maxPrice.toFloat())
                )
            } else {
                binding.priceRangeSlider.setValues(
                    priceToSliderValue(viewModel.filterState.priceFrom!!.toFloat()),
                    priceToSliderValue(viewModel.filterState.priceTo!!.toFloat())
                )
            }
            if (advancedSearchRequest.isInspected) {
                binding.inspectSwitch.isChecked = true
            }
        }
    }

    /**
     * Besides the view setup, this writes an empty "key" into the previous back-stack entry's
     * saved state. A marker left there by an earlier submit is replaced until onShowResultsClicked
     * writes it again.
     */
    private fun configureRecyclerViews() {

        binding.priceRangeSlider.setPadding(0, 0, 0, 0)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "key",
            ""
        )
        binding.bnmGrid.setHasFixedSize(true)

    }

    /**
     * Sets up every control that does not depend on the filter response. These listeners stay
     * attached for the whole life of the view.
     */
    private fun bindListeners() {
        // Re-opens the extra section when the view is rebuilt after the user had expanded it.
        if (isExpanded) {
            binding.moreFiltersLayout.visibility = View.VISIBLE
            binding.seeMoreFiltersText.visibility = View.GONE
        }
        binding.seeMoreFiltersText.setOnClickListener {
            binding.moreFiltersLayout.visibility = View.VISIBLE
            it.visibility = View.GONE
            isExpanded = true
        }
        binding.saveSwitch.setOnCheckedChangeListener { _, isChecked -> isFeaturedOnly = isChecked }
        // A click has already flipped the switch before this listener runs; onSaveSearchClicked
        // decides from the login state and savedSearchId what that click means.
        binding.saveSwitch.setOnClickListener {
            onSaveSearchClicked(it)
        }
        binding.priceRangeSlider.addOnChangeListener { slider, value, fromUser ->
            onPriceSliderChanged(slider, value, fromUser)
        }
        // Writes the defaults into both fields and commits them through validatePriceFields. That
        // method strips commas before parsing, so grouped text from formatAmount still parses.
        binding.priceResetText.setOnClickListener {
            binding.priceResetText.visibility = View.GONE
            binding.lowPriceEditText.setText(DateUtils.formatAmount(0))
            binding.highPriceEditText.setText(DateUtils.formatAmount(maxPrice))
            validatePriceFields()
        }
        binding.lowPriceEditText.setText(DateUtils.formatAmount(0))
        binding.highPriceEditText.setText(DateUtils.formatAmount(maxPrice))
        // valueTo is raised before the values are set, so that maxYear lies inside the slider's
        // range.
        binding.yearRangeSlider.valueTo = maxYear.toFloat()
        binding.yearRangeSlider.values = listOf(1969f, maxYear.toFloat())
        binding.yearResetText.setOnClickListener {
            binding.yearResetText.visibility = View.GONE
            binding.lowYearEditText.setText("1969")
            // The slider's second value is maxYear at this point, so the reset restores the full
            // 1969..maxYear span that updateYearResetVisibility treats as the default.
            binding.highYearEditText.setText(binding.yearRangeSlider.values[1].toInt().toString())
            validateYearFields()
        }
        binding.lowYearEditText.setText(binding.yearRangeSlider.values[0].toInt().toString())
        binding.highYearEditText.setText(binding.yearRangeSlider.values[1].toInt().toString())
        // The mileage fields start from whatever values the layout gave the mileage slider.
        binding.lowKmEditText.setText(binding.mileageRangeSlider.values[0].toInt().toString())
        binding.highKmEditText.setText(binding.mileageRangeSlider.values[1].toInt().toString())
        // 0 and 500000 are the same bounds that validateMileageFields enforces and that
        // updateMileageResetVisibility treats as the default.
        binding.mileageResetText.setOnClickListener {
            binding.mileageResetText.visibility = View.GONE
            binding.lowKmEditText.setText("0")
            binding.highKmEditText.setText("500000")
            validateMileageFields()
        }
        // A checked-change listener also fires when code sets isChecked and the state changes, so
        // both onViewCreated and Reset all trigger a count request through it.
        binding.inspectSwitch.setOnCheckedChangeListener { _, isChecked ->
            isInspected = isChecked
            requestFeatureAds()
        }
        // The warranty flag is written into filterState directly, unlike inspected, which goes
        // through the isInspected field.
        binding.warrantySwitch.setOnCheckedChangeListener { _, isChecked ->
            viewModel.filterState.isWarranty = isChecked
            requestFeatureAds()
        }
        // Drops unsubmitted edits: the opening snapshot becomes the filter state again. The
        // selected flags on the cached response's lifestyle, car type, cylinder and door items are
        // cleared as well, since those objects are reused the next time the screen binds. map is
        // called only for its side effect.
        binding.backButton.setOnClickListener {
            if (appliedFilters != null) {
                viewModel.filterState = appliedFilters as AppliedFiltersModel
            }
            binding.lowPriceEditText.text?.clear()
            binding.highPriceEditText.text?.clear()
            viewModel.filterResponse.value?.lstLifeStyle?.map { lifeStyle -> lifeStyle.selected = false }
            viewModel.filterResponse.value?.lstCarType?.map { carType -> carType.selected = false }
            viewModel.filterResponse.value?.lstCylinder?.map { cylinder -> cylinder.selected = false }
            viewModel.filterResponse.value?.lstDoors?.map { door -> door.selected = false }
            Navigation.findNavController(it).popBackStack()
        }
        // Focus listeners fire on both gain and loss of focus, so the range is validated and
        // committed on each change. setSelectAllOnFocus only takes effect on the next focus gain.
        binding.lowYearEditText.setOnFocusChangeListener { _, _ ->
            binding.lowYearEditText.setSelectAllOnFocus(true)
            validateYearFields()
        }
        binding.highYearEditText.setOnFocusChangeListener { _, _ ->
            binding.highYearEditText.setSelectAllOnFocus(true)
            validateYearFields()
        }
        // Done clears focus, which fires the focus listener and so commits the year range.
        // Returning false lets the keyboard go on with its default handling.
        binding.highYearEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.highYearEditText.clearFocus()
            }
            false
        }
        binding.lowPriceEditText.setOnFocusChangeListener { _, _ ->
            binding.lowPriceEditText.setSelectAllOnFocus(true)
            validatePriceFields()
        }
        binding.highPriceEditText.setOnFocusChangeListener { _, _ ->
            binding.highPriceEditText.setSelectAllOnFocus(true)
            validatePriceFields()
        }
        // Unlike the year and mileage fields, any editor action here clears focus, not only Done.
        binding.highPriceEditText.setOnEditorActionListener { _, _, _ ->
            binding.highPriceEditText.clearFocus()
            false
        }
        binding.lowKmEditText.setOnFocusChangeListener { _, _ ->
            binding.lowKmEditText.setSelectAllOnFocus(true)
            validateMileageFields()
        }
        binding.highKmEditText.setOnFocusChangeListener { _, _ ->
            binding.highKmEditText.setSelectAllOnFocus(true)
            validateMileageFields()
        }
        binding.highKmEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.highKmEditText.clearFocus()
            }
            false
        }
        // The brand and features screens are in the same graph, so they see the same view model.
        binding.addBrandButton.setOnClickListener {
            findNavController().safeNavigate(R.id.action_mainFilterFragment_to_brandFragment)
        }
        binding.addFeaturesButton.setOnClickListener {
            findNavController().safeNavigate(R.id.action_mainFilterFragment_to_featuresFragment)
        }
        binding.submitButton.setOnClickListener { onShowResultsClicked(it) }

        binding.clearButton.setOnClickListener {
            onResetAllClicked()
        }
    }

    /**
     * Runs for every filter response. It rebuilds the chip groups, adapters and reset links,
     * copies the selections already in filterState onto the new response items, and ends by asking
     * for a fresh count so the button matches the restored selection.
     */
    private fun bindFilterResponse(response: FilterResponse) {
        bindTransmissionChips(response.lstTransmission, binding.transmissionChipGroup)
        bindFuelTypes(response.lstFuelType, binding.fuelChipGroup)
        bindExtraOptions(response.lstExtraOption, binding.addedFeaturesChipGroup)
        bindExteriorColors(response.lstExteriorColor, binding.exteriorColorRecyclerView)
        bindInteriorColors(response.lstInteriorColor, binding.interiorColorRecyclerView)
        bindCheckboxListeners()
        bindBrandModels(response.lstBrandModel)
        // Selections are matched by carTypeID. A stored type that is missing from the new response
        // is skipped without error.
        viewModel.filterState.carTypes.let { types ->
            types.forEach {
                if (it.selected) {
                    (response.lstCarType.find { t -> t.carTypeID == it.carTypeID })?.selected = true
                }
            }

        }
        viewModel.filterState.lifestyleAds.let { ads ->
            ads.forEach {
                if (it.selected) {
                    (response.lstLifeStyle.find { t -> t.lifeStyleId == it.lifeStyleId })?.selected =
                        true
                }
            }
        }
        val carTypeAdapter = CarTypeAdapter(this@MainFilterFragment)
        binding.bodyShapeGrid.adapter = carTypeAdapter
        // The reset link's visibility is worked out from filterState before the adapter gets its
        // items.
        updateCarTypeVisibility()
        carTypeAdapter.setItems(response.lstCarType)

        // Each group's reset link clears the adapter's selection, asks for a new count and
        // refreshes the link's visibility. Their listeners are replaced every time the response
        // binds.
        binding.carTypeResetText.setOnClickListener {
            carTypeAdapter.clearSelection()
            requestFeatureAds()
            updateCarTypeVisibility()
        }
        val lifeStyleAdapter = LifeStyleAdapter(this@MainFilterFragment)
        binding.lifestyleRecyclerView.adapter = lifeStyleAdapter
        updateLifestyleVisibility()
        lifeStyleAdapter.setItems(response.lstLifeStyle)
        binding.lifestyleResetText.setOnClickListener {
            lifeStyleAdapter.clearSelection()
            requestFeatureAds()
            updateLifestyleVisibility()
        }
        val brandAdapter = BrandAdapter(this@MainFilterFragment)
        binding.bnmGrid.adapter = brandAdapter
        // The grid shows at most the first 8 brands. Example: 12 brands gives 8 tiles; 5 brands
        // gives all 5.
        if (response.lstBrandModel.size > 8) {
            brandAdapter.setBrands(response.lstBrandModel.subList(0, 8))
        } else brandAdapter.setBrands(response.lstBrandModel)
        val cylinderAdapter =
            CylinderFilterAdapter(
                response.lstCylinder,
                false,
                requireContext(),
                object : OnItemLongClickListener {
                    // Rebuilds cylinderList from the selected flags on the response items. The
                    // ArrayList holds the same item objects, not copies, so later changes to those
                    // flags show up in updateCylinderVisibility.
                    override fun onItemLongClick(v: View, tag: Int) {
                        viewModel.filterState.cylinderList =
                            ArrayList(response.lstCylinder.filter { c -> c.selected })
                        requestFeatureAds()
                        updateCylinderVisibility()
                    }
                }
            )
        binding.cylinderRecyclerView.adapter = cylinderAdapter
        updateCylinderVisibility()
        binding.cylinderResetText.setOnClickListener {
            cylinderAdapter.clearSelection()
            requestFeatureAds()
            updateCylinderVisibility()
        }
        val priceGuidanceAdapter = PriceGuidanceAdapter(
            response.lstPriceGuidance,
            requireContext(),
            object : OnItemLongClickListener {
                override fun onItemLongClick(v: View, tag: Int) {
                    // Same pattern as cylinders: the filter list is rebuilt from the currently
                    // selected response items, then a count is requested.
                    viewModel.filterState.priceGuidanceList =
                        ArrayList(response.lstPriceGuidance.filter { p -> p.selected })
                    requestFeatureAds()
                    updatePriceGuidanceVisibility()
                }
            }
        )
        binding.priceGuidanceRecyclerView.adapter = priceGuidanceAdapter
        updatePriceGuidanceVisibility()
        binding.priceGuidanceResetText.setOnClickListener {
            priceGuidanceAdapter.clearSelection()
            updatePriceGuidanceVisibility()
            requestFeatureAds()
        }
        val badgesFilterAdapter = BadgesFilterAdapter(
            response.lstBadges,
            requireContext(),
            object : OnItemLongClickListener {
                override fun onItemLongClick(v: View, tag: Int) {
                    // Badges use the same pattern, storing the selected response items themselves.
                    viewModel.filterState.badges = ArrayList(response.lstBadges.filter { b -> b.selected })
                    requestFeatureAds()
                    updateBadgesVisibility()
                }
            }
        )
        binding.badgesRecyclerView.adapter = badgesFilterAdapter
        updateBadgesVisibility()
        binding.badgesResetText.setOnClickListener {
            badgesFilterAdapter.clearSelection()
            updateBadgesVisibility()
            requestFeatureAds()
        }
        val doorFilterAdapter = DoorFilterAdapter(
            response.lstDoors,
            false,
            requireContext(),
            object : OnItemLongClickListener {
                override fun onItemLongClick(v: View, tag: Int) {
                    // Doors follow the same pattern; their reset link calls deselectAll instead of
                    // clearSelection.
                    viewModel.filterState.doorsList = ArrayList(response.lstDoors.filter { d -> d.selected })
                    requestFeatureAds()
                    updateDoorsVisibility()
                }
            }
        )
        binding.doorsRecyclerView.adapter = doorFilterAdapter
        updateDoorsVisibility()
        binding.doorsResetText.setOnClickListener {
            doorFilterAdapter.deselectAll()
            requestFeatureAds()
            updateDoorsVisibility()
        }
        // The suggestion adapters get the response and this fragment. applyPriceFilter and
        // applyMileageFilter are the public ways to commit the ranges they write into the fields.
        binding.priceSuggestionsRecyclerView.adapter =
            PriceSuggestionAdapter(response.lstPriceSuggestion, PriceSuggestionListener(response, this))
        binding.kmSuggestionsRecyclerView.adapter =
            MileageSuggestionAdapter(response.lstMileageSuggestion, MileageSuggestionListener(response, this))
        // One request after binding, so the count reflects every restored selection.
        requestFeatureAds()
    }

    /**
     * These visibility helpers test the selected flag of the stored items rather than the list's
     * size. A list that still holds items whose flags were cleared therefore hides its reset link.
     */
    private fun updateCarTypeVisibility() {
        if (viewModel.filterState.carTypes.any { t -> t.selected }) {
            binding.carTypeResetText.visibility = View.VISIBLE
        } else {
            binding.carTypeResetText.visibility = View.GONE
        }
    }

    private fun updateLifestyleVisibility() {
        if (viewModel.filterState.lifestyleAds.any { l -> l.selected }) {
            binding.lifestyleResetText.visibility = View.VISIBLE
        } else {
            binding.lifestyleResetText.visibility = View.GONE
        }
    }

    private fun updateBadgesVisibility() {
        if (viewModel.filterState.badges.any { b -> b.selected }) {
            binding.badgesResetText.visibility = View.VISIBLE
        } else {
            binding.badgesResetText.visibility = View.GONE
        }
    }

    private fun updateCylinderVisibility() {
        if (viewModel.filterState.cylinderList.any { p -> p.selected }) {
            binding.cylinderResetText.visibility = View.VISIBLE
        } else {
            binding.cylinderResetText.visibility = View.GONE
        }
    }

    private fun updateDoorsVisibility() {
        if (viewModel.filterState.doorsList.any { d -> d.selected }) {
            binding.doorsResetText.visibility = View.VISIBLE
        } else {
            binding.doorsResetText.visibility = View.GONE
        }
    }

    private fun updatePriceGuidanceVisibility() {
        if (viewModel.filterState.priceGuidanceList.any { p -> p.selected }) {
            binding.priceGuidanceResetText.visibility = View.VISIBLE
        } else {
            binding.priceGuidanceResetText.visibility = View.GONE
        }
    }

    /**
     * A stored value of 0 or null counts as unset, and the field keeps the default written by
     * bindListeners. Restored prices are written without formatting, for example "5000", and
     * updatePriceDefaultState compares that raw text.
     */
    private fun restoreFilterValues() {

        binding.warrantySwitch.isChecked = viewModel.filterState.isWarranty
        if (viewModel.filterState.priceFrom != 0 && viewModel.filterState.priceFrom != null) {
            binding.lowPriceEditText.setText(viewModel.filterState.priceFrom.toString())
        }
        if (viewModel.filterState.priceTo != 0 && viewModel.filterState.priceTo != null) {
            binding.highPriceEditText.setText(viewModel.filterState.priceTo.toString())
        }
        // A year of 0 counts as unset.
        if (viewModel.filterState.yearTo.year != 0 && viewModel.filterState.yearTo != null) {
            binding.highYearEditText.setText(viewModel.filterState.yearTo.year.toString())
        }
        if (viewModel.filterState.yearFrom.year != 0 && viewModel.filterState.yearFrom != null) {
            binding.lowYearEditText.setText(viewModel.filterState.yearFrom.year.toString())
        }

        // Mileage bounds of 0 also count as unset, so a stored lower bound of 0 leaves the default
        // text in place.
        if (viewModel.filterState.toMileage != 0) {
            viewModel.filterState.toMileage
            binding.highKmEditText.setText(viewModel.filterState.toMileage.toString())
        }

        if (viewModel.filterState.fromMileage != 0) {
            viewModel.filterState.fromMileage
            binding.lowKmEditText.setText(viewModel.filterState.fromMileage.toString())
        }
        // The reset links are worked out from the field text after restoring, not from
        // filterState.
        updateYearResetVisibility()
        updateMileageResetVisibility()
        updatePriceDefaultState()
    }

    /**
     * These observers end the busy state that onSaveSearchClicked starts: the progress bar is
     * hidden and the switch is shown again in every case.
     */
    private fun observeViewModel() {
        viewModel.saveSearchResult.observe(viewLifecycleOwner) { result ->
            binding.saveSwitch.visibility = View.VISIBLE
            binding.loadProgressBar.visibility = View.GONE
            // A savedSearchID of 0 is treated as not saved: no toast appears and the stored id is
            // left as it was. Setting isChecked fires only the checked-change listener, not the
            // click listener, so it does not call save again.
            if (result.savedSearchID != 0) {
                showToast(getString(R.string.the_search_has_been_saved_successfully))
                binding.saveSwitch.isChecked = true
                savedSearchId = result.savedSearchID
            }
        }

        // After a delete the filter is no longer saved, so the next switch click saves instead of
        // deleting.
        viewModel.deleteSaveSearchResult.observe(viewLifecycleOwner) { _ ->
            savedSearchId = 0
            binding.loadProgressBar.visibility = View.GONE
            binding.saveSwitch.visibility = View.VISIBLE
        }

        // Any error shows the default toast and gives the switch back.
        viewModel.errorEvent.observe(viewLifecycleOwner) { _ ->
            showToast()
            binding.loadProgressBar.visibility = View.GONE
            binding.saveSwitch.visibility = View.VISIBLE
        }
    }

    /**
     * The list must be an ArrayList, because the cast throws ClassCastException otherwise.
     * Clearing focus on a focused price field fires its focus listener, which commits the typed
     * price before this method's own request.
     */
    fun setCarTypes(mValues: List<LstCarType>) {
        viewModel.filterState.carTypes = mValues as ArrayList<LstCarType>
        binding.lowPriceEditText.clearFocus()
        binding.highPriceEditText.clearFocus()
        requestFeatureAds()
        updateCarTypeVisibility()
    }

    /**
     * Same rules as setCarTypes: the list must be an ArrayList, and focus is cleared so a price
     * being typed is committed first.
     */
    fun setLifestyles(mValues: List<LstLifeStyleAd>) {
        viewModel.filterState.lifestyleAds = mValues as ArrayList<LstLifeStyleAd>
        binding.lowPriceEditText.clearFocus()
        binding.highPriceEditText.clearFocus()
        requestFeatureAds()
        updateLifestyleVisibility()
    }

    /**
     * The single place that asks for a new result count. It builds the request model from the
     * arguments, shows the progress bar and blocks the submit button until the observer runs, then
     * rebuilds the advanced search request. The clear button hides when that request's count()
     * returns the string "0".
     */
    fun requestFeatureAds() {
        val filterRequest = arguments?.getString("filterRequest") ?: ""
        val model = GetFeatureAdsLstRequestModel(1, 20, filterRequest, 0)
        model.condition = carCondition
        binding.filterProgressBar.visibility = View.VISIBLE
        binding.submitButton.isClickable = false
        viewModel.filterState.isInspected = isInspected
        viewModel.buildAdvancedSearchRequest()
        if (viewModel.advancedSearchRequest?.count() == "0") {
            binding.clearButton.visibility = View.GONE
        }else{
            binding.clearButton.visibility = View.VISIBLE
        }
        viewModel.fetchFeatureAdsFilter(model)
        // Any change to the filter makes a saved search stale. The id is dropped and the switch is
        // unchecked on a later message; setting isChecked does not trigger the click listener.
        if (savedSearchId != 0) {
            savedSearchId = 0
            binding.saveSwitch.post { binding.saveSwitch.isChecked = false }
        }
    }

    /**
     * Parses both fields after stripping commas. If either bound is outside 0..maxPrice, both
     * reset to 0..maxPrice with a toast; reversed bounds are swapped. Example: "150,000" and
     * "20000" are both in range, get swapped, and commit priceFrom 20000 and priceTo 150000. An
     * empty field, or text such as "1.5" that toFloat accepts but toInt rejects, throws
     * NumberFormatException; the exception is logged, and if toInt is the step that fails, the
     * swapped or reset text is left on screen.
     */
    private fun validatePriceFields() {
        try {
            val min = binding.lowPriceEditText.text.toString()
                .replace(",", "")
                .toFloat()
            val max = binding.highPriceEditText.text.toString()
                .replace(",", "")
                .toFloat()
            // Ensure values are within bounds and handle invalid input
            val bounds = if (min < 0f || min > maxPrice || max < 0f || max > maxPrice) {
                showToast(resources.getString(R.string.please_enter_valid_price))
                binding.lowPriceEditText.setText("0")
                binding.highPriceEditText.setText("$maxPrice")
                0f to maxPrice.toFloat()
            } else {
                min to max
            }
            // Only the text is swapped here; the values committed below are read back from the
            // fields.
            if (bounds.second < bounds.first) {
                val t = binding.lowPriceEditText.text.toString()
                binding.lowPriceEditText.setText(binding.highPriceEditText.text.toString())
                binding.highPriceEditText.setText(t)
            }
            viewModel.filterState.priceFrom = binding.lowPriceEditText.text.toString()
                .replace(",", "")
                .toInt()
            viewModel.filterState.priceTo = binding.highPriceEditText.text.toString()
                .replace(",", "")
                .toInt()
            updatePriceDefaultState()
            requestFeatureAds()
        } catch (e: Exception) {
            Log.e("TAG", "validateAndUpdateET: ${e.stackTrace}")
        }
    }

    /**
     * Same flow as validatePriceFields over years. Example: "2020" and "2015" are in range, get
     * swapped, and commit yearFrom 2015 and yearTo 2020 as YearModel values. An empty field throws
     * during parsing and commits nothing.
     */
    private fun validateYearFields() {
        try {
            val min = binding.lowYearEditText.text.toString()
                .replace(",", "")
                .toFloat()
            val max = binding.highYearEditText.text.toString()
                .replace(",", "")
                .toFloat()
            // Years outside 1969..maxYear on either side reset both fields to the full range. These
            // bounds must match updateYearResetVisibility, which hides the reset link only for
            // exactly "1969" and maxYear.
            val bounds = if (min < 1969f || min > maxYear || max < 1969f || max > maxYear) {
                showToast(resources.getString(R.string.year))
                binding.lowYearEditText.setText("1969")
                binding.highYearEditText.setText(maxYear.toString())
                1969f to maxYear.toFloat()
            } else min to max
            if (bounds.second < bounds.first) {
                val t = binding.lowYearEditText.text.toString()
                binding.lowYearEditText.setText(binding.highYearEditText.text.toString())
                binding.highYearEditText.setText(t)
            }
            viewModel.filterState.yearFrom = YearModel(binding.lowYearEditText.text.toString()
                .replace(",", "")
                .toInt())
            viewModel.filterState.yearTo = YearModel(binding.highYearEditText.text.toString()
                .replace(",", "")
                .toInt())
            updateYearResetVisibility()
            requestFeatureAds()
        } catch (e: Exception) {
            Log.e("TAG", "validateAndUpdateET: ${e.stackTrace}")
        }
    }

    /**
     * Same flow over 0..500000 km, except the slider gets the parsed bounds before any swap.
     * Example: "600000" is out of range, so both fields reset to 0 and 500000 and the slider moves
     * to that full span.
     */
    private fun validateMileageFields() {
        try {
            val min = binding.lowKmEditText.text.toString()
                .replace(",", "")
                .toFloat()
            val max = binding.highKmEditText.text.toString()
                .replace(",", "")
                .toFloat()
            val bounds = if (min < 0f || min > 500000f || max < 0f || max > 500000f) {
                showToast(resources.getString(R.string.enter_car_mileage))
                binding.lowKmEditText.setText("0")
                binding.highKmEditText.setText(500000.toString())
                0f to 500000f
            } else min to max
            binding.mileageRangeSlider.setValues(bounds.first, bounds.second)
            if (bounds.second < bounds.first) {
                val t = binding.lowKmEditText.text.toString()
                binding.lowKmEditText.setText(binding.highKmEditText.text.toString())
                binding.highKmEditText.setText(t)
            }
            viewModel.filterState.fromMileage = binding.lowKmEditText.text.toString()
                .replace(",", "")
                .toInt()
            viewModel.filterState.toMileage = binding.highKmEditText.text.toString()
                .replace(",", "")
                .toInt()
            updateMileageResetVisibility()
            requestFeatureAds()
        } catch (e: Exception) {
            Log.e("TAG", "validateAndUpdateET: ${e.stackTrace}")
        }
    }

    // Maps a price onto the logarithmic 0..100 slider scale
    private fun priceToSliderValue(price: Float): Float {
        // ln(0) is negative infinity, so 0 is handled first. With maxPrice 200000 the step is
        // ln(2000)/100 ≈ 0.07601. Price 100 maps to 0 and 200000 maps to 100, while 2000 gives
        // ln(20)/0.07601 ≈ 39.4. Prices below 100 come out negative and are raised to 0; prices
        // above maxPrice are not capped and land past 100.
        if (price.equals(0f)) return 0f
        val logStartPrice = ln(100.0)
        val multiplier = (ln(maxPrice.toDouble()) - logStartPrice) / 100
        return (((ln(price.toDouble()).toFloat() - logStartPrice) / multiplier) + 0).toFloat()
            .coerceAtLeast(0f)
    }

    // Maps a 0..100 slider position back to a price on the logarithmic scale
    private fun sliderPositionToPrice(sliderValue: Int): Int {
        val logStartPrice = ln(100.0)
        val multiplier = (ln(maxPrice.toDouble()) - logStartPrice) / 100
        return exp((logStartPrice + multiplier * (sliderValue + 0))).toInt()
    }

    /**
     * Compares the raw text with "1969" and the year as a string, so any other text, including
     * padded input, shows the reset link.
     */
    private fun updateYearResetVisibility() {
        if (binding.lowYearEditText.text.toString() == "1969" &&
            binding.highYearEditText.text.toString() == maxYear.toString()
        ) {
            binding.yearResetText.visibility = View.GONE
        } else {
            binding.yearResetText.visibility = View.VISIBLE
        }
    }

    /**
     * The default is exactly "0" to "500000". Grouped text such as "500,000" shows the link.
     */
    private fun updateMileageResetVisibility() {
        if (binding.lowKmEditText.text.toString() == "0" &&
            binding.highKmEditText.text.toString() == "500000"
        ) {
            binding.mileageResetText.visibility = View.GONE
        } else {
            binding.mileageResetText.visibility = View.VISIBLE
        }
    }

    /**
     * Commas are stripped from the upper field only; the lower field must read exactly "0" for the
     * link to hide.
     */
    private fun updatePriceDefaultState() {
        if (binding.lowPriceEditText.text.toString() == "0" &&
            binding.highPriceEditText.text.toString().replace(",", "") == maxPrice.toString()
        ) {
            binding.priceResetText.visibility = View.GONE
        } else {
            binding.priceResetText.visibility = View.VISIBLE
        }
    }


    /**
     * Builds removable chips only for the features already stored in filterState, each with its
     * extraOptionID as the view id. Clicking a chip removes the stored option with that id, where
     * first throws if none matches, and then drops the chip. When the list empties, the button
     * goes back to "add" and the clear-all link hides.
     */
    private fun bindExtraOptions(extraOptions: List<LstExtraOption>, groupBox: ChipGroup) {

        groupBox.removeAllViews()
        // Clear-all swaps in a new empty list rather than clearing the old one, then asks for a
        // new count.
        binding.addMoreButtonText.setOnClickListener {
            groupBox.removeAllViews()
            viewModel.filterState.featuresList = ArrayList()
            requestFeatureAds()
            binding.addFeaturesButton.text = getString(R.string.add)
            binding.addMoreButtonText.visibility = View.GONE
        }
        val selectedOptions = viewModel.filterState.featuresList
        if (!selectedOptions.isNullOrEmpty()) {
            binding.addFeaturesButton.text = getString(R.string.add_more)
            binding.addMoreButtonText.visibility = View.VISIBLE
            selectedOptions.forEachIndexed { index, option ->
                val chip = Chip(groupBox.context, null, R.attr.CustomChipRemove)
                chip.text = option.extraOptionName
                chip.isClickable = true
                chip.isCheckable = true
                chip.id = selectedOptions[index].extraOptionID

                groupBox.addView(chip)
                chip.setOnClickListener { view ->
                    val options = viewModel.filterState.featuresList
                    options.remove(viewModel.filterState.featuresList.first { o -> o.extraOptionID == chip.id })
                    groupBox.removeView(view)
                    if (viewModel.filterState.featuresList.isNullOrEmpty()) {
                        binding.addFeaturesButton.text = getString(R.string.add)
                        binding.addMoreButtonText.visibility = View.GONE
                    }
                    requestFeatureAds()
                }
            }
        } else {
            binding.addFeaturesButton.text = getString(R.string.add)
            binding.addMoreButtonText.visibility = View.GONE
        }
        groupBox.invalidate()
    }

    /**
     * Builds one checkable chip per fuel type, with fuelTypeID as its view id, and then re-checks
     * the stored ids. Each stored id must match a chip in this response, because findViewById
     * returns null otherwise and isChecked then throws.
     */
    private fun bindFuelTypes(fuelTypes: List<LstFuelType>, groupBox: ChipGroup) {
        updateFuelVisibility()
        groupBox.removeAllViews()
        binding.fuelResetText.setOnClickListener {
            groupBox.clearCheck()
            viewModel.filterState.fuelList = emptyList()
            requestFeatureAds()
            updateFuelVisibility()
        }
        fuelTypes.forEachIndexed { index, option ->
            val chip = Chip(groupBox.context, null, R.attr.CustomChip)
            chip.text = option.fuelTypeName
            chip.isClickable = true
            chip.isCheckable = true
            chip.id = fuelTypes[index].fuelTypeID
            groupBox.addView(chip)
            // A checkable chip toggles itself before its click listener runs, so checkedChipIds
            // already holds the new selection.
            chip.setOnClickListener {
                viewModel.filterState.fuelList = groupBox.checkedChipIds
                requestFeatureAds()
                updateFuelVisibility()
            }
        }
        viewModel.filterState.fuelList.forEach { id ->
            groupBox.findViewById<Chip>(id).isChecked = true
        }
    }

    private fun updateFuelVisibility() {
        if (viewModel.filterState.fuelList.isNotEmpty()) {
            binding.fuelResetText.visibility = View.VISIBLE
        } else {
            binding.fuelResetText.visibility = View.GONE
        }
    }

    /**
     * Same pattern as fuel types, with transmissionID as the chip id. Every stored transmission id
     * must match a chip built from this response.
     */
    private fun bindTransmissionChips(
        transmissions: List<LstTransmission>,
        transmissionGroup: ChipGroup
    ) {
        updateTransmissionVisibility()
        transmissionGroup.removeAllViews()
        binding.transmissionResetText.setOnClickListener {
            transmissionGroup.clearCheck()
            viewModel.filterState.transmissionList = emptyList()
            updateTransmissionVisibility()
            requestFeatureAds()
        }
        transmissions.forEachIndexed { index, option ->
            val chip = Chip(transmissionGroup.context, null, R.attr.CustomChip)
            chip.text = option.transmissionName
            chip.isClickable = true
            chip.isCheckable = true
            chip.id = transmissions[index].transmissionID
            transmissionGroup.addView(chip)
            chip.setOnClickListener {
                viewModel.filterState.transmissionList =
                    transmissionGroup.checkedChipIds
                updateTransmissionVisibility()
                requestFeatureAds()
            }
        }
        viewModel.filterState.transmissionList.forEach { id ->
            transmissionGroup.findViewById<Chip>(id).isChecked = true
        }
        transmissionGroup.invalidate()
    }

    private fun updateTransmissionVisibility() {
        if (viewModel.filterState.transmissionList.isNullOrEmpty()) {
            binding.transmissionResetText.visibility = View.GONE
        } else {
            binding.transmissionResetText.visibility = View.VISIBLE
        }
    }

    /**
     * The adapter's listener stores the ids of the selected colours, unlike cylinders and badges,
     * which store the items themselves. The reset link empties the stored list explicitly as well
     * as clearing the adapter.
     */
    private fun bindInteriorColors(
        interiorColors: List<LstInteriorColor>,
        interiorRecyclerView: RecyclerView
    ) {
        val interiorColorAdapter = InteriorColorAdapter(this,
            object : OnItemLongClickListener {
                override fun onItemLongClick(v: View, tag: Int) {
                    viewModel.filterState.interiorColorList =
                        interiorColors.filter { c -> c.selected }.map { i -> i.interiorColorID }
                    requestFeatureAds()
                    updateInteriorColorsVisibility()
                }
            }
        )
        binding.interiorColorRecyclerView.adapter = interiorColorAdapter
        updateInteriorColorsVisibility()

        interiorColorAdapter.setItems(interiorColors)

        binding.intColorResetText.setOnClickListener {
            interiorColorAdapter.clearSelection()
            viewModel.filterState.interiorColorList = emptyList()
            requestFeatureAds()
            updateInteriorColorsVisibility()
        }
    }

    private fun updateInteriorColorsVisibility() {
        if (viewModel.filterState.interiorColorList.isNullOrEmpty()) {
            binding.intColorResetText.visibility = View.GONE
        } else {
            binding.intColorResetText.visibility = View.VISIBLE
        }
    }

    /**
     * Mirrors bindInteriorColors for exterior colours, storing exteriorColorID values.
     */
    private fun bindExteriorColors(
        exteriorColors: List<LstExteriorColor>,
        colorsRecyclerView: RecyclerView
    ) {
        val exteriorColorAdapter = ExteriorColorAdapter(this,
            object : OnItemLongClickListener {
                override fun onItemLongClick(v: View, tag: Int) {
                    viewModel.filterState.exteriorColorList =
                        exteriorColors.filter { c -> c.selected }.map { i -> i.exteriorColorID }
                    requestFeatureAds()
                    updateExteriorColorsVisibility()
                }
            }
        )
        binding.exteriorColorRecyclerView.adapter = exteriorColorAdapter
        updateExteriorColorsVisibility()
        exteriorColorAdapter.setItems(exteriorColors)

        binding.extColorResetText.setOnClickListener {
            exteriorColorAdapter.clearSelection()
            viewModel.filterState.exteriorColorList = emptyList()
            requestFeatureAds()
            updateExteriorColorsVisibility()
        }
    }

    private fun updateExteriorColorsVisibility() {
        if (viewModel.filterState.exteriorColorList.isNullOrEmpty()) {
            binding.extColorResetText.visibility = View.GONE
        } else {
            binding.extColorResetText.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the grid and add button when no model is selected, and removable chips when some are.
     * A brand whose models are all selected becomes one type-1 chip carrying brandID; otherwise
     * each selected model becomes a type-2 chip titled brand plus model and carrying modelID.
     */
    private fun bindBrandModels(filteredBrands: List<LstBrandModel>) {
        binding.selectedMakesChipGroup.removeAllViews()
        binding.brandModelsRecyclerView.setOnClickListener {
            binding.addBrandButton.performClick()
        }
        binding.makeModelResetText.setOnClickListener {
            binding.selectedMakesChipGroup.removeAllViews()
            viewModel.filterState.brandModels = ArrayList()
            requestFeatureAds()
            binding.bnmGrid.visibility = View.VISIBLE
            binding.addBrandButton.visibility = View.VISIBLE
            binding.brandModelsRecyclerView.visibility = View.GONE
            binding.makeModelResetText.visibility = View.GONE
        }
        // Flattens the selected models of every stored brand, in order. Example: brand A with 3 of
        // 3 selected and brand B with 2 of 4 selected gives 5 models but only 3 chips: "A", "B m1"
        // and "B m2".
        val models = viewModel.filterState.brandModels
            .map { brand -> brand.lstModels }
            .map { lstModels -> lstModels.filter { m -> m.selected } }
            .flatten()
        if (!models.isNullOrEmpty()) {
            binding.bnmGrid.visibility = View.GONE
            binding.makeModelResetText.visibility = View.VISIBLE
            binding.addBrandButton.visibility = View.GONE
            binding.brandModelsRecyclerView.visibility = View.VISIBLE
            viewModel.filterState.brandModels.first { brand -> brand.lstModels.contains(models.first()) }
            val badges = mutableListOf<BrandChip>()
            for (brand in viewModel.filterState.brandModels) {
                // A brand with all of its models selected is shown as one brand chip
                if (brand.lstModels.all { brandModel -> brandModel.selected }) {
                    badges.add(BrandChip(1, brand.brandName, brand.brandID))
                    continue
                }
                brand.lstModels.forEach { model ->
                    if (model.selected) {
                        badges.add(BrandChip(
                            2,
                            brand.brandName + " " + model.modelName,
                            model.modelID
                        ))
                    }
                }
            }
            // The chip's view id comes from models at the chip's index, while removal below
            // matches on badge.id.
            badges.forEachIndexed { index, badge ->
                val chip = Chip(binding.selectedMakesChipGroup.context, null, R.attr.CustomChipRemove)
                chip.text = badge.title
                chip.isClickable = true
                chip.isCheckable = true
                chip.id = models[index].modelID

                binding.selectedMakesChipGroup.addView(chip)
                chip.setOnClickListener { view ->
                    binding.selectedMakesChipGroup.removeView(view)
                    // For a model chip, the model is unselected in every stored brand. emptyBrand
                    // ends up as the last brand left with no selected models and is removed; when
                    // there is none, remove(null) leaves the list unchanged.
                    if (badge.type == 2) {
                        var emptyBrand: LstBrandModel? = null
                        for (brand in viewModel.filterState.brandModels) {
                            brand.lstModels.find { bm -> bm.modelID == badge.id }?.selected =
                                false
                            if (brand.lstModels.filter { model -> model.selected }.isEmpty()) {
                                emptyBrand = brand
                            }
                        }
                        viewModel.filterState.brandModels.remove(emptyBrand)
                    } else {
                        val brands = viewModel.filterState.brandModels
                        brands.remove(viewModel.filterState.brandModels.first { brand -> brand.brandID == badge.id })
                    }
                    if (viewModel.filterState.brandModels.isNullOrEmpty()) {
                        binding.bnmGrid.visibility = View.VISIBLE
                        binding.addBrandButton.visibility = View.VISIBLE
                        binding.brandModelsRecyclerView.visibility = View.GONE
                        binding.makeModelResetText.visibility = View.GONE
                    }
                    requestFeatureAds()
                }

            }
        } else {
            binding.bnmGrid.visibility = View.VISIBLE
            binding.addBrandButton.visibility = View.VISIBLE
            binding.brandModelsRecyclerView.visibility = View.GONE
            binding.makeModelResetText.visibility = View.GONE
        }
        binding.selectedMakesChipGroup.invalidate()
    }

    /**
     * Both seller chips write both flags from the chips' current checked states, so either
     * listener leaves filterState matching the screen. The reset link's clearCheck unchecks them,
     * which fires these listeners before its own request.
     */
    private fun bindCheckboxListeners() {
        updateSellerResetVisibility()
        binding.sellerResetText.setOnClickListener {
            binding.sellerChipGroup.clearCheck()
            requestFeatureAds()
            updateSellerResetVisibility()
        }
        binding.dealerChip.setOnCheckedChangeListener { _, _ ->
            viewModel.filterState.isDealerCar = binding.dealerChip.isChecked
            viewModel.filterState.isCertifyCar = binding.certifiedChip.isChecked
            requestFeatureAds()
            updateSellerResetVisibility()
        }
        binding.certifiedChip.setOnCheckedChangeListener { _, _ ->
            viewModel.filterState.isDealerCar = binding.dealerChip.isChecked
            viewModel.filterState.isCertifyCar = binding.certifiedChip.isChecked
            requestFeatureAds()
            updateSellerResetVisibility()
        }
    }

    private fun updateSellerResetVisibility() {
        if (viewModel.filterState.isDealerCar || viewModel.filterState.isCertifyCar) {
            binding.sellerResetText.visibility = View.VISIBLE
        } else binding.sellerResetText.visibility = View.GONE
    }

    /**
     * With no stored "userDataLogin" object, the switch is unchecked and login starts with request
     * code 991; onActivityResult repeats the click after a successful login. Once logged in, a
     * non-zero savedSearchId deletes that search, and otherwise the view model is asked to save
     * with id 0.
     */
    private fun onSaveSearchClicked(view: View) {
        context?.logEvent("save_search")
        if (SharedPrefsStore.getInstance(requireActivity().applicationContext)
                .getObject("userDataLogin", LoginResponseModel::class.java) == null
        ) {
            binding.saveSwitch.isChecked = false
            startActivityForResult(Intent(requireContext(), LoginActivity::class.java), 991)
        } else {
            // The switch is hidden during the request; the saveSearchResult,
            // deleteSaveSearchResult and errorEvent observers show it again.
            binding.loadProgressBar.visibility = View.VISIBLE
            view.visibility = View.INVISIBLE
            if (savedSearchId != 0) {
                viewModel.deleteSaveSearch(DeleteSaveSearchRequestModel(savedSearchId))
            } else {
                val model = GetFeatureAdsLstRequestModel(1, 1, "", savedSearchId)
                model.condition = carCondition
                viewModel.loadFilteredFeatureAds(carCondition, 1, "", savedSearchId)
            }
        }
    }

    /**
     * The three validators commit any typed but unfocused text, and each of them also asks for a
     * count. Unlike Back, the edited filterState is kept. The "sad" value in the previous entry's
     * saved state replaces the empty value written in configureRecyclerViews before this screen
     * pops.
     */
    private fun onShowResultsClicked(view: View) {
        validateYearFields()
        validatePriceFields()
        validateMileageFields()
        viewModel.filterState.isInspected = isInspected
        viewModel.buildAdvancedSearchRequest()
        val bundle = Bundle()
        bundle.putBoolean("fromfilter", true)
        bundle.putBoolean("searchKeyword", true)
        bundle.putInt("carCondition", carCondition)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "key",
            "sad"
        )
        Navigation.findNavController(view).popBackStack()
    }

    /**
     * performClick runs a listener even on a hidden view, so each reset link writes its defaults
     * into the fields and commits them to the old state. The state is then replaced and the filter
     * details reloaded, and the validators run again so the default ranges land in the new state.
     * appliedFilters becomes empty, so a later Back keeps the cleared filter instead of the
     * opening snapshot.
     */
    private fun onResetAllClicked() {
        binding.warrantySwitch.isChecked = false
        binding.inspectSwitch.isChecked = false
        binding.mileageResetText.performClick()
        binding.priceResetText.performClick()
        binding.yearResetText.performClick()
        binding.sellerResetText.performClick()
        viewModel.filterState = AppliedFiltersModel()
        val bundle = Bundle()
        bundle.putBoolean("ISINSPECTED", isInspected)
        bundle.putInt("carCondition", carCondition)
        viewModel.advancedSearchRequest = null
        viewModel.loadFilterDetails(GetFilterDetailsRequestModel(carCondition))
        validateYearFields()
        validatePriceFields()
        validateMileageFields()
        viewModel.filterState.isInspected = isInspected
        viewModel.buildAdvancedSearchRequest()
        val resultBundle = Bundle()
        resultBundle.putBoolean("fromfilter", true)
        resultBundle.putBoolean("searchKeyword", true)
        resultBundle.putInt("carCondition", carCondition)
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "key",
            "sad"
        )
        appliedFilters = AppliedFiltersModel()
    }

    /**
     * Only drags by the user rewrite the fields; setValues in onViewCreated does not. The text is
     * not committed here but later, through the focus listeners or on submit. Example: positions 0
     * and 50 write formatAmount(100) and formatAmount(4472).
     */
    private fun onPriceSliderChanged(
        slider: RangeSlider,
        value: Float,
        fromUser: Boolean
    ) {
        if (fromUser) {
            val sliderValues = slider.values

            binding.lowPriceEditText.setText(
                DateUtils.formatAmount(sliderPositionToPrice(sliderValues[0].toInt()))
            )

            binding.highPriceEditText.setText(
                DateUtils.formatAmount(sliderPositionToPrice(sliderValues[1].toInt()))
            )
        }
    }

    /**
     * Navigates to the city screen only for the view with id cb_city; any other view is ignored.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == R.id.cb_city) {
            Navigation.findNavController(v).safeNavigate(R.id.action_mainFilterFragment_to_cityFragment)
        }
    }

    /**
     * 991 is the code used when login is started from onSaveSearchClicked. On RESULT_OK,
     * performClick toggles the switch and runs onSaveSearchClicked again, now with a logged-in
     * user.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 991) {
            if (resultCode == Activity.RESULT_OK) {
                binding.saveSwitch.performClick()
            }
        }
    }

    companion object

    /** Commits the price range just written into the price fields (the suggestion chips' entry). */
    fun applyPriceFilter() {
        validatePriceFields()
    }

    /** Commits the mileage range just written into the mileage fields. */
    fun applyMileageFilter() {
        validateMileageFields()
    }
}
