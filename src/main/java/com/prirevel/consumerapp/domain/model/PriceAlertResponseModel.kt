/*
 * Mutable record: every field is a var, so callers can set or change any value after construction.
 */
package com.prirevel.consumerapp.domain.model

data class PriceAlertResponseModel(
        var aPIKey: String,
        var aPIMessage: String,
        var aPIStatus: Int,
        var adID: Int,
        var languageID: Int,
        var offerPrice: Double,
        var platform: Int,
        var userID: Int,
        var userTypeID: Int,
        var isNotify: Boolean
)
