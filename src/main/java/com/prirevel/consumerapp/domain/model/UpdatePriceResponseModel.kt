/*
 * Price update reply whose message can be reassigned while the status stays read-only.
 */
package com.prirevel.consumerapp.domain.model

data class UpdatePriceResponseModel(
    var aPIMessage: String,
    val aPIStatus: Int
)
