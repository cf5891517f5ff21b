package com.prirevel.consumerapp.domain.model.sellCarModels

/**
 * Date and DayOfWeek stay raw strings; nothing here parses or cross-checks them.
 */
data class InspectionDate(
    val Date: String,
    val DayOfWeek: String,
    val IsFullyBooked: Boolean,
    val TimeSlots: List<TimeSlot>
)
