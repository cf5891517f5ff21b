package com.prirevel.consumerapp.domain.model

/**
 * One buyer activity as BuyerActivityAdapter shows it. activityType picks the fields that
 * matter: 2 inquiryMessage, 3 scheduledDate, 4 monthlyPayment and year; offers use offerPrice
 * and, with statusId 2, negotiatePrice.
 */
data class BuyerActivityDetails(
    val activityType: Int,
    val status: String,
    val statusId: Int,
    val lastUpdatedDate: String,
    val prirevelMessage: String,
    val offerPrice: Double,
    val negotiatePrice: Double,
    val monthlyPayment: Double,
    val year: Int,
    val scheduledDate: String,
    val inquiryMessage: String
)
