package com.prirevel.consumerapp.domain.model

/**
 * DownPayment is an Int while the other amounts are Double, and nothing is nullable.
 */
data class LastFinance(
    val BankName: String,
    val CancellationReasonID: Int,
    val DownPayment: Int,
    val FinalValue: Double,
    val FinanceCost: Double,
    val Id: Int,
    val LastUpdatedDate: String,
    val MonthlyPayment: Double,
    val PrirevelMessage: String,
    val PredefinedID: Int,
    val Status: String,
    val StatusId: Int,
    val Year: Int,
    val IsShowCallback : Boolean
)
