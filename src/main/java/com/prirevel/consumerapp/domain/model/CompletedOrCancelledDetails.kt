package com.prirevel.consumerapp.domain.model

/**
 * Dates are plain Strings and IsSold an Int, so none are parsed or range-checked here. Money
 * fields are Double, so data-class equality compares exact floating-point values.
 */
data class CompletedOrCancelledDetails(val ActivityId: Int,
                                       val ActivityType: Int,
                                       val BankName: String,
                                       val DownPayment: Double,
                                       val FinalValue: Double,
                                       val FinanceCost: Double,
                                       val InquiryMessage: String,
                                       val IsSold: Int,
                                       val LastUpdatedDate: String,
                                       val MonthlyPayment: Double,
                                       val PrirevelMessage: String,
                                       val NegotiatePrice: Double,
                                       val OfferPrice: Double,
                                       val ScheduledDate: String,
                                       val Status: String,
                                       val StatusId: Int,
                                       val Year: Int)
