/*
 * Holds featured ads with the brand, model, year and keyword they matched; Gson maps ResultCount
 * to count and LstAd to lstAd.
 */
package com.prirevel.consumerapp.domain.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

data class LstFeatureAdModel(
    @SerializedName("ResultCount")
    val count: Int,
    val aPIMessage: String,
    val brandID: Int,
    val modelID: Int,
    var keyword: String?,
    val year: Int,
    val isInspected: Boolean?,
    @SerializedName("LstAd")
    var lstAd: ArrayList<FeaturedAdModel>
)
