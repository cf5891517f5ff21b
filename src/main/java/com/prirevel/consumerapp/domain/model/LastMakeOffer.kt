/*
 * Holds one offer record as immutable values.
 */
package com.prirevel.consumerapp.domain.model

/**
 * negotiatePrice and offerPrice are whole-number Ints, and generated equality compares all ten
 * fields.
 */
data class LastMakeOffer(
    val cancellationReasonID: Int,
    val id: Int,
    val lastUpdatedDate: String,
    val prirevelMessage: String,
    val negotiatePrice: Int,
    val offerPrice: Int,
    val predefinedID: Int,
    val status: String,
    val statusId: Int,
    val isShowCallback : Boolean
)
