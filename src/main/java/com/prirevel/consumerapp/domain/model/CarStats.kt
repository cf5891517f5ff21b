/*
 * Holds call, chat, offer and view counts, each paired with a percentage, plus a reason that may
 * be null.
 */
package com.prirevel.consumerapp.domain.model

data class CarStats(
    val totalCall: Int,
    val totalCallPercentage: Double,
    val totalChat: Int,
    val totalChatPercentage: Double,
    val totalOffer: Int,
    val totalOfferPercentage: Double,
    val totalView: Int,
    val totalViewPercentage: Double,
    val reason: String?,
)
