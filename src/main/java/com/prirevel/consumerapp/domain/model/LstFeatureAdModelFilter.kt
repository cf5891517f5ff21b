package com.prirevel.consumerapp.domain.model

/**
 * Every property is mutable and non-null, so oFilterClass must be supplied at construction.
 */
data class LstFeatureAdModelFilter(
    var APIKey : String,
    var APIMessage : String,
    var APIStatus : Int,
    var DealerID : Int,
    var LanguageID : Int,
    var ResultCount : Int,
    var UserID : Int,
    var UserTypeID : Int,
    var nBrandID : Int,
    var nCondition : Int,
    var nDealerID : Int,
    var oFilterClass : OFilterClassItem
)
