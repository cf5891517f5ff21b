package com.prirevel.consumerapp.domain.model

/**
 * IsFavorite and IsPremium are the only mutable flags, and priceBadge is the only property that
 * may be null.
 */
data class LstFeaturedUsedAd(
    val AdID: Int,
    val AdsDealerDetails: AdsDealerDetails,
    var IsFavorite: Boolean,
    var IsPremium: Boolean,
    val IsInspected: Boolean,
    val MainPicture: String,
    val Mileage: Int,
    val Price: String,
    val SBrand: String,
    val SModel: String,
    val TrimName: String,
    val Year: Int,
    val MonthPrice: Int,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>,
    val OldPrice: Double,
)
