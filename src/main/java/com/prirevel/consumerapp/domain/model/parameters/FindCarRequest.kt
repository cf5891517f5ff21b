package com.prirevel.consumerapp.domain.model.parameters

/**
 * All six fields are required; none has a default value.
 */
data class FindCarRequest(
    val BrandID: Int,
    val ModelID: Int,
    val Year: Int,
    val lstServiceId: List<Int>,
    val EstimatedPrice: Int,
    val AdditionalDetails: String
):BaseRequest()
