package com.prirevel.consumerapp.domain.model

/**
 * There are no annotations, so these capitalised names must match the incoming keys.
 */
data class IncreasingResponseModel(
    var DealerID: Int,
    var UserID: Int,
    var UserTypeID: Int
)
