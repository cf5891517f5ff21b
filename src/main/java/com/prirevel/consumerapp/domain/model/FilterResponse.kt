package com.prirevel.consumerapp.domain.model

/**
 * Every list is non-nullable, so a built instance always has each filter list. Years are bare Ints
 * and seller types bare Strings rather than model objects.
 */
data class FilterResponse(
    val LstBrandModel: List<LstBrandModel>,
    val LstCarType: List<LstCarType>,
    val LstLifeStyle: List<LstLifeStyleAd>,
    val LstCity: List<LstCity>,
    val LstCondition: List<LstCondition>,
    val LstCylinder: List<LstCylinder>,
    val LstDealers: List<LstDealer>,
    val LstDoors: List<LstDoor>,
    val LstExteriorColor: List<LstExteriorColor>,
    val LstExtraOption: List<LstExtraOption>,
    val LstFuelType: List<LstFuelType>,
    val LstInteriorColor: List<LstInteriorColor>,
    val LstMileage: List<LstMileage>,
    val LstTransmission: List<LstTransmission>,
    val LstYears: List<Int>,
    val LstPriceGuidance: List<LstPriceGuidance>,
    val LstBadges:List<LstBadgesFilter>,
    val LstSellerType:List<String>,
    val LstPriceSuggestion:List<LstPriceSuggestion>,
    val LstMileageSuggestion:List<LstMileageSuggestion>,

)
