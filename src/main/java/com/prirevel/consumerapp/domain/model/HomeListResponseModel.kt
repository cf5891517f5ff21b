/*
 * Bundles one response's brands, budgets, car types, featured, recently viewed and lifestyle ads,
 * sell-your-car and other-service entries, selling progress and warranty, plus status, message,
 * title and subtitle.
 */
package com.prirevel.consumerapp.domain.model

import com.google.gson.annotations.SerializedName

data class HomeListResponseModel(
    val aPIMessage: String,
    val aPIStatus: Int,
    val lstBrands: List<LstBrand>,
    val lstBudgets: List<LstBudget>,
    @SerializedName("LstCarTypes")
    val lstCarTypes: List<ListCarType>,
    val lstFeaturedUsedAds: List<LstFeaturedUsedAd>,
    val lstRecentViewAds: List<LstFeaturedUsedAd>,
    val lstLifeStyleAds: List<LstLifeStyleAd>,
    val subTitle: String,
    val title: String,
    val lstSellYourCarHome: ArrayList<LstSellYourCarHomeItem>,
    val lstOtherServicesHome: ArrayList<LstOtherServicesHomeItem>,

    val sellingProgressViewModel : SellingProgressViewModel,

    val warrantyObjectModel : WarrantyObjectModel

)
