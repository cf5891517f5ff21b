/*
 * Pairs a rejection reason with the instant cash ID it rejects.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class RejectPriceRequestModel(
    var reason : String,
    var instantCashID : Int
)
