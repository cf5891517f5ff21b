/*
 * Holds one car ad built by Gson from JSON, with @SerializedName mapping capitalized keys such as
 * SpinCarLink.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike FavoriteAd, lstImages and lstBadges are nullable here, so readers must handle missing
 * lists.
 */
data class FeaturedAdModel(
    val adID: Int,
    val mainPicture: String?,
    val mileage: String,
    val price: String,
    val year: Int,
    val priceBadge: PriceBadge?,
    @SerializedName("IsFavorite")
    var isFavorite: Boolean,
    @SerializedName("LstImages")
    val lstImages: ArrayList<String>?,
    val titleWithoutYear: String,
    @SerializedName("IsTrusted")
    var isTrusted: Boolean,
    @SerializedName("IsInspected")
    var isInspected: Boolean,
    val adsDealerDetails: AdsDealerDetails?,
    @SerializedName("MonthPrice")
    val monthPrice:Int,
    @SerializedName("SpinCarLink")
    var spinCarLink: String?,
    val lstBadges:List<LstBadges>?,
    var isPremium:Boolean,
    var oldPrice: Double,
)
