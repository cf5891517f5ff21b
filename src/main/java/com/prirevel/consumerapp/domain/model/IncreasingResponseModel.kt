/*
 * Holds dealer, user and user-type IDs as plain integers.
 */
package com.prirevel.consumerapp.domain.model

data class IncreasingResponseModel(
    var dealerID: Int,
    var userID: Int,
    var userTypeID: Int
)
