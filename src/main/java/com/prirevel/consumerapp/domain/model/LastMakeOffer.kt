package com.prirevel.consumerapp.domain.model

/**
 * OfferPrice and NegotiatePrice are whole Ints, and every field is required and non-null.
 */
data class LastMakeOffer(
    val CancellationReasonID: Int,
    val Id: Int,
    val LastUpdatedDate: String,
    val PrirevelMessage: String,
    val NegotiatePrice: Int,
    val OfferPrice: Int,
    val PredefinedID: Int,
    val Status: String,
    val StatusId: Int,
    val IsShowCallback : Boolean
)
