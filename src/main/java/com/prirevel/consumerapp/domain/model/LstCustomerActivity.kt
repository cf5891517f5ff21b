package com.prirevel.consumerapp.domain.model

/**
 * Every field is mutable and non-null, so any change alters equals and hashCode. Amounts are
 * Double, so binary rounding applies.
 */
data class LstCustomerActivity(
    var ActivityId: Int,
    var ActivityType: Int,
    var BankName: String,
    var CreatedDate: String,
    var CustomMessage: String,
    var DownPayment: Double,
    var FinalValue: Double,
    var FinanceCost: Double,
    var InquiryMessage: String,
    var InquiryType: String,
    var MonthlyPayment: Double,
    var PrirevelMessage: String,
    var OfferPrice: Double,
    var ScheduledDate: String,
    var Status: String,
    var StatusId: Int,
    var Year: Int,
    var ExpiredDate: String,
    var IsMakeOfferEnable: Boolean,
)
