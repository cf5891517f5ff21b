/*
 * Bundles API key, status, message, user, dealer and language ids, brand and condition numbers and
 * an OFilterClassItem, all mutable.
 */
package com.prirevel.consumerapp.domain.model

data class LstFeatureAdModelFilter(
    var aPIKey : String,
    var aPIMessage : String,
    var aPIStatus : Int,
    var dealerID : Int,
    var languageID : Int,
    var resultCount : Int,
    var userID : Int,
    var userTypeID : Int,
    var nBrandID : Int,
    var nCondition : Int,
    var nDealerID : Int,
    var oFilterClass : OFilterClassItem
)
