/*
 * Carries one sell-your-car details response: the API status, message and language, plus the
 * review, FAQ, brand, inspection, package and city lists.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

/**
 * Only lstBrands is a var, so its list can be swapped after construction.
 */
data class SellYourCarDetailsResponse(
    val aPIMessage: String,
    val aPIStatus: Int,
    val languageID: Int,
    val lstCustomerReview: List<LstCustomerReview>,
    val lstFAQObject: List<LstFAQObject>,
    val priceSellYourCarObject: PriceSellYourCarObject,
    val dealerSellYourCarObject: DealerSellYourCarObject,
    var lstBrands: List<LstBrands>,
    val lstInspectionDates: List<LstInspectionDate>,
    val lstInspectionLocations: List<LstInspectionLocation>,
    val lstPackages: List<LstPackage>,
    val lstCityWithAreas: List<LstCityWithAreasItem>
)
