package com.prirevel.consumerapp.domain.model.parameters

/**
 * Search filters. count() treats an empty list, a false flag, and a range left at 0 or at its full
 * bounds as unset.
 */
data class AdvancedSearchRequest(
    val BrandID: List<Int>,
    val CarTypeID: List<Int>,
    val lstLifeStyle: List<Int>,
    val ConditionID: List<Int>,
    val CylinderID: List<Int>,
    val LstDealerID: List<Int>,
    val DoorsID: List<Int>,
    val lstPriceGuidance: List<Int>,
    val LstBadges: List<Int>,
    val ExteriorColorID: List<Int>,
    val FeaturesID: List<Int>,
    val FromPrice: Int,
    val FromYear: Int,
    val FuelTypeID: List<Int>,
    val InteriorColorID: List<Int>,
    val Mileage: Int,
    val ModelID: List<Int>,
    val SellerTypeID: Int,
    val SortBy: Int,
    val ToPrice: Int,
    val ToYear: Int,
    val fromMileage: Int,
    val toMileage: Int,
    val TranssmissionID: List<Int>,
    val LstAreas: List<Int>,
    val LstCities: List<Int>,
    var Keyword: String,
    val BSavedSearch: Boolean,
    val isInspected: Boolean,
    val isRecenetView: Boolean,
    val IsCertifyCar: Boolean,
    val IsDealerCar: Boolean,
    val IsWarranty: Boolean,
    ){
    // Number of filters that differ from their defaults
    fun count():String{
        // Each price, year and mileage range adds at most one, whichever ends are set. A
        // FromPrice, fromMileage or Mileage of 1 still counts as unset. ModelID, LstAreas,
        // Keyword, SellerTypeID, SortBy and BSavedSearch never add. Example: BrandID [3] with
        // FromYear 2015 and ToYear 2024 gives "2".
        var x = 0
        if(BrandID.isNotEmpty()) x++
        if(CarTypeID.isNotEmpty()) x++
        if(lstLifeStyle.isNotEmpty()) x++
        if(ConditionID.isNotEmpty()) x++
        if(CylinderID.isNotEmpty()) x++
        if(LstDealerID.isNotEmpty()) x++
        if(DoorsID.isNotEmpty()) x++
        if(lstPriceGuidance.isNotEmpty()) x++
        if(LstBadges.isNotEmpty()) x++
        if(ExteriorColorID.isNotEmpty()) x++
        if(FeaturesID.isNotEmpty()) x++
        if(FuelTypeID.isNotEmpty()) x++
        if(InteriorColorID.isNotEmpty()) x++
        if(TranssmissionID.isNotEmpty()) x++
        if(LstCities.isNotEmpty()) x++
        if(FromPrice > 1 || (ToPrice != 0 && ToPrice != 200000)) x++
        if(FromYear != 0 && FromYear != 1969 || ToYear != 0 && ToYear != 2024) x++
        if(fromMileage > 1 || (toMileage != 0 && toMileage != 500000)) x++
        if(Mileage > 1) x++
        if(isRecenetView) x++
        if(IsDealerCar) x++
        if(IsCertifyCar) x++
        if(isInspected) x++
        if(IsWarranty) x++

        return x.toString()
    }

}
