/*
 * Fetches inspection dates from today on for the chosen location and passes each result to
 * DatesLoadedCallback, along with the date and slot lists, the progress bar and the scroll view.
 * The selected date and slot indices sit in IntRef boxes that this fragment and the callback
 * share. They are seeded from the view model, so an earlier choice is shown again on return.
 * updateSelectedDate writes the date index back to the view model and shows its weekday and date.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.sellcar.ui.SellACarViewModel
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.parameters.InspectionDatesRequestModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * The inspection's date and time slot, inside CarInspectionFragment: the dates from today on
 * (getAvailableTimeSlots), fully booked ones and taken slots not selectable.
 */
class CarInspectionDateFragment : Fragment() {

    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        InspectionDateViewModelProvider(this, null, null).invoke() as SellACarViewModel
    }
    /**
     * Ref.IntRef is a mutable int box, so the callback and this fragment see the same selection
     * without copying it.
     */
    val selectedDateIndex = Ref.IntRef()
    val selectedTimeSlotIndex = Ref.IntRef()
    private var dateText: TextView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_car_inspection_date, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dateText = view.findViewById(R.id.tv_selected_date)
        selectedDateIndex.element = viewModel.inspectionDateIndex
        selectedTimeSlotIndex.element = viewModel.timeSlotIndex
        val datesLoaded = DatesLoadedCallback(
            selectedDateIndex, selectedTimeSlotIndex, this, view.findViewById(R.id.rv_time_slots),
            view.findViewById(R.id.rv_dates), view.findViewById(R.id.pg_bar), view.findViewById(R.id.ns_dates)
        )
        viewModel.inspectionDates.observe(viewLifecycleOwner) { datesLoaded(it) }
        // Falls back to location id 0 when the details are not loaded or there is no location at
        // the stored index.
        val locationId = viewModel.sellYourCarDetailsLiveData.value?.lstInspectionLocations
            ?.getOrNull(viewModel.inspectionLocationIndex)?.id ?: 0
        // Locale.ENGLISH keeps the yyyy-MM-dd digits Western whatever the device language is.
        viewModel.fetchInspectionDates(
            InspectionDatesRequestModel(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Date()), locationId)
        )
    }

    fun updateSelectedDate(position: Int) {
        viewModel.inspectionDateIndex = position
        // For a position outside the loaded dates, the index is still stored but the label keeps
        // its old text.
        viewModel.inspectionDates.value?.getOrNull(position)?.let { dateText?.text = "${it.dayOfWeek} ${it.date.take(10)}" }
    }
}
