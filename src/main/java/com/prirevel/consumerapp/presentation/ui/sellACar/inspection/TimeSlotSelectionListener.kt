/*
 * Stores the long-clicked time slot position in the shared IntRef that DatesLoadedCallback also
 * reads and writes.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.view.View
import app.common.OnItemLongClickListener
import kotlin.jvm.internal.Ref

class TimeSlotSelectionListener(private val selectedTimeSlotIndex: Ref.IntRef) :
    OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        selectedTimeSlotIndex.element = position
    }

}
