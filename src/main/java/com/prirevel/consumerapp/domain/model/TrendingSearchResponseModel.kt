/*
 * Read-only reply listing trending search strings and brands, plus API status and message.
 */
package com.prirevel.consumerapp.domain.model

data class TrendingSearchResponseModel(
    val aPIMessage: String,
    val aPIStatus: Int,
    val lstBrands: List<LstBrand>,
    val lstTrandingSearch: List<String>
)
