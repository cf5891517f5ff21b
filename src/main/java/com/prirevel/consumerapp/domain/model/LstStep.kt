/*
 * Plain data holder for one step card, carrying display text, scheduling, location and payment
 * fields plus nested CarStats and AdditionalInvoiceDetails values; only details, updatedDate,
 * paymentUrl and paymentType may be null.
 */
package com.prirevel.consumerapp.domain.model

data class LstStep(
    val carStats: CarStats,
    val cardType: Int,
    val iD: Int,
    val description: String,
    val details : String?,
    val progressImage: String,
    val scheduleDate: String,
    val title: String,
    val updatedDate: String?,
    val serviceFee: Int,
    val location: String,
    val locationId: Int,
    val paymentTitle: String,
    val serviceType: Int,
    val payBy: Int,
    val paymentStatus: Int,
    val paymentUrl: String?,
    val paymentType: String?,
    val additionalInvoiceDetails: AdditionalInvoiceDetails,
    val invoiceDate: String,
)
