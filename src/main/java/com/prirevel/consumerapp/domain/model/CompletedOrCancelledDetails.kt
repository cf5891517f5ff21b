/*
 * Carries one activity's details as flat fields: identifiers, status text and id, sale flag,
 * string dates, and price and finance amounts.
 */
package com.prirevel.consumerapp.domain.model

/**
 * Every field is a val, so a changed instance must come from copy; equality and hashCode compare
 * all seventeen fields. isSold is an Int rather than a Boolean, so callers decide which values
 * count as sold.
 */
data class CompletedOrCancelledDetails(val activityId: Int,
                                       val activityType: Int,
                                       val bankName: String,
                                       val downPayment: Double,
                                       val finalValue: Double,
                                       val financeCost: Double,
                                       val inquiryMessage: String,
                                       val isSold: Int,
                                       val lastUpdatedDate: String,
                                       val monthlyPayment: Double,
                                       val prirevelMessage: String,
                                       val negotiatePrice: Double,
                                       val offerPrice: Double,
                                       val scheduledDate: String,
                                       val status: String,
                                       val statusId: Int,
                                       val year: Int)
