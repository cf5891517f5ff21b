/*
 * Describes one dealer ad as read from JSON by Gson, covering price, mileage, pictures, badges,
 * premium status and favorite state.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Fields marked with SerializedName read the JSON key named in the annotation, such as "SBrand" or
 * "LstImages", while the other fields map by their own names. Most fields are var, so they can
 * change after parsing. mUpdateImgListCarFlg is 0 when the constructor is called without it.
 */
data class AdOfDealers(
    var adID: Int,
    var areaName: String?,
    var condition: Int,
    var mainPicture: String?,
    var mileage: String,
    var price: String,
    var year: Int,
    @SerializedName("SBrand") var sBrand: String,
    @SerializedName("SModel") var sModel: String,
    @SerializedName("IsFavorite") var isFavorite: Boolean,
    @SerializedName("LstImages") var lstImages: ArrayList<String>?,
    var mUpdateImgListCarFlg: Int = 0,
    @SerializedName("MonthPrice") val monthPrice: Int,
    var trimName: String,
    val spinCarLink: String,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>,
    var isPremium: Boolean,
    val oldPrice: Double
)
