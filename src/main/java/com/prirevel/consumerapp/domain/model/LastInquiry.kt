/*
 * Holds one inquiry record as immutable values.
 */
package com.prirevel.consumerapp.domain.model

/**
 * All nine fields are required, and dates stay unparsed strings.
 */
data class LastInquiry(
    val cancellationReasonID: Int,
    val id: Int,
    val inquiryMessage: String,
    val lastUpdatedDate: String,
    val prirevelMessage: String,
    val predefinedID: Int,
    val setupOptionId: Int,
    val status: String,
    val statusId: Int
)
