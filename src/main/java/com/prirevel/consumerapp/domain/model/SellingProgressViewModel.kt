package com.prirevel.consumerapp.domain.model

/**
 * AgentMobileNumber alone may be null; UnreadMessage alone can be reassigned.
 */
data class SellingProgressViewModel(
    val ActiveStep: Int,
    val AdID: Int,
    val AdTitle: String,
    val Description: String,
    val IsUpdatePrice: Boolean,
    val ScheduleDate: String,
    val AgentMobileNumber: String?,
    var UnreadMessage: Int
)
