package com.prirevel.consumerapp.domain.model

/**
 * Every field is required and non-null, and both dates stay unparsed strings.
 */
data class LastCarViewing(
    val CancellationReasonID: Int,
    val Id: Int,
    val LastUpdatedDate: String,
    val PrirevelMessage: String,
    val PredefinedID: Int,
    val ScheduledDate: String,
    val SetupOptionId: Int,
    val Status: String,
    val StatusId: Int,
    val IsShowCancel : Boolean,

)
