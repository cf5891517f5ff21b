package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * Count and lstAd carry the SerializedName keys ResultCount and LstAd, unlike the other
 * properties.
 */
data class LstFeatureAdModel(
    @SerializedName("ResultCount")
    val Count: Int,
    val APIMessage: String,
    val BrandID: Int,
    val ModelID: Int,
    var Keyword: String?,
    val Year: Int,
    val isInspected: Boolean?,
    @SerializedName("LstAd")
    var lstAd: ArrayList<FeaturedAdModel>
)
