package com.prirevel.consumerapp.domain.model

/**
 * Every field is a non-null var, so all must be supplied and any may be reassigned.
 */
data class PriceAlertResponseModel(
        var APIKey: String,
        var APIMessage: String,
        var APIStatus: Int,
        var AdID: Int,
        var LanguageID: Int,
        var OfferPrice: Double,
        var Platform: Int,
        var UserID: Int,
        var UserTypeID: Int,
        var IsNotify: Boolean
)
