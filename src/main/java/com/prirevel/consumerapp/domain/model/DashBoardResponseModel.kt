/*
 * Dashboard list response holding buyer activities, a total count, API status and message.
 */
package com.prirevel.consumerapp.domain.model

data class DashBoardResponseModel(
    var buyerActivity: List<BuyerActivity>,
    val totalCount: Int,
    val aPIStatus: Int,
    val aPIMessage: String
)
