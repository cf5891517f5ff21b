/*
 * Immutable per-ad history payload: API status and message plus viewing, finance, inquiry and
 * offer collections, completion or cancellation details, review details and a notify flag.
 */
package com.prirevel.consumerapp.domain.model

data class DashBoardHistoryResponseModel(
    val aPIMessage: String,
    val aPIStatus: Int,
    val adId: Int,
    val carViewings: CarViewings,
    val finances: Finances,
    val inquiries: Inquiries,
    val makeOffers: MakeOffers,
    val oAdCarModelLink: OAdCarModelLink,
    val completedOrCancelledDetails: CompletedOrCancelledDetails,
    val oReviewDetails: OReviewDetails,
    val isNotifyEnable: Boolean
)
