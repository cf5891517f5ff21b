package com.prirevel.consumerapp.domain.model

/**
 * Equality and copy() cover all nine fields, and none of them may be null.
 */
data class LastInquiry(
    val CancellationReasonID: Int,
    val Id: Int,
    val InquiryMessage: String,
    val LastUpdatedDate: String,
    val PrirevelMessage: String,
    val PredefinedID: Int,
    val SetupOptionId: Int,
    val Status: String,
    val StatusId: Int
)
