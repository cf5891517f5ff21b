package com.prirevel.consumerapp.domain.model

/**
 * BuyerActivity can be reassigned, but TotalCount is not updated with it and may then disagree.
 */
data class DashBoardResponseModel(
    var BuyerActivity: List<BuyerActivity>,
    val TotalCount: Int,
    val APIStatus: Int,
    val APIMessage: String
)
