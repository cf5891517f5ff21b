/*
 * Immutable per-ad dashboard summary: four has-flags each sit beside the matching last-record
 * field, plus the car-model link and an activity type integer.
 */
package com.prirevel.consumerapp.domain.model

data class DashBoardDetailsResponseModel(
    val adId: Int,
    val hasCarViewing: Boolean,
    val hasFinance: Boolean,
    val hasInquiry: Boolean,
    val hasMakeOffer: Boolean,
    val lastCarViewing: LastCarViewing,
    val lastFinance: LastFinance,
    val lastInquiry: LastInquiry,
    val lastMakeOffer: LastMakeOffer,
    val oAdCarModelLink: OAdCarModelLink,
    val activityType: Int
)
