package com.prirevel.consumerapp.domain.model

/**
 * Only Details, UpdatedDate, PaymentUrl and PaymentType may be null; every other reference field
 * must be supplied non-null.
 */
data class LstStep(
    val CarStats: CarStats,
    val CardType: Int,
    val ID: Int,
    val Description: String,
    val Details : String?,
    val ProgressImage: String,
    val ScheduleDate: String,
    val Title: String,
    val UpdatedDate: String?,
    val ServiceFee: Int,
    val Location: String,
    val LocationId: Int,
    val PaymentTitle: String,
    val ServiceType: Int,
    val PayBy: Int,
    val PaymentStatus: Int,
    val PaymentUrl: String?,
    val PaymentType: String?,
    val additionalInvoiceDetails: AdditionalInvoiceDetails,
    val InvoiceDate: String,
)
