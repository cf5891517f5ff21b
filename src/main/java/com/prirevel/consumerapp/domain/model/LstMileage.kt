/*
 * Pairs a mileage id with its display name; both fields are mutable.
 */
package com.prirevel.consumerapp.domain.model

data class LstMileage(
    var mileageID: Int,
    var mileageName: String
)
