/*
 * When a date is long-clicked, stores its index in the shared IntRef, tells the fragment which
 * date is selected, and loads that date's time slots into the existing time slot adapter.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.view.View
import app.common.OnItemLongClickListener
import app.adapters.TimeSlotAdapter
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import kotlin.jvm.internal.Ref

class DateSelectionListener(
    private val selectedDateIndex: Ref.IntRef,
    private val fragment: CarInspectionDateFragment,
    private val timeSlotAdapter: TimeSlotAdapter,
    private val dates: List<InspectionDate>?
) : OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        selectedDateIndex.element = position
        fragment.updateSelectedDate(position)
        // If the dates list is null, null slots are passed to the adapter.
        timeSlotAdapter.setTimeSlots(dates?.get(position)?.timeSlots)
    }

}
