package com.prirevel.consumerapp.domain.model

/**
 * Status and message sit beside the ads; the ad list is non-nullable.
 */
data class FindCarModel(
    val APIMessage: String,
    val APIStatus: Int,
    val LstSimilarAd: List<LstSimilarAd>
)
