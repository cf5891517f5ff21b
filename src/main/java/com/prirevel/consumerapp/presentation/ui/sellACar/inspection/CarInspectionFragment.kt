/*
 * Shows the inspection step on the sell details the view model already holds: it builds the
 * package and inspection-place lists, shows or hides the address row, and opens a bottom sheet of
 * cities and areas. A package tap is written to the view model at once. The place index lives in a
 * shared int cell and is written back on Continue, with the time slot read from the child date
 * fragment. onAreaSelected redraws the city and area text from the ids the view model holds.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.adapters.CityAdapter
import app.adapters.InspectionLocationAdapter
import app.adapters.PackageAdapter
import app.common.AppHelper
import app.common.OnItemLongClickListener
import app.sellcar.ui.SellACarViewModel
import base.ToastFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse
import kotlin.jvm.internal.Ref

/**
 * Variant A's inspection step: the package, where the car is inspected (at home: the city and
 * area) and, in the CarInspectionDateFragment it holds, the date and time slot. Continue goes to
 * the review of the car.
 */
class CarInspectionFragment : ToastFragment() {

    /**
     * Built on first use without locking; the cast throws ClassCastException if the provider
     * returns any other view model.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        InspectionFragmentViewModelProvider(this, null, null).invoke() as SellACarViewModel
    }
    /**
     * A boxed int handed by reference to CityVisibilityListener, so Continue reads the very cell
     * the listener was given rather than a copy.
     */
    private val locationIndex = Ref.IntRef()
    /**
     * Null until onViewCreated runs, so an earlier onAreaSelected call leaves the screen
     * untouched.
     */
    private var areaText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_car_inspection, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppHelper.logScreenView("Car Inspection Screen")
        // Throws NullPointerException if the sell details are not loaded when this step opens.
        val details = viewModel.sellYourCarDetailsLiveData.value!!
        view.findViewById<RecyclerView>(R.id.rv_packages).adapter = PackageAdapter(
            details.lstPackages.toMutableList(), object : OnItemLongClickListener {
                override fun onItemLongClick(view: View, position: Int) {
                    viewModel.packageIndex = position
                }
            }, viewModel.packageIndex
        )
        // The first place (the centre) needs no address; the others ask for the city and area.
        locationIndex.element = viewModel.inspectionLocationIndex
        val showAddress = CityVisibilityListener(locationIndex, view.findViewById<LinearLayout>(R.id.ll_address), view.findViewById(R.id.tv_centre))
        // Called by hand with the stored index so the address row or the centre text is set before
        // any tap.
        showAddress.onItemLongClick(view, locationIndex.element)
        view.findViewById<RecyclerView>(R.id.rv_locations).adapter =
            InspectionLocationAdapter(details.lstInspectionLocations, showAddress, locationIndex.element)
        areaText = view.findViewById<TextView>(R.id.tv_area).apply { setOnClickListener { showCitySheet(details) } }
        onAreaSelected()

        view.findViewById<ImageButton>(R.id.ib_back).setOnClickListener { findNavController().navigateUp() }
        view.findViewById<View>(R.id.btn_continue).setOnClickListener {
            // Back skips these writes, so the place and slot picked here reach the view model only
            // through Continue.
            viewModel.inspectionLocationIndex = locationIndex.element
            // Throws if date_container does not hold a CarInspectionDateFragment.
            val dates = childFragmentManager.findFragmentById(R.id.date_container) as CarInspectionDateFragment
            viewModel.timeSlotIndex = dates.selectedTimeSlotIndex.element
            findNavController().navigate(R.id.carDetailsFragment)
        }
    }

    /** The cities, then the chosen city's areas, in a bottom sheet. */
    private fun showCitySheet(details: SellYourCarDetailsResponse) {
        val sheet = BottomSheetDialog(requireContext())
        sheet.setContentView(R.layout.bottom_sheet_city_area)
        val areas = sheet.findViewById<RecyclerView>(R.id.rv_areas)
        val clear = sheet.findViewById<ImageButton>(R.id.ib_clear)
        val search = sheet.findViewById<SearchView>(R.id.search_area)
        clear?.setOnClickListener { search?.setQuery("", false) }
        sheet.findViewById<RecyclerView>(R.id.rv_cities)?.adapter = CityAdapter(
            details.lstCityWithAreas.toMutableList(),
            CitySelectedListener(sheet.findViewById(R.id.tv_title), this, sheet.findViewById(R.id.rv_cities), areas, clear, search, details, sheet)
        )
        sheet.show()
    }

    /** Shows the chosen city and area, once there are some. */
    fun onAreaSelected() {
        // Returns early, leaving the text as it is, when no city matches cityId or the details are
        // missing.
        val city = viewModel.sellYourCarDetailsLiveData.value?.lstCityWithAreas?.find { it.iD == viewModel.cityId } ?: return
        // An area id with no match leaves the text ending in a comma and space: city X gives 'X,
        // '.
        areaText?.text = "${city.cityName}, ${city.areas.find { it.iD == viewModel.areaId }?.areaName.orEmpty()}"
    }
}
