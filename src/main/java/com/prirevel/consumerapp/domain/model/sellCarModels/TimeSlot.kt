package com.prirevel.consumerapp.domain.model.sellCarModels

/**
 * Property names double as JSON keys. Start and end times stay unparsed strings.
 */
data class TimeSlot(
    val EndTime: String,
    val IsAvailable: Boolean,
    val SlotIdsString: String,
    val StartTime: String
)
