/*
 * Describes one bookable time slot with its start, end and availability.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class TimeSlot(
    val endTime: String,
    val isAvailable: Boolean,
    val slotIdsString: String,
    val startTime: String
)
