/*
 * Groups a response status and message with car details, step list, price reduction and invoice
 * data.
 */
package com.prirevel.consumerapp.domain.model

data class MyCarDetailseResponseModel(
    var aPIMessage: String,
    var aPIStatus: Int,
    val lstSteps: List<LstStep>,
    val oCarObject: OCarObject,
    val oReducePrice: OReducePrice,
    val oInvoiceDetails: OInvoiceDetails,
    val lstInvoices: List<LstInvoices>,
)
