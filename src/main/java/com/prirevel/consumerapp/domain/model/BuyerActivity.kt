/*
 * Groups an ad id with its activity, model link and review details; only isNotifyEnable can
 * change.
 */
package com.prirevel.consumerapp.domain.model

data class BuyerActivity(
        val adId: Int,
        val buyerActivityDetails: BuyerActivityDetails,
        val oAdCarModelLink: OAdCarModelLink,
        val oReviewDetails: OReviewDetails,
        var isNotifyEnable:Boolean
)
