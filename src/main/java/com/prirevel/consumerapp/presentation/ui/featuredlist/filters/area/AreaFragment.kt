/*
 * Lets the user pick areas inside one city for the listing filter, then either saves that city
 * into the shared filter model or rolls the picks back. onViewCreated finds the city from the
 * navigation arguments and records each area's selected flag. It then hands the city's area list
 * to an adapter that the search box filters as the user types. Confirm writes the city into the
 * model's CityList and returns to the main filter screen. Cancel, the close button and system back
 * all put the recorded flags back and pop this one screen.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.area

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstCity
import extensions.ScreenTracker
import org.koin.android.ext.android.getKoin
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.FilterViewModelProvider
import app.featuredlist.FilterViewModel
import areafilter.AreaAdapter
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.area.AreaFragmentArgs

class AreaFragment : Fragment() {

    // Shared with the other filter screens through the navigation graph's back stack entry
    private val viewModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FilterViewModelProvider(this, R.id.navigation, null, Bundle(), null).invoke() as FilterViewModel
    }

    /**
     * index picks the city; fromFilter picks which list it is read from.
     */
    private val navArgs by navArgs<AreaFragmentArgs>()
    private lateinit var city: LstCity
    private var cityIndex = 0
    /**
     * Holds each area's selected flag in the same order as city.lstArea, recorded when the view is
     * created.
     */
    private var areaSelections = listOf<Boolean>()

    // Discards the changes by putting back the selection the screen was opened with
    private fun restoreAreaSelection() {
        // Matches flags by position, so this needs onViewCreated to have set city and
        // areaSelections first, and the area list must still line up with the recorded flags.
        city.lstArea.forEachIndexed { index, area ->
            area.selected = false
            area.selected = areaSelections[index]
        }
        // Pops only this screen, so the user goes back to wherever the area list was opened from.
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onBackButtonClick(view: View) {
        restoreAreaSelection()
    }

    private fun onCancelClick(view: View) {
        restoreAreaSelection()
    }

    private fun onConfirmClick(view: View) {
        // Stays -1 when no city in the model has this cityID.
        var cityPosition = -1

        // The whole list is scanned, so if two entries share the ID, the last one's index is kept.
        viewModel.mFilterModel.CityList.forEachIndexed { index, lstCity ->
            if (lstCity.cityID == city.cityID) cityPosition = index
        }

        viewModel.mFilterModel.CityList.apply {
            // An unknown city is appended and a known one is replaced in place, so confirming
            // again never adds a second entry for the same cityID.
            if (cityPosition == -1) add(city)
            else this[cityPosition] = city
        }

        // Pops every screen above mainFilterFragment and leaves it on top, since inclusive is
        // false.
        Navigation.findNavController(view).popBackStack(R.id.mainFilterFragment, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle; it takes over system back so that back behaves like
        // cancel instead of keeping picks that were never confirmed.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    restoreAreaSelection()
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_filter, container, false)
        ScreenTracker.sendScreenName("Area Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        cityIndex = navArgs.index

        // When fromFilter is true, the city comes from the filter response, which must already be
        // loaded or the !! throws. Otherwise it is a city already saved in the filter model. In
        // both cases index must be in range.
        city = when (navArgs.fromFilter) {
            true -> viewModel.filterResponse.value!!.lstCity[cityIndex]
            else -> viewModel.mFilterModel.CityList[cityIndex]
        }

        // Recorded before the adapter exists, so it reflects the state the screen opened with.
        areaSelections = city.lstArea.map { it.selected }

        if (context == null) return

        view.run {
            val rvAreas = findViewById<RecyclerView>(R.id.list)
            val closeImageButton = findViewById<ImageButton>(R.id.ib_back)
            val searchView = findViewById<EditText>(R.id.searchArea)
            findViewById<TextView>(R.id.textView_title).text =
                getString(R.string.area)
            searchView.hint = getString(R.string.search_for_area)
            val mLayoutManager = LinearLayoutManager(requireContext())
            mLayoutManager.orientation = RecyclerView.VERTICAL
            rvAreas.layoutManager = mLayoutManager
            rvAreas.setHasFixedSize(true)
            rvAreas.itemAnimator = DefaultItemAnimator()

            // True when no area is selected. For example, [false, false] or an empty list gives
            // true, while [false, true] gives false.
            val isAllAreasChecked = !areaSelections.contains(true)

            val adapter = AreaAdapter(
                city.lstArea,
                isAllAreasChecked,
                requireContext()
            )
            rvAreas.adapter = adapter

            rvAreas.addItemDecoration(
                DividerItemDecoration(
                    rvAreas.context,
                    DividerItemDecoration.VERTICAL
                )
            )

            // On each text change, the whole current text is passed to the adapter's filter.
            searchView.addTextChangedListener(SearchWatcher(adapter))

            closeImageButton.setOnClickListener { onBackButtonClick(it) }

            view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { onCancelClick(it) }
            view.findViewById<Button>(R.id.btn_ok).setOnClickListener { onConfirmClick(it) }
        }
    }

    class SearchWatcher(private val adapter: AreaAdapter) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Hands the full current text, not just the changed span, to the adapter's filter.
            adapter.filter.filter(s)
        }
    }
}
