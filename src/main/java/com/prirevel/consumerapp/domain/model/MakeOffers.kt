package com.prirevel.consumerapp.domain.model

/**
 * LastMakeOffer is required, but the history list may be null rather than empty.
 */
data class MakeOffers(
    val LastMakeOffer: LastMakeOffer,
    val LstMakeOfferHistory: List<LastMakeOffer>?
)
