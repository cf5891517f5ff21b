/*
 * Holds one customer activity record with offer, finance, scheduling and status values. Dates are
 * strings and amounts are Doubles.
 */
package com.prirevel.consumerapp.domain.model

/**
 * Every property is a var, so changing one alters equals and hashCode while the object sits in a
 * hash-based collection.
 */
data class LstCustomerActivity(
    var activityId: Int,
    var activityType: Int,
    var bankName: String,
    var createdDate: String,
    var customMessage: String,
    var downPayment: Double,
    var finalValue: Double,
    var financeCost: Double,
    var inquiryMessage: String,
    var inquiryType: String,
    var monthlyPayment: Double,
    var prirevelMessage: String,
    var offerPrice: Double,
    var scheduledDate: String,
    var status: String,
    var statusId: Int,
    var year: Int,
    var expiredDate: String,
    var isMakeOfferEnable: Boolean,
)
