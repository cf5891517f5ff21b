package com.prirevel.consumerapp.domain.model

/**
 * Two filters are equal only when all 23 fields match; lists compare element by element, so order
 * within an ID list matters.
 */
data class OFilterClassItem(
    var BrandID: List<Int>,
    var CarTypeID: List<Any?>,
    var ConditionID: List<Any?>,
    var CylinderID: List<Any?>,
    var DoorsID: List<Any?>,
    var ExteriorColorID: List<Any?>,
    var FeaturesID: List<Any?>,
    var FromPrice: Double,
    var FromYear: Int,
    var FuelTypeID: List<Any?>,
    var InteriorColorID: List<Any?>,
    var Mileage: Int,
    var ModelID: List<Any?>,
    var SellerTypeID: Int,
    var SortBy: Int,
    var ToPrice: Double,
    var ToYear: Int,
    var TranssmissionID: List<Any?>,
    var bSavedSearch: Boolean,
    var isInspected: Boolean,
    var lstAreas: List<Any?>,
    var lstCities: List<Any?>,
    var lstDealerID: List<Any?>
)
