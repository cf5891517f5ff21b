package com.prirevel.consumerapp.domain.model

/**
 * Being a data class, equality, hashCode and copy cover every field; list elements are untyped
 * Any, and only isInspected may be null.
 */
data class OFilterClass (
     val BrandID:List<Any>,
     val CarTypeID:List<Any>,
     val ConditionID:List<Any>,
     val CylinderID:List<Any>,
     val DoorsID:List<Any>,
     val ExteriorColorID:List<Any>,
     val FeaturesID:List<Any>,
     val FromPrice:Double,
     val FromYear:Int,
     val FuelTypeID:List<Any>,
     val InteriorColorID:List<Any>,
     val Mileage:Int,
     val ModelID:List<Any>,
     val SellerTypeID:Int,
     val SortBy:Int,
     val ToPrice:Double,
     val ToYear:Int,
     val TranssmissionID:List<Any>,
     val bSavedSearch:Boolean,
     val isInspected:Boolean?,
     val lstAreas:List<Any>,
     val lstCities:List<Any>,
     val lstDealerID:List<Any>,
)
