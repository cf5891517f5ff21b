package com.prirevel.consumerapp.domain.model

/**
 * IsNotifyEnable is the only var, so toggling it changes equals and hashCode.
 */
data class BuyerActivity(
        val AdId: Int,
        val BuyerActivityDetails: BuyerActivityDetails,
        val OAdCarModelLink: OAdCarModelLink,
        val OReviewDetails: OReviewDetails,
        var IsNotifyEnable:Boolean
)
