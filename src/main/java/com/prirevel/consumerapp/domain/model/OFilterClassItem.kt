/*
 * Holds search filter criteria as one value: ID lists for each choice, price and year bounds,
 * mileage, seller type, sort order and flags.
 */
package com.prirevel.consumerapp.domain.model

/**
 * Every property is var, so an instance can change after it is built; most lists are List<Any?>,
 * so their element types go unchecked.
 */
data class OFilterClassItem(
    var brandID: List<Int>,
    var carTypeID: List<Any?>,
    var conditionID: List<Any?>,
    var cylinderID: List<Any?>,
    var doorsID: List<Any?>,
    var exteriorColorID: List<Any?>,
    var featuresID: List<Any?>,
    var fromPrice: Double,
    var fromYear: Int,
    var fuelTypeID: List<Any?>,
    var interiorColorID: List<Any?>,
    var mileage: Int,
    var modelID: List<Any?>,
    var sellerTypeID: Int,
    var sortBy: Int,
    var toPrice: Double,
    var toYear: Int,
    var transsmissionID: List<Any?>,
    var bSavedSearch: Boolean,
    var isInspected: Boolean,
    var lstAreas: List<Any?>,
    var lstCities: List<Any?>,
    var lstDealerID: List<Any?>
)
