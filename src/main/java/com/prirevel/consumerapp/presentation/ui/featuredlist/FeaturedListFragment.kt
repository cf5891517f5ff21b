/*
 * Shows a paged list of car ads that the user narrows with quick sheets (price, year, mileage,
 * sort), an inspected chip and a full filter screen, all backed by one FilterViewModel that holds
 * the filter state, page number and saved-search key. onCreate writes car condition and inspected
 * flags into the arguments from a search query or an incoming Intent's path, and onCreateView then
 * builds the view model from those arguments. onViewCreated registers observers and click
 * listeners and attaches EndlessScrollListener, which requests further pages as the list nears its
 * end. Filter changes reset the page to 1, reset the scroll listener, clear loaded ads and the
 * adapter, and call loadFeatureAds; each featureAds result then passes through bindFeatureAd,
 * which retints the chips and the filter button. Favouriting, saving a search and opening
 * favourites require login: they start LoginActivity with request codes 990, 991 or 992, and
 * onActivityResult replays the original tap.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.ToastFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.SearchActivity
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.presentation.ui.login.LoginActivity
import app.common.OnItemLongClickListener
import app.common.SessionChecker
import app.databinding.FragmentFeaturedListBinding
import extensions.animateIn
import extensions.logAnalyticsEvent
import extensions.navigateToAdDetails
import extensions.observeNext
import extensions.observeOnce
import extensions.safeNavigate
import extensions.showErrorDialog
import extensions.showSnackbar
import app.featuredlist.FilterViewModel
import app.featuredlist.FeaturedCarAdapter
import app.filter.AppliedFiltersModel
import app.filter.MileageSuggestionAdapter
import app.filter.PriceSuggestionAdapter
import filter.YearModel
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.FilterViewModelProvider

@SuppressLint("SetTextI18n")
class FeaturedListFragment : ToastFragment() , OnItemLongClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; binding throws outside that window,
     * which is why refreshSearch goes through _binding instead.
     */
    private var _binding: FragmentFeaturedListBinding? = null
    private val binding get() = _binding!!
    private var adapter: FeaturedCarAdapter? = null
    /**
     * Built in onViewCreated; the clear, inspected and refresh paths call reset() on it, so they
     * may only run once the view exists.
     */
    private lateinit var endlessScrollListener: EndlessScrollListener
    /**
     * Assigned in onCreateView rather than onCreate so that it is built from arguments that
     * readArguments has already rewritten.
     */
    private lateinit var viewModel: FilterViewModel

    /**
     * clearState true means the filter sits at its default and gets the black arrow, black text
     * and grey tint; false marks an active filter in eastern blue. bindFeatureAd passes "is at
     * default" as clearState for each chip.
     */
    private fun applyFilterTint(view: TextView, clearState: Boolean) {
        if (!clearState) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_eastern_blue, 0)
            view.setTextColor(resources.getColor(R.color.easternBlue))
            view.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.easternBlue))
            return
        }
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_black, 0)
        view.setTextColor(resources.getColor(R.color.black))
        view.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.filterGrey))
    }

    /**
     * Uses whichever key the arguments Bundle reports first as the key holding an incoming Intent.
     * Arguments that already carry carCondition or saveSearchResultKey come from in-app
     * navigation, so parsing is skipped and those values stand.
     */
    private fun readArguments() {
        val keyForSearchText = arguments?.keySet()?.firstOrNull() ?: ""
        arguments?.let {
            if (it.containsKey("carCondition") || it.containsKey("saveSearchResultKey")) {
                return
            }
        }
        parseIncomingIntent(keyForSearchText)
    }

    private fun setupListeners() {
        // Programmatic isChecked changes elsewhere in this class also fire this listener, so each
        // of them rewrites viewModel.sortChanged as well.
        binding.notifyToggle.setOnCheckedChangeListener { _, isChecked ->
            viewModel.sortChanged = isChecked
        }

        // Unlike the inspected chip, this drops everything: filter state, keyword, saved-search
        // key and inspected flag. It then reloads page 1 with isInspected false and passes false
        // as the last argument, where the other reload paths pass true. The adapter check limits
        // this to a live view.
        binding.clearFilter.setOnClickListener {
            if (adapter != null) {
                context?.let { ctx -> ctx.logAnalyticsEvent("reset_ filter_tag") }
                viewModel.filterState = AppliedFiltersModel()
                viewModel.loadedAds.clear()
                viewModel.modelItem = ""
                viewModel.saveSearchResultKey = 0
                binding.notifyToggle.isGone = true
                binding.notifyToggle.isChecked = false
                viewModel.page = 1
                endlessScrollListener.reset()
                viewModel.isInspected = false
                adapter?.submitList(null)
                viewModel.loadFeatureAds(viewModel.carCondition, viewModel.page, viewModel.modelItem, viewModel.saveSearchResultKey, viewModel.isInspected, false)
                binding.notifyToggle.isChecked = false
                val analyticsBundle = Bundle()
                analyticsBundle.putString("trigger", "tag_used_car_list_screen")
                context?.let { ctx -> ctx.logAnalyticsEvent("inspected_car", analyticsBundle) }
            }
        }

        // Passes the current keyword only when one is set, plus the car condition, so
        // SearchActivity opens with the same context; CLEAR_TOP reuses an existing SearchActivity
        // in the task.
        binding.search.setOnClickListener {
            val bundle = Bundle()
            if (viewModel.modelItem != "") {
                bundle.putString("keywordSearch", viewModel.modelItem)
            }
            bundle.putInt("carCondition", viewModel.carCondition)
            val intent = Intent(requireContext(), SearchActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        binding.back.setOnClickListener { view ->
            Navigation.findNavController(view).navigateUp()
        }

        // The "all filters" entry behaves exactly like the filter button, including its analytics
        // and its wait for filter options.
        binding.allFilters.setOnClickListener {
            binding.filterButton.performClick()
        }

        binding.filterButton.setOnClickListener {
            context?.let { it.logAnalyticsEvent("filter") }
            val bundle = Bundle()
            bundle.putInt("carCondition", viewModel.carCondition)
            bundle.putString("filterRequest", viewModel.modelItem)
            bundle.putBoolean("ISINSPECTED", viewModel.isInspected)
            // The filter screen needs the loaded filter options, so taps made before
            // filterResponse has a value do nothing.
            if (viewModel.filterResponse.value != null) {
                findNavController().safeNavigate(
                    R.id.action_featuredListFragment_to_mainFilterFragment,
                    bundle
                )
            }
        }

        // When the user is not logged in, request code 992 makes onActivityResult click this icon
        // again after a successful login, which then opens the favourites list.
        binding.favIcon.setOnClickListener {
            if (SessionChecker.isLoggedIn(requireContext())) {
                findNavController().safeNavigate(R.id.favoriteListFragment)
            } else {
                val analyticsBundle = Bundle()
                analyticsBundle.putString("trigger", "used_cars_list")
                context?.let { it.logAnalyticsEvent("favourite_screen", analyticsBundle) }
                val intent = Intent(requireContext(), LoginActivity::class.java)
                intent.putExtra("login_bundle", Bundle())
                startActivityForResult(intent, 992)
            }
        }

        binding.sort.setOnClickListener {
            showSortSheet()
        }

        // from_explore tells the brand screen that it was opened from this list.
        binding.tvMakeNModel.setOnClickListener {
            val navigationData = Bundle()
            navigationData.putBoolean("from_explore", true)
            findNavController().safeNavigate(R.id.brandFragment, navigationData)
        }

        binding.tvPrice.setOnClickListener {
            showPriceSheet()
        }

        binding.tvYear.setOnClickListener {
            showYearSheet()
        }

        binding.tvMileage.setOnClickListener {
            showMileageSheet()
        }

        // Keeps the keyword and the other filters and asks for the opposite of the current
        // inspected flag. The fragment does not flip viewModel.isInspected itself; bindFeatureAd
        // takes the new value from the response's isInspected field.
        binding.inspected.setOnClickListener {
            if (adapter != null) {
                viewModel.loadedAds.clear()
                viewModel.saveSearchResultKey = 0
                binding.notifyToggle.isChecked = false
                viewModel.page = 1
                endlessScrollListener.reset()
                adapter?.submitList(null)
                viewModel.loadFeatureAds(viewModel.carCondition, viewModel.page, viewModel.modelItem, viewModel.saveSearchResultKey, !viewModel.isInspected, true)
                binding.notifyToggle.isChecked = false
                val analyticsBundle = Bundle()
                analyticsBundle.putString("trigger", "tag_used_car_list_screen")
                context?.let { it.logAnalyticsEvent("inspected_car", analyticsBundle) }
            }
        }

        // The toggle is unchecked at once and only rechecked when observeSaveState sees a
        // saved-search ID, so it never shows "saved" before the server confirms. Logged out: login
        // with code 991, then onActivityResult clicks again. Logged in: the toggle is hidden until
        // observeSaveState receives a result or an error.
        binding.notifyToggle.setOnClickListener {
            binding.notifyToggle.isChecked = false
            context?.let { it.logAnalyticsEvent("save_search") }
            if (!SessionChecker.isLoggedIn(requireContext())) {
                val intent = Intent(requireContext(), LoginActivity::class.java)
                val bundle = Bundle()
                bundle.putInt("id", 1)
                intent.putExtra("login_bundle", bundle)
                startActivityForResult(intent, 991)
            } else {
                it.isInvisible = true
                // A nonzero key means the current search is already saved, so this click deletes
                // it; otherwise it sends the current search through loadFilteredFeatureAds, whose
                // outcome arrives in saveSearchResult.
                if (viewModel.saveSearchResultKey != 0) {
                    viewModel.deleteSaveSearch(DeleteSaveSearchRequestModel(viewModel.saveSearchResultKey))
                } else {
                    viewModel.loadFilteredFeatureAds(viewModel.carCondition, viewModel.page, viewModel.modelItem, viewModel.saveSearchResultKey)
                }
            }
        }
    }

    /**
     * Mirrors viewModel.isInspected on the filter icon and the inspected chip. While the flag is
     * set, the chip gets a close icon at its end, so the same chip also turns the filter off.
     */
    private fun updateFilterButtonState() {
        if (viewModel.isInspected) {
            binding.filterIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_jellybean_16))
            binding.inspected.setBackgroundResource(R.drawable.bg_outline_prirevel_eastern_blue)
            binding.inspected.setTextColor(ContextCompat.getColor(requireContext(), R.color.easternBlue))
            binding.inspected.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_x_close_bg_white,
                0
            )
        } else {
            binding.filterIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_jellybean_16_black))
            binding.inspected.setBackgroundResource(R.drawable.bg_roundview_filtergrey)
            binding.inspected.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            binding.inspected.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        }
    }

    /**
     * Prefills the fields from the filter state, treating 0 and null as unset, then attaches range
     * checks for 0 to 500000 km. The submit button writes both bounds back and restarts the
     * search.
     */
    private fun showMileageSheet() {
        val mDialogBottomSheet = BottomSheetDialog(requireContext(), R.style.DialogStyle)
        mDialogBottomSheet.setContentView(R.layout.sheet_mileage)
        val ivClose: ImageView? = mDialogBottomSheet.findViewById(R.id.iv_close)
        val btnSubmit: Button? = mDialogBottomSheet.findViewById(R.id.btn_submit)
        mDialogBottomSheet.show()

        if (viewModel.filterState.toMileage != 0) {
            if (viewModel.filterState.toMileage != null) {
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_high_km)?.setText(viewModel.filterState.toMileage.toString())
            }
        }

        if (viewModel.filterState.fromMileage != 0) {
            if (viewModel.filterState.fromMileage != null) {
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_low_km)?.setText(viewModel.filterState.fromMileage.toString())
            }
        }


        val editrangeLow: EditText? = mDialogBottomSheet.findViewById(R.id.editText_low_km)
        val editrangeHigh: EditText? = mDialogBottomSheet.findViewById(R.id.editText_high_km)
        // The sheet layout must contain tv_reset, or the !! throws here. setupRangeInputs also
        // validates the prefilled values at once.
        setupRangeInputs(editrangeLow, editrangeHigh, 0, 500000, mDialogBottomSheet.findViewById<TextView>(R.id.tv_reset)!!)

        // Suggestions appear only once filter options have loaded. Picking one here only fills the
        // fields, so the user still has to submit; a minValue of 10000.0 becomes "10000" through
        // toInt.
        viewModel.filterResponse.value?.let { filterResponse ->
            // Fills the range fields with the picked suggestion
            val adapter = MileageSuggestionAdapter(filterResponse.lstMileageSuggestion) { position ->
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_low_km)
                    ?.setText(filterResponse.lstMileageSuggestion[position].minValue.toInt().toString())
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_high_km)
                    ?.setText(filterResponse.lstMileageSuggestion[position].maxValue.toInt().toString())
            }
            mDialogBottomSheet.findViewById<RecyclerView?>(R.id.rv_km_Suggestions)?.adapter = adapter
        }
        btnSubmit?.setOnClickListener {
            context?.let { it.logAnalyticsEvent("mileage_filter_tag") }
            // Commas are stripped because the fields may show grouped digits: "50,000" becomes
            // 50000. A blank, non-numeric or missing field parses to null and keeps the previous
            // filter value rather than clearing it.
            val fromKm = mDialogBottomSheet.findViewById<EditText?>(R.id.editText_low_km)?.text.toString().replace(",", "")
            val toKm = mDialogBottomSheet.findViewById<EditText?>(R.id.editText_high_km)?.text.toString().replace(",", "")
            viewModel.filterState.fromMileage = fromKm.toIntOrNull() ?: viewModel.filterState.fromMileage
            viewModel.filterState.toMileage = toKm.toIntOrNull() ?: viewModel.filterState.toMileage
            mDialogBottomSheet.dismiss()
            refreshSearch()
        }

        ivClose?.setOnClickListener {
            mDialogBottomSheet.dismiss()
        }
    }

    /**
     * Same structure as the mileage sheet with bounds 0 to 200000, except that picking a
     * suggestion applies it and restarts the search without waiting for submit.
     */
    private fun showPriceSheet() {
        val mDialogBottomSheet = BottomSheetDialog(requireContext(), R.style.DialogStyle)
        mDialogBottomSheet.setContentView(R.layout.sheet_price)
        val ivClose: ImageView? = mDialogBottomSheet.findViewById(R.id.iv_close)
        val btnSubmit: Button? = mDialogBottomSheet.findViewById(R.id.btn_submit)
        mDialogBottomSheet.show()
        // Declared outside the let block so the RecyclerView below always receives it; it stays
        // null, leaving the list empty, when filter options have not loaded.
        var adapter: PriceSuggestionAdapter? = null

        if (viewModel.filterState.priceFrom != 0) {
            if (viewModel.filterState.priceFrom != null) {
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_low_price)?.setText(viewModel.filterState.priceFrom.toString())
            }
        }

        if (viewModel.filterState.priceTo != 0) {
            if (viewModel.filterState.priceTo != null) {
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_high_price)?.setText(viewModel.filterState.priceTo.toString())
            }
        }


        val editrangeLow: EditText? = mDialogBottomSheet.findViewById(R.id.editText_low_price)
        val editrangeHigh: EditText? = mDialogBottomSheet.findViewById(R.id.editText_high_price)
        setupRangeInputs(editrangeLow, editrangeHigh, 0, 200000, mDialogBottomSheet.findViewById<TextView>(R.id.tv_reset)!!)

        viewModel.filterResponse.value?.let { filterResponse ->
            // Applies the picked suggestion and reloads the list
            adapter = PriceSuggestionAdapter(filterResponse.lstPriceSuggestion) { position ->
                val lowPriceInput: EditText? = mDialogBottomSheet.findViewById(R.id.editText_low_price)
                lowPriceInput?.setText(filterResponse.lstPriceSuggestion[position].minValue.toInt().toString())

                val highPriceInput: EditText? = mDialogBottomSheet.findViewById(R.id.editText_high_price)
                highPriceInput?.setText(filterResponse.lstPriceSuggestion[position].maxValue.toInt().toString())

                // Reads back the text it has just set, so a suggestion goes through the same comma
                // stripping and fallback as a manual submit.
                viewModel.filterState.priceFrom =
                    lowPriceInput?.text.toString().replace(",", "").toIntOrNull() ?: viewModel.filterState.priceFrom

                viewModel.filterState.priceTo =
                    highPriceInput?.text.toString().replace(",", "").toIntOrNull() ?: viewModel.filterState.priceTo
                mDialogBottomSheet.dismiss()
                refreshSearch()
            }
        }
        mDialogBottomSheet.findViewById<RecyclerView?>(R.id.rv_price_Suggestions)?.adapter = adapter
        btnSubmit?.setOnClickListener {
            context?.let { it.logAnalyticsEvent("price_filter_tag") }
            val fromPrice = mDialogBottomSheet.findViewById<EditText?>(R.id.editText_low_price)?.text.toString().replace(",", "")
            val toPrice = mDialogBottomSheet.findViewById<EditText?>(R.id.editText_high_price)?.text.toString().replace(",", "")
            viewModel.filterState.priceFrom = fromPrice.toIntOrNull() ?: viewModel.filterState.priceFrom
            viewModel.filterState.priceTo = toPrice.toIntOrNull() ?: viewModel.filterState.priceTo
            mDialogBottomSheet.dismiss()
            refreshSearch()
        }

        ivClose?.setOnClickListener {
            mDialogBottomSheet.dismiss()
        }
    }

    /**
     * Preselects the radio button whose tag equals the current sortBy, so sortBy must match one of
     * the layout's tags or the .id lookup throws.
     */
    private fun showSortSheet() {
        val mDialogBottomSheet = BottomSheetDialog(requireContext())
        mDialogBottomSheet.setContentView(R.layout.sheet_sort)
        val ivClose: ImageView? = mDialogBottomSheet.findViewById(R.id.iv_close)
        val rgSort: RadioGroup? = mDialogBottomSheet.findViewById(R.id.rg_sort)
        rgSort?.apply {
            check(findViewWithTag<RadioButton>(viewModel.filterState.sortBy).id)
        }

        mDialogBottomSheet.show()

        // Registered after the preselection, so the check() above does not itself count as a
        // choice and restart the search.
        rgSort?.setOnCheckedChangeListener { group, id ->
            if (id != -1) {
                val bundle = Bundle()
                bundle.putString("sort", group.findViewById<RadioButton>(id).text.toString())
                context?.let { it.logAnalyticsEvent("sort_by", bundle) }
                viewModel.filterState.sortBy = rgSort.findViewById<RadioButton>(id).tag.toString()
                mDialogBottomSheet.dismiss()
                refreshSearch()
            }
        }

        ivClose?.setOnClickListener {
            mDialogBottomSheet.dismiss()
        }
    }

    /**
     * Year bounds are 1969 to 2024, and a year of 0 counts as unset. Unlike the price and mileage
     * sheets, this one is shown only after its fields and range checks are set up.
     */
    private fun showYearSheet() {
        val mDialogBottomSheet = BottomSheetDialog(requireContext(), R.style.DialogStyle)
        mDialogBottomSheet.setContentView(R.layout.sheet_year)
        val ivClose: ImageView? = mDialogBottomSheet.findViewById(R.id.iv_close)
        val btnSubmit: Button? = mDialogBottomSheet.findViewById(R.id.btn_submit)

        if (viewModel.filterState.yearTo.year != 0) {
            if (viewModel.filterState.yearTo != null) {
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_high_year)?.setText(viewModel.filterState.yearTo.year.toString())
            }
        }

        if (viewModel.filterState.yearFrom.year != 0) {
            if (viewModel.filterState.yearFrom != null) {
                mDialogBottomSheet.findViewById<EditText>(R.id.editText_low_year)?.setText(viewModel.filterState.yearFrom.year.toString())
            }
        }


        val editrangeLow: EditText? = mDialogBottomSheet.findViewById(R.id.editText_low_year)
        val editrangeHigh: EditText? = mDialogBottomSheet.findViewById(R.id.editText_high_year)
        setupRangeInputs(editrangeLow, editrangeHigh, 1969, 2024, mDialogBottomSheet.findViewById<TextView>(R.id.tv_reset)!!)


        mDialogBottomSheet.show()
        btnSubmit?.setOnClickListener {
            context?.let { it.logAnalyticsEvent("year_filter_tag") }
            val yearFrom = mDialogBottomSheet.findViewById<EditText?>(R.id.editText_low_year)?.text.toString().replace(",", "")
            val yearTo = mDialogBottomSheet.findViewById<EditText?>(R.id.editText_high_year)?.text.toString().replace(",", "")
            // A new YearModel is built from the typed year, or from the previous year when the
            // field does not parse; for example "2015" gives YearModel(2015).
            viewModel.filterState.yearFrom = YearModel(yearFrom.toIntOrNull() ?: viewModel.filterState.yearFrom.year)
            viewModel.filterState.yearTo = YearModel(yearTo.toIntOrNull() ?: viewModel.filterState.yearTo.year)
            mDialogBottomSheet.dismiss()
            refreshSearch()
        }

        ivClose?.setOnClickListener {
            mDialogBottomSheet.dismiss()
        }
    }

    companion object

    /**
     * Runs for every featureAds emission. It updates the count, takes the inspected flag from the
     * response when present, and retints each chip as default or active. For price, priceFrom 0
     * with priceTo 0 or 200000 counts as default, while priceTo 150000 lights the chip. Year and
     * mileage use their own sheet bounds or 0 in the same way.
     */
    private fun bindFeatureAd(featureAdModel: LstFeatureAdModel) {
        binding.carCount.text = formatCountText(featureAdModel.count)
        featureAdModel.isInspected?.let { isInspected -> viewModel.isInspected = isInspected; updateFilterButtonState() }

        // A keyword in the response means the list came from a keyword search. The filter state is
        // rebuilt from its brand, model and year once filter options arrive. The keyword is then
        // nulled on this model object so that a later rebind of the same object does not rebuild
        // again.
        if (!featureAdModel.keyword.isNullOrEmpty()) {
            observeFilterResponse(featureAdModel)
            viewModel.buildAdvancedSearchRequest()
            featureAdModel.keyword = null
        }

        applyFilterTint(
            binding.tvMakeNModel, viewModel.filterState.brandModels.isEmpty()
        )
        applyFilterTint(
            binding.tvPrice,
            (viewModel.filterState.priceTo == 0 || viewModel.filterState.priceTo == 200000) && viewModel.filterState.priceFrom == 0
        )

        applyFilterTint(
            binding.tvYear,
            (viewModel.filterState.yearTo.year == 0 || viewModel.filterState.yearTo.year == 2024) && (viewModel.filterState.yearFrom.year == 1969 || viewModel.filterState.yearFrom.year == 0)
        )
        applyFilterTint(
            binding.tvMileage, viewModel.filterState.fromMileage == 0 && (viewModel.filterState.toMileage == 0 || viewModel.filterState.toMileage == 500000)
        )

        // filterApplied is set when the full filter screen returns, so only that path reports an
        // apply_filter event.
        if (viewModel.filterApplied) {
            trackFilterApplied(featureAdModel)
        }

        // count() yields the number of active filters as text: above 0 it lights the filter
        // button, shows the badge, the reset controls and the save toggle, and 0 returns them to
        // the neutral look. A null request leaves these views as they are.
        viewModel.advancedSearchRequest?.count()?.let { count ->
            if (count.toInt() > 0) {
                binding.clearFilter.isVisible = true
                binding.resetView.isVisible = true
                binding.filterCount.isVisible = true
                binding.filterButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.easternBlue))
                binding.filterCount.text = count
                binding.notifyToggle.isVisible = true
                binding.filterIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_jellybean_16))
            } else {
                binding.filterIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_filter_jellybean_16_black))
                binding.filterButton.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.black))
                binding.resetView.isInvisible = true
                binding.clearFilter.isInvisible = true
                binding.filterCount.isGone = true
            }
        }
    }

    /**
     * Exactly 1 uses the singular string; 0 and every other count use the plural.
     */
    private fun formatCountText(count: Int): String {
        return if (count == 1) {
            "$count ${requireContext().resources.getString(R.string.car)} ${resources.getString(R.string.found)}"
        } else {
            "$count ${requireContext().resources.getString(R.string.cars)} ${resources.getString(R.string.found)}"
        }
    }

    /**
     * Wires a low/high pair to validateRange, which keeps both within startFrom..startTo. tv_reset
     * shows only while the pair differs from those bounds.
     */
    private fun setupRangeInputs(
        editrangeLow: EditText?,
        editrangeHigh: EditText?,
        startFrom: Int,
        startTo: Int,
        textViewReset: TextView
    ) {
        // Restores both fields to the sheet's bounds and hides itself, which matches the state
        // validateRange treats as default.
        textViewReset.setOnClickListener {
            it.isVisible = false
            editrangeLow?.setText(startFrom.toString())
            editrangeHigh?.setText(startTo.toString())
        }

        // Runs once immediately so that prefilled values are checked and the reset link's
        // visibility is correct before any edit.
        validateRange(editrangeLow, editrangeHigh, startFrom, startTo, textViewReset)

        // Fires on both focus gain and loss, so leaving a field validates the pair.
        editrangeLow?.setOnFocusChangeListener { _, _ ->
            editrangeLow.setSelectAllOnFocus(true)
            validateRange(editrangeLow, editrangeHigh, startFrom, startTo, textViewReset)
        }

        // Clearing focus on Done triggers the focus listener and therefore validation; returning
        // false leaves the rest of the Done handling to the default behaviour.
        editrangeLow?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editrangeLow.clearFocus()
            }
            false
        }

        editrangeHigh?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                editrangeHigh.clearFocus()
            }
            false
        }

        editrangeHigh?.setOnFocusChangeListener { _, _ ->
            editrangeHigh.setSelectAllOnFocus(true)
            validateRange(editrangeLow, editrangeHigh, startFrom, startTo, textViewReset)
        }
    }

    /**
     * A nonzero savedSearchID is stored as the key and then zeroed on the delivered object, so a
     * redelivery of that same value does not recheck the toggle or repeat the snackbar. Each of
     * the three results makes the toggle visible again after the click hid it.
     */
    private fun observeSaveState() {
        viewModel.saveSearchResult.observe(viewLifecycleOwner) {
            binding.notifyToggle.isVisible = true
            if (it.savedSearchID != 0) {
                viewModel.saveSearchResultKey = it.savedSearchID
                it.savedSearchID = 0
                binding.notifyToggle.isChecked = true
                showSnackbar(getString(R.string.the_search_has_been_saved_successfully))
            }
        }
        viewModel.deleteSaveSearchResult.observe(viewLifecycleOwner) {
            viewModel.saveSearchResultKey = 0
            binding.notifyToggle.isVisible = true
            binding.notifyToggle.isChecked = false
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            binding.notifyToggle.isVisible = true
            showSnackbar(it)
        }
    }

    /**
     * Both fields are parsed as floats after removing commas. If either falls outside the bounds,
     * both are reset to the bounds: mileage 600000 becomes 0 and 500000 with a toast. A reversed
     * pair is swapped, so years 2020 and 2015 become 2015 and 2020. Empty or non-numeric text
     * throws, is logged, and leaves the fields and the reset link as they were.
     */
    private fun validateRange(
        editrangeLow: EditText?,
        editrangeHigh: EditText?,
        startFrom: Int,
        startTo: Int,
        tvReset: TextView
    ) {
        try {
            var fromValue = editrangeLow?.text.toString().replace(",", "").toFloat()
            var toValue = editrangeHigh?.text.toString().replace(",", "").toFloat()

            if ((fromValue < startFrom || fromValue > startTo) || (toValue < startFrom || toValue > startTo)) {
                showToast(resources.getString(R.string.please_try_again))
                editrangeLow?.setText(startFrom.toString())
                editrangeHigh?.setText(startTo.toString())
                toValue = startTo.toFloat()
                fromValue = startFrom.toFloat()
            }

            if (toValue < fromValue) {
                val tempFrom = editrangeLow?.text.toString()
                editrangeLow?.setText(editrangeHigh?.text.toString())
                editrangeHigh?.setText(tempFrom)
            }

            // The comparison is on exact text, so "0" and "500000" hide the reset link, while a
            // formatted "500,000" keeps it visible.
            if (editrangeLow?.text.toString() == startFrom.toString() && editrangeHigh?.text.toString() == startTo.toString()) {
                tvReset.isVisible = false
            } else {
                tvReset.isVisible = true
            }
        } catch (e: Exception) {
            Log.e("TAG", "validateAndUpdateET: ${e.stackTrace}")
        }
    }

    /**
     * Reports which filter groups are in use as "true" or "false" strings, plus the result count,
     * mileage and sort as integers. A null advancedSearchRequest throws at the !!, and the
     * exception is recorded in Crashlytics, so no event is sent.
     */
    private fun trackFilterApplied(featureAdModel: LstFeatureAdModel) {
        try {
            val advancedSearchRequest = viewModel.advancedSearchRequest!!
            val analyticsBundle = Bundle()
            analyticsBundle.putInt("results", featureAdModel.count)
            analyticsBundle.putInt("mileage", advancedSearchRequest.mileage)
            analyticsBundle.putString("transmission", (advancedSearchRequest.transsmissionID.isNotEmpty()).toString())
            analyticsBundle.putString("lifestyle", (advancedSearchRequest.lstLifeStyle.isNotEmpty()).toString())
            analyticsBundle.putString("inspected", advancedSearchRequest.isInspected.toString())
            analyticsBundle.putString("exterior", (advancedSearchRequest.exteriorColorID.isNotEmpty()).toString())
            analyticsBundle.putString("interior", (advancedSearchRequest.interiorColorID.isNotEmpty()).toString())
            analyticsBundle.putString("location", (advancedSearchRequest.lstAreas.isNotEmpty()).toString())
            analyticsBundle.putString("dealer", (advancedSearchRequest.lstDealerID.isNotEmpty()).toString())
            analyticsBundle.putString("cylinders", (advancedSearchRequest.cylinderID.isNotEmpty()).toString())
            analyticsBundle.putString("doors", (advancedSearchRequest.doorsID.isNotEmpty()).toString())
            analyticsBundle.putString("features", (advancedSearchRequest.featuresID.isNotEmpty()).toString())
            analyticsBundle.putInt("sort", advancedSearchRequest.sortBy)
            analyticsBundle.putString("make_model", (advancedSearchRequest.brandID.isNotEmpty()).toString())
            context?.let { it.logAnalyticsEvent("apply_filter", analyticsBundle) }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Listens to the current back-stack entry's saved state, which destinations set before popping
     * back here. The value "sad" under "key" marks the filters as applied and drops the
     * saved-search key, since the changed search is no longer the saved one, then restarts from
     * page 1.
     */
    private fun observeNavResults() {
        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<String>("key")?.observe(viewLifecycleOwner) {
                if (it == "sad") {
                    viewModel.filterApplied = true
                    viewModel.saveSearchResultKey = 0
                    refreshSearch()
                }
            }

        // Sets isFavorite on each ad in the latest featureAds value by membership in the returned
        // ID list, then rebinds every row because any row may have changed.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<List<Int>>("favoriteIds")
            ?.observe(viewLifecycleOwner) { ids ->
                viewModel.featureAds.value?.lstAd?.forEach {
                    it.isFavorite = ids.contains(it.adID)
                }
                adapter?.notifyDataSetChanged()
            }
    }

    /**
     * Requests the favourites count and shows it on the badge; null or 0 hides the badge while
     * keeping its space.
     */
    private fun observeResultCount() {
        viewModel.loadFavorites()
        viewModel.favoritesCount.observe(viewLifecycleOwner) {
            if (it != null && it != 0) {
                binding.favLabel.isVisible = true
                binding.favLabel.text = it.toString()
            } else {
                binding.favLabel.isInvisible = true
            }
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments, so this assumes some were
     * passed. A positive saveSearchResultKey puts the screen into saved-search mode, which
     * retitles it and hides the inspected chip and the filter button.
     */
    private fun applyArgumentVisibility() {
        if (requireArguments().getString("modelItem") != null) {
            binding.carCount.isVisible = true
            binding.notifyToggle.isVisible = true
        }

        if (requireArguments().getInt("saveSearchResultKey") > 0) {
            binding.title.text = getString(R.string.saved_search)
            binding.inspected.isInvisible = true
            binding.filterButton.isInvisible = true
        }
    }

    /**
     * Two sources are checked in order. A non-empty query with a non-empty condition sets
     * modelItem to the trimmed query and carCondition to 2 for "new", otherwise 1. Otherwise the
     * value under keyForSearchText is cast to an Intent and its last path segment decides:
     * "new-cars" gives 2, "used-cars" gives 1, and "inspected-cars" gives 1 plus ISINSPECTED. Any
     * other segment changes nothing.
     */
    private fun parseIncomingIntent(keyForSearchText: String) {
        try {
            if (arguments != null && requireArguments().getString("query") != null && requireArguments().getString("query")!!.isNotEmpty()) {
                if (requireArguments().getString("condition") != null && requireArguments().getString("condition")!!.isNotEmpty()) {
                    requireArguments().putString("modelItem", requireArguments().getString("query")!!.trim())
                    if (requireArguments().getString("condition")!!.trim() == "new") {
                        requireArguments().putInt("carCondition", 2)

                    } else {
                        requireArguments().putInt("carCondition", 1)
                    }
                    return
                }
            }
            // When that value is not an Intent or has no data URI, the cast or the !! throws; the
            // catch below records it and the arguments stay unchanged.
            val segments = (arguments?.get(keyForSearchText) as Intent).data!!.pathSegments
            if (!segments.isNullOrEmpty() && segments.size > 0) {
                if (segments[segments.size - 1].isNotEmpty()) {
                    if (segments[segments.size - 1] == "new-cars") arguments?.putInt(
                        "carCondition",
                        2
                    )
                    else if (segments[segments.size - 1] == "used-cars") arguments?.putInt(
                        "carCondition",
                        1
                    )
                    else if (segments[segments.size - 1] == "inspected-cars") {
                        arguments?.let {
                            it.putBoolean("ISINSPECTED", true)
                            it.putInt("carCondition", 1)
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * Acts once, when filter options arrive. It replaces the filter state with a fresh one, then
     * adds the brand matching the response's brandID. A nonzero modelID selects only that model,
     * and 0 selects all of the brand's models. The selected flags are set on the model objects
     * inside filterResponse itself.
     */
    private fun observeFilterResponse(dataFeatureItem: LstFeatureAdModel) {
        viewModel.filterResponse.observeOnce(viewLifecycleOwner) { response ->
            viewModel.filterState = AppliedFiltersModel()

            if (dataFeatureItem.brandID != 0) {
                response.lstBrandModel.find { brandModel ->
                    brandModel.brandID == dataFeatureItem.brandID
                }?.let { brand ->
                    viewModel.filterState.brandModels.add(brand)

                    if (dataFeatureItem.modelID != 0) {
                        brand.lstModels.firstOrNull { model ->
                            model.modelID == dataFeatureItem.modelID
                        }?.selected = true
                    } else {
                        brand.lstModels.map { model ->
                            model.selected = true
                        }
                    }
                }
            }

            // A single year becomes a one-year range, so 2018 sets both ends to 2018.
            if (dataFeatureItem.year != 0) {
                viewModel.filterState.yearFrom = YearModel(dataFeatureItem.year)
                viewModel.filterState.yearTo = YearModel(dataFeatureItem.year)
            }
        }
    }

    /**
     * Shared restart for the quick sheets and the filter screen's return. It starts again from
     * page 1 with the keyword cleared, so a keyword search turns into a pure filter search, and it
     * takes the inspected flag from filterState. The null-safe binding access lets it run even
     * without a live view.
     */
    private fun refreshSearch() {
        viewModel.page = 1
        endlessScrollListener.reset()
        viewModel.modelItem = ""
        _binding?.carCount?.isVisible = true
        viewModel.loadedAds.clear()
        adapter?.submitList(null)
        viewModel.loadFeatureAds(viewModel.carCondition, viewModel.page, "", viewModel.saveSearchResultKey, viewModel.filterState.isInspected, true)
        _binding?.notifyToggle?.isChecked = false
    }

    /**
     * The bounds check drops positions that no longer exist in adapter.ads, such as one replayed
     * from onActivityResult. A tap on the heart container toggles the favourite, and a tap
     * anywhere else opens the ad details.
     */
    override fun onItemLongClick(view: View, position: Int) {
        if ((adapter?.ads?.size ?: 0) > position) {
            adapter?.ads?.get(position)?.let { item ->
                if (view.id == R.id.favImgContainer) {
                    if (SessionChecker.isLoggedIn(requireContext())) {
                        val requestModel = AddOrRemoveFavouriteRequestModel(item.adID)
                        // The favourites badge is updated before the request completes, while the
                        // row's heart changes only after the server's answer.
                        viewModel.updateFavoritesCount(!item.isFavorite)
                        viewModel.addOrRemoveFavourite(requestModel)
                        // Waits for the next favourite result; only aPIStatus 1 flips the ad's
                        // flag, plays the heart animation when it became a favourite, and redraws
                        // the row.
                        viewModel.addOrRemoveFeatureResult.observeNext(viewLifecycleOwner) {
                            if (it.aPIStatus != 1) return@observeNext
                            item.isFavorite = !item.isFavorite
                            if (item.isFavorite) {
                                binding.carList.layoutManager?.findViewByPosition(position)?.let { view ->
                                    view.findViewById<ImageView>(R.id.favImg)?.let { animateIn(it) }
                                }
                            }
                            adapter?.notifyItemChanged(position)
                        }

                    } else {
                        showToast(getString(R.string.Please_login_to_add_favorites))
                        val intent = Intent(requireContext(), LoginActivity::class.java)
                        val bundle = Bundle()
                        // The position travels through the login screen's bundle so that
                        // onActivityResult can repeat this exact tap after login.
                        bundle.putInt("id", position)
                        intent.putExtra("login_bundle", bundle)
                        startActivityForResult(intent, 990)
                    }

                } else {
                    val adId = item.adID

                    // The ad ID plus the position gives each row a distinct transition name for
                    // the shared-element animation into the details screen.
                    view.transitionName = "${item.adID}$position"

                    findNavController().navigateToAdDetails(
                        view, adId, item.mainPicture ?: "", item.titleWithoutYear
                    )
                }
            }
        }
    }

    /**
     * Each request code repeats the action that required login, and only on RESULT_OK. For 990,
     * the first heart container found in the root view stands in as the tapped view, so the
     * view.id check in onItemLongClick routes the replay to the favourite branch.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 990) {
            if (resultCode == RESULT_OK) {
                data?.let {
                    val bundle = it.getBundleExtra("login_bundle")
                    bundle?.let {
                        val id = bundle.getInt("id")
                        view?.rootView?.findViewById<View>(R.id.favImgContainer)?.let {
                            onItemLongClick(it, id)
                        }
                    }
                }
            }
        }

        if (requestCode == 991) {
            if (resultCode == RESULT_OK) {
                binding.notifyToggle.performClick()
            }
        }

        if (requestCode == 992) {
            if (resultCode == RESULT_OK) {
                binding.favIcon.performClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before onCreateView builds the view model, so the car condition and inspected flags
        // written into the arguments here reach it.
        readArguments()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View {
        // arguments ?: Bundle() lets the provider run even when the fragment was opened without
        // arguments.
        viewModel = FilterViewModelProvider(
            this,
            R.id.navigation,
            null,
            arguments ?: Bundle(),
            null
        ).invoke() as FilterViewModel
        _binding = FragmentFeaturedListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the adapter together with the binding turns late callbacks that use adapter?.
        // into no-ops.
        adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Created before the observers below because the featureAds observer submits each result
        // to it.
        adapter = FeaturedCarAdapter(this)

        viewModel.featureAds.observe(viewLifecycleOwner) {
            // it!! makes a null featureAds value throw. Each result is submitted as a fresh copy
            // of its ad list.
            bindFeatureAd(it!!)
            adapter?.submitList(it.lstAd.toMutableList())
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            // An error on the first page leaves nothing to show, so a dialog replaces the list; on
            // later pages a snackbar keeps the ads already loaded.
            if (viewModel.page == 1) {
                showErrorDialog()
            } else {
                showSnackbar(it)
            }
        }

        observeSaveState()

        observeNavResults()

        applyArgumentVisibility()

        setupListeners()

        viewModel.loading.observe(viewLifecycleOwner) {
            // The first page shows the full-screen shimmer, and later pages show only the bottom
            // progress bar under the existing list.
            if (viewModel.page == 1) {
                if (it) {
                    binding.shimmer.isVisible = true
                } else binding.shimmer.isGone = true
            } else {
                if (it) {
                    binding.progressBar.isVisible = true
                } else binding.progressBar.isGone = true
            }
        }

        // The value has the form adID-flag: "1234-true" marks ad 1234 as a favourite and redraws
        // only its row. IDs not present in the adapter are ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("fav")
            ?.observe(viewLifecycleOwner) {
                val positionId = it.split("-")[0].toInt()
                val isFav = it.split("-")[1].toBoolean()

                adapter?.ads?.find { candidate ->
                    candidate.adID == positionId
                }?.let { ad ->
                    ad.isFavorite = isFav
                    adapter?.let { adapter ->
                        adapter.notifyItemChanged(adapter.ads.indexOf(ad))
                    }
                }
            }

        binding.carList.adapter = adapter

        // The cast requires carList to be given a LinearLayoutManager by its layout.
        val layoutManager = binding.carList.layoutManager as LinearLayoutManager
        // The listener starts from the view model's current page, so a recreated view keeps paging
        // from where the list was rather than from page 1.
        endlessScrollListener = EndlessScrollListener(layoutManager, this, viewModel.page)
        binding.carList.addOnScrollListener(endlessScrollListener)

        observeResultCount()
    }

    /**
     * Requests the next page once the user scrolls within 5 items of the end. With 20 items, 6 on
     * screen and the first visible at 9, 20 - 6 = 14 is at most 9 + 5 = 14, so the next page is
     * requested.
     */
    private class EndlessScrollListener(layoutManager: LinearLayoutManager, private val caller: FeaturedListFragment, page: Int) :
        RecyclerView.OnScrollListener() {
        private var previousTotal = 0 // The total number of items in the dataset after the last load
        private var loading =
            true // True if we are still waiting for the last set of data to load.
        private val visibleThreshold = 5 // The minimum amount of items to have below your current scroll position before loading more.
        /**
         * Overwritten on every scroll event and used only within it.
         */
        var firstVisibleItem = 0
        var visibleItemCount = 0
        var totalItemCount = 0

        /**
         * Counts pages on its own: it passes currentPage straight to loadFeatureAds, and only
         * reset() brings it back to 1.
         */
        private var currentPage = page

        private var mLayoutManager = layoutManager

        /** Back to the state of a new listener, for a list that starts again from page 1. */
        fun reset() {
            previousTotal = 0
            loading = true
            currentPage = 1
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            visibleItemCount = recyclerView.childCount
            totalItemCount = mLayoutManager.itemCount
            firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition()
            if (loading) {
                // The item count growing past the last recorded total shows that the requested
                // page has arrived. A page that adds no items keeps loading true, so paging stops
                // once results run out.
                if (totalItemCount > previousTotal) {
                    loading = false
                    previousTotal = totalItemCount
                }
            }
            if (!loading && totalItemCount - visibleItemCount <= firstVisibleItem + visibleThreshold) {
                currentPage++
                // The filters go with every page, so the next page continues the same search.
                caller.viewModel.loadFeatureAds(caller.viewModel.carCondition, currentPage, caller.viewModel.modelItem, caller.viewModel.saveSearchResultKey, caller.viewModel.isInspected, true)
                loading = true
            }
        }
    }
}
