package com.prirevel.consumerapp.domain.model.parameters

/**
 * The finance application sent from the premium calculator: the applicant's name, email and
 * mobile, the ad, and the figures of the CalculateFinanceResponse the applicant accepted.
 */
data class ApplyForFinanceRequest(
    val adID: Int,
    val name: String,
    val email: String,
    val mobileNumber: String,
    val bankID: Int,
    val numberOfYears: Int,
    val dMonthlyPayment: Double,
    val dDownPayment: Double,
    val dFinalValue: Double,
    val dMotorPrice: Double,
    val dFinanceCost: Double
) : BaseRequest()
