/*
 * Pairs the latest offer with a nullable history list of the same type.
 */
package com.prirevel.consumerapp.domain.model

data class MakeOffers(
    val lastMakeOffer: LastMakeOffer,
    val lstMakeOfferHistory: List<LastMakeOffer>?
)
