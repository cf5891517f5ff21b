/*
 * Carries a car search: brand, model, year, service IDs, estimated price and notes.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class FindCarRequest(
    val brandID: Int,
    val modelID: Int,
    val year: Int,
    val lstServiceId: List<Int>,
    val estimatedPrice: Int,
    val additionalDetails: String
):BaseRequest()
