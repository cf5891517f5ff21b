/*
 * Wraps a status code and message around a list of similar ads.
 */
package com.prirevel.consumerapp.domain.model

data class FindCarModel(
    val aPIMessage: String,
    val aPIStatus: Int,
    val lstSimilarAd: List<LstSimilarAd>
)
