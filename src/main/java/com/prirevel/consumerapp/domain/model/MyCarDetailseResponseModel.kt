package com.prirevel.consumerapp.domain.model

/**
 * Under default Gson naming, each property name is its JSON key; keep the spellings.
 */
data class MyCarDetailseResponseModel(
    var APIMessage: String,
    var APIStatus: Int,
    val LstSteps: List<LstStep>,
    val OCarObject: OCarObject,
    val OReducePrice: OReducePrice,
    val oInvoiceDetails: OInvoiceDetails,
    val LstInvoices: List<LstInvoices>,
)
