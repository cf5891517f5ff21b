package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields need exact, case-sensitive key names; lstRecentViewAds starts lowercase,
 * unlike the other lists, and reuses the featured-ad item type.
 */
data class HomeListResponseModel(
    val APIMessage: String,
    val APIStatus: Int,
    val LstBrands: List<LstBrand>,
    val LstBudgets: List<LstBudget>,
    @SerializedName("LstCarTypes")
    val LstCarTypes: List<ListCarType>,
    val LstFeaturedUsedAds: List<LstFeaturedUsedAd>,
    val lstRecentViewAds: List<LstFeaturedUsedAd>,
    val LstLifeStyleAds: List<LstLifeStyleAd>,
    val SubTitle: String,
    val Title: String,
    val LstSellYourCarHome: ArrayList<LstSellYourCarHomeItem>,
    val LstOtherServicesHome: ArrayList<LstOtherServicesHomeItem>,

    val sellingProgressViewModel : SellingProgressViewModel,

    val warrantyObjectModel : WarrantyObjectModel

)
