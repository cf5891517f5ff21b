/*
 * Groups a date, its weekday, a fully-booked flag and time slots.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class InspectionDate(
    val date: String,
    val dayOfWeek: String,
    val isFullyBooked: Boolean,
    val timeSlots: List<TimeSlot>
)
