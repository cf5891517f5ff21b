/*
 * Describes one featured used ad with its dealer, badge and price details.
 */
package com.prirevel.consumerapp.domain.model

/**
 * Only isFavorite and isPremium are mutable; price is a String but oldPrice is a Double, and only
 * priceBadge is nullable.
 */
data class LstFeaturedUsedAd(
    val adID: Int,
    val adsDealerDetails: AdsDealerDetails,
    var isFavorite: Boolean,
    var isPremium: Boolean,
    val isInspected: Boolean,
    val mainPicture: String,
    val mileage: Int,
    val price: String,
    val sBrand: String,
    val sModel: String,
    val trimName: String,
    val year: Int,
    val monthPrice: Int,
    val priceBadge: PriceBadge?,
    val lstBadges: List<LstBadges>,
    val oldPrice: Double,
)
