package com.prirevel.consumerapp.domain.model

/**
 * LstService alone is nullable, so callers must handle null apart from empty.
 */
data class UserConfigResponseModel(
    var APIMessage: String,
    val IsRate: Boolean,
    val LstService: List<LstService>?,
    val npsType: Int,
    val urlType: Int
)
