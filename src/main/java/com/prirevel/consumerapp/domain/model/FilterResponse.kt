/*
 * Groups the filter option lists into one immutable data class, so equality and copy() cover every
 * list together; none of the lists may be null.
 */
package com.prirevel.consumerapp.domain.model

data class FilterResponse(
    val lstBrandModel: List<LstBrandModel>,
    val lstCarType: List<LstCarType>,
    val lstLifeStyle: List<LstLifeStyleAd>,
    val lstCity: List<LstCity>,
    val lstCondition: List<LstCondition>,
    val lstCylinder: List<LstCylinder>,
    val lstDealers: List<LstDealer>,
    val lstDoors: List<LstDoor>,
    val lstExteriorColor: List<LstExteriorColor>,
    val lstExtraOption: List<LstExtraOption>,
    val lstFuelType: List<LstFuelType>,
    val lstInteriorColor: List<LstInteriorColor>,
    val lstMileage: List<LstMileage>,
    val lstTransmission: List<LstTransmission>,
    val lstYears: List<Int>,
    val lstPriceGuidance: List<LstPriceGuidance>,
    val lstBadges:List<LstBadgesFilter>,
    val lstSellerType:List<String>,
    val lstPriceSuggestion:List<LstPriceSuggestion>,
    val lstMileageSuggestion:List<LstMileageSuggestion>,

)
