package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class AdOfDealers(
    var AdID: Int,
    var AreaName: String?,
    var Condition: Int,
    var MainPicture: String?,
    var Mileage: String,
    var Price: String,
    var Year: Int,
    @SerializedName("SBrand") var sBrand: String,
    @SerializedName("SModel") var sModel: String,
    @SerializedName("IsFavorite") var isFavorite: Boolean,
    @SerializedName("LstImages") var lstImages: ArrayList<String>?,
    var mUpdateImgListCarFlg: Int = 0,
    @SerializedName("MonthPrice") val monthPrice: Int,
    var TrimName: String,
    val spinCarLink: String,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>,
    var IsPremium: Boolean,
    val OldPrice: Double
)
