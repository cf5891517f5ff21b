package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class FavoriteAd(
    var AdID: Int,
    var AreaName: String,
    var Condition: Int,
    var MainPicture: String?,
    var Mileage: String,
    var Price: String,
    var UserImage: String,
    var Year: Int,
    val AdsDealerDetails: AdsDealerDetails?,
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
    var IsPremium:Boolean,
    @SerializedName("IsInspected")
    var isInspected: Boolean,
    @SerializedName("MonthPrice")
    val monthPrice:Int,
    val priceBadge: PriceBadge?,
    val lstBadges:List<LstBadges>,
    val OldPrice: Double,
)
