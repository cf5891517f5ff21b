/*
 * Receives the loaded inspection dates and builds the date picker and the time slot picker around
 * two shared IntRefs that hold the selected indexes. It first moves the selection off a fully
 * booked date and off an unavailable slot, and then tells the fragment which date is selected. It
 * passes the new time slot adapter to the date listener, so that choosing another date swaps in
 * that date's slots. Last, it hides the progress bar and shows the content.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.view.View
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.InspectionDateAdapter
import app.adapters.TimeSlotAdapter
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import kotlin.jvm.internal.Ref

class DatesLoadedCallback(
    private val selectedDateIndex: Ref.IntRef,
    private val selectedTimeSlotIndex: Ref.IntRef,
    private val fragment: CarInspectionDateFragment,
    private val timeSlotsRecyclerView: RecyclerView,
    private val datesRecyclerView: RecyclerView,
    private val progressBar: ProgressBar,
    private val nestedScrollView: NestedScrollView
)  : Function1<List<InspectionDate>?, Unit> {
    override fun invoke(p1: List<InspectionDate>?) {
        onDatesLoaded(p1)
    }

    fun onDatesLoaded(dates: List<InspectionDate>?) {
        // A fully booked date is replaced by the first date that is not fully booked
        dates?.let {
            if (dates[selectedDateIndex.element].isFullyBooked)
                // Example: index 0 with dates [booked, open, open] becomes 1; if every date is
                // booked, indexOfFirst gives -1 and the index is kept.
                selectedDateIndex.element = dates.indexOfFirst { !it.isFullyBooked }
                    .takeIf { it >= 0 } ?: selectedDateIndex.element
        }
        // An unavailable time slot is replaced by the first available one of the selected date
        if (dates?.get(selectedDateIndex.element)?.timeSlots?.getOrNull(
                selectedTimeSlotIndex.element
            )?.isAvailable != true
        )
            // If the chosen date has no available slot, indexOfFirst gives -1; 0 is used only when
            // the dates or the slots are null.
            selectedTimeSlotIndex.element = dates?.get(selectedDateIndex.element)?.timeSlots?.indexOfFirst { it.isAvailable }
                ?: 0

        fragment.updateSelectedDate(selectedDateIndex.element)

        // Built before the date adapter because DateSelectionListener needs this instance.
        val timeSlotAdapter = TimeSlotAdapter(
            dates?.get(selectedDateIndex.element)?.timeSlots,
            TimeSlotSelectionListener(selectedTimeSlotIndex),
            selectedTimeSlotIndex.element
        )
        timeSlotsRecyclerView.adapter = timeSlotAdapter
        val inspectionDateAdapter = InspectionDateAdapter(
            dates?.toMutableList(),
            DateSelectionListener(selectedDateIndex, fragment, timeSlotAdapter, dates),
            selectedDateIndex.element
        )
        datesRecyclerView.adapter = inspectionDateAdapter
        progressBar.visibility = View.INVISIBLE
        nestedScrollView.visibility = View.VISIBLE
    }
}
