package com.prirevel.consumerapp.domain.model.sellCarModels

data class SellYourCarDetailsResponse(
    val APIMessage: String,
    val APIStatus: Int,
    val LanguageID: Int,
    val LstCustomerReview: List<LstCustomerReview>,
    val LstFAQObject: List<LstFAQObject>,
    val PriceSellYourCarObject: PriceSellYourCarObject,
    val DealerSellYourCarObject: DealerSellYourCarObject,
    var LstBrands: List<LstBrands>,
    val LstInspectionDates: List<LstInspectionDate>,
    val LstInspectionLocations: List<LstInspectionLocation>,
    val LstPackages: List<LstPackage>,
    val LstCityWithAreas: List<LstCityWithAreasItem>
)
