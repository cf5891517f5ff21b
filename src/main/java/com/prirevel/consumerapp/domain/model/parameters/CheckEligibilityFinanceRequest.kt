/*
 * Bundles finance eligibility inputs for an ad; omitted flags default to false, loanAmount and
 * step to 0, and monthlySalary to null.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class CheckEligibilityFinanceRequest(
    val adID: Int,
    val dDownPayment: Int,
    val dMonthlyPayment: Double,
    val isLoan: Boolean = false,
    val isSelfEmployee: Boolean = false,
    val loanAmount: Int = 0,
    val monthlySalary: Int? = null,
    val numberOfYears: Int,
    val step: Int = 0
) : BaseRequest()
