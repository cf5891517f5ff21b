/*
 * Holds every filter of an advanced vehicle search in one immutable request, except the mutable
 * keyword. Its count method turns those filters into a count of active ones for display, returned
 * as text.
 */
package com.prirevel.consumerapp.domain.model.parameters

/**
 * Most filters are lists of ids, where an empty list means no restriction. Prices, years and
 * mileage are plain integer bounds.
 */
data class AdvancedSearchRequest(
    val brandID: List<Int>,
    val carTypeID: List<Int>,
    val lstLifeStyle: List<Int>,
    val conditionID: List<Int>,
    val cylinderID: List<Int>,
    val lstDealerID: List<Int>,
    val doorsID: List<Int>,
    val lstPriceGuidance: List<Int>,
    val lstBadges: List<Int>,
    val exteriorColorID: List<Int>,
    val featuresID: List<Int>,
    val fromPrice: Int,
    val fromYear: Int,
    val fuelTypeID: List<Int>,
    val interiorColorID: List<Int>,
    val mileage: Int,
    val modelID: List<Int>,
    val sellerTypeID: Int,
    val sortBy: Int,
    val toPrice: Int,
    val toYear: Int,
    val fromMileage: Int,
    val toMileage: Int,
    val transsmissionID: List<Int>,
    val lstAreas: List<Int>,
    val lstCities: List<Int>,
    var keyword: String,
    val bSavedSearch: Boolean,
    val isInspected: Boolean,
    val isRecenetView: Boolean,
    val isCertifyCar: Boolean,
    val isDealerCar: Boolean,
    val isWarranty: Boolean,
    ){
    // Number of filters that differ from their defaults
    fun count():String{
        // With all lists empty, all bounds at 0 or their range ends, and all flags false, the
        // result is "0". Model, area, seller type, sort order, keyword and saved-search settings
        // never change the count.
        var activeFilters = 0
        // Each non-empty list adds exactly one, whatever its size. Each price, year or mileage
        // range also adds only one, even when both ends are set. For example, fromYear 1969 with
        // toYear 2020 adds one.
        if(brandID.isNotEmpty()) activeFilters++
        if(carTypeID.isNotEmpty()) activeFilters++
        if(lstLifeStyle.isNotEmpty()) activeFilters++
        if(conditionID.isNotEmpty()) activeFilters++
        if(cylinderID.isNotEmpty()) activeFilters++
        if(lstDealerID.isNotEmpty()) activeFilters++
        if(doorsID.isNotEmpty()) activeFilters++
        if(lstPriceGuidance.isNotEmpty()) activeFilters++
        if(lstBadges.isNotEmpty()) activeFilters++
        if(exteriorColorID.isNotEmpty()) activeFilters++
        if(featuresID.isNotEmpty()) activeFilters++
        if(fuelTypeID.isNotEmpty()) activeFilters++
        if(interiorColorID.isNotEmpty()) activeFilters++
        if(transsmissionID.isNotEmpty()) activeFilters++
        if(lstCities.isNotEmpty()) activeFilters++
        if(fromPrice > 1 || (toPrice != 0 && toPrice != 200000)) activeFilters++
        if(fromYear != 0 && fromYear != 1969 || toYear != 0 && toYear != 2024) activeFilters++
        if(fromMileage > 1 || (toMileage != 0 && toMileage != 500000)) activeFilters++
        if(mileage > 1) activeFilters++
        if(isRecenetView) activeFilters++
        if(isDealerCar) activeFilters++
        if(isCertifyCar) activeFilters++
        if(isInspected) activeFilters++
        if(isWarranty) activeFilters++

        return activeFilters.toString()
    }

}
