/*
 * Holds one set of filter values as a single read-only object: lists of untyped entries, paired
 * from and to bounds for price and year, single integer choices, and boolean flags.
 */
package com.prirevel.consumerapp.domain.model

/**
 * Being a data class, equals and hashCode compare every property, so instances with equal lists
 * and values count as equal; isInspected is the only property that may be null.
 */
data class OFilterClass (
     val brandID:List<Any>,
     val carTypeID:List<Any>,
     val conditionID:List<Any>,
     val cylinderID:List<Any>,
     val doorsID:List<Any>,
     val exteriorColorID:List<Any>,
     val featuresID:List<Any>,
     val fromPrice:Double,
     val fromYear:Int,
     val fuelTypeID:List<Any>,
     val interiorColorID:List<Any>,
     val mileage:Int,
     val modelID:List<Any>,
     val sellerTypeID:Int,
     val sortBy:Int,
     val toPrice:Double,
     val toYear:Int,
     val transsmissionID:List<Any>,
     val bSavedSearch:Boolean,
     val isInspected:Boolean?,
     val lstAreas:List<Any>,
     val lstCities:List<Any>,
     val lstDealerID:List<Any>,
)
