package com.prirevel.consumerapp.domain.model

/**
 * Data-class equality compares every field, so two responses that differ only in IsNotifyEnable
 * are unequal.
 */
data class DashBoardHistoryResponseModel(
    val APIMessage: String,
    val APIStatus: Int,
    val AdId: Int,
    val CarViewings: CarViewings,
    val Finances: Finances,
    val Inquiries: Inquiries,
    val MakeOffers: MakeOffers,
    val OAdCarModelLink: OAdCarModelLink,
    val CompletedOrCancelledDetails: CompletedOrCancelledDetails,
    val OReviewDetails: OReviewDetails,
    val IsNotifyEnable: Boolean
)
