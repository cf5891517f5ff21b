/*
 * Carries an offer submission reply: API status and message with ad, user, price and platform
 * values.
 */
package com.prirevel.consumerapp.domain.model

data class SubmitMakingOfferResponseModel(
    var aPIKey: String,
    var aPIMessage: String,
    var aPIStatus: Int,
    var adID: Int,
    var languageID: Int,
    var offerPrice: Double,
    var platform: Int,
    var userID: Int,
    var userTypeID: Int
)
