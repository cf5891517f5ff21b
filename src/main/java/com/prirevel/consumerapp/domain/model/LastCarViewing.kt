/*
 * Holds one car viewing record as immutable values.
 */
package com.prirevel.consumerapp.domain.model

/**
 * No field has a default, so callers must supply all ten, and dates stay unparsed strings.
 */
data class LastCarViewing(
    val cancellationReasonID: Int,
    val id: Int,
    val lastUpdatedDate: String,
    val prirevelMessage: String,
    val predefinedID: Int,
    val scheduledDate: String,
    val setupOptionId: Int,
    val status: String,
    val statusId: Int,
    val isShowCancel : Boolean,

)
