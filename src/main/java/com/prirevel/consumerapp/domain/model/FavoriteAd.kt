/*
 * Holds one car ad built by Gson from JSON; @SerializedName maps the capitalized keys, and
 * mainPicture, adsDealerDetails and priceBadge are nullable.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equals and copy cover every constructor property, and isFavorite is a var that
 * can be flipped in place.
 */
data class FavoriteAd(
    var adID: Int,
    var areaName: String,
    var condition: Int,
    var mainPicture: String?,
    var mileage: String,
    var price: String,
    var userImage: String,
    var year: Int,
    val adsDealerDetails: AdsDealerDetails?,
    @SerializedName("IsFavorite")
    var isFavorite: Boolean,
    @SerializedName("LstImages")
    var lstImages: ArrayList<String>,
    @SerializedName("SBrand")
    var sBrand: String,
    @SerializedName("SModel")
    var sModel: String,
    @SerializedName("STrim")
    var sTrim: String,
    @SerializedName("IsTrusted")
    var isTrusted: Boolean,
    @SerializedName("IsPremium")
    var isPremium:Boolean,
    @SerializedName("IsInspected")
    var isInspected: Boolean,
    @SerializedName("MonthPrice")
    val monthPrice:Int,
    val priceBadge: PriceBadge?,
    val lstBadges:List<LstBadges>,
    val oldPrice: Double,
)
