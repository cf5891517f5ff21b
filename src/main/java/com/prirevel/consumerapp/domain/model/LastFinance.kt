/*
 * Holds one finance record as immutable values, mixing whole-number and fractional amounts.
 */
package com.prirevel.consumerapp.domain.model

/**
 * downPayment is an Int, while finalValue, financeCost and monthlyPayment are Double.
 */
data class LastFinance(
    val bankName: String,
    val cancellationReasonID: Int,
    val downPayment: Int,
    val finalValue: Double,
    val financeCost: Double,
    val id: Int,
    val lastUpdatedDate: String,
    val monthlyPayment: Double,
    val prirevelMessage: String,
    val predefinedID: Int,
    val status: String,
    val statusId: Int,
    val year: Int,
    val isShowCallback : Boolean
)
