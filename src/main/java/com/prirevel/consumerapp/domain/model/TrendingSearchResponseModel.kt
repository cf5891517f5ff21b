package com.prirevel.consumerapp.domain.model

/**
 * Both lists are non-nullable here, unlike LstService in UserConfigResponseModel.
 */
data class TrendingSearchResponseModel(
    val APIMessage: String,
    val APIStatus: Int,
    val LstBrands: List<LstBrand>,
    val LstTrandingSearch: List<String>
)
