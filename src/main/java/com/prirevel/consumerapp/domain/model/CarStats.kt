package com.prirevel.consumerapp.domain.model

/**
 * Each count has a matching percentage, and Reason is nullable, so callers must handle it being
 * absent.
 */
data class CarStats(
    val TotalCall: Int,
    val TotalCallPercentage: Double,
    val TotalChat: Int,
    val TotalChatPercentage: Double,
    val TotalOffer: Int,
    val TotalOfferPercentage: Double,
    val TotalView: Int,
    val TotalViewPercentage: Double,
    val Reason: String?,
)
