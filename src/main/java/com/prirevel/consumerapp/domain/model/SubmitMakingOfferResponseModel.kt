package com.prirevel.consumerapp.domain.model

/**
 * All properties are var, so changing one also changes equals and hashCode.
 */
data class SubmitMakingOfferResponseModel(
    var APIKey: String,
    var APIMessage: String,
    var APIStatus: Int,
    var AdID: Int,
    var LanguageID: Int,
    var OfferPrice: Double,
    var Platform: Int,
    var UserID: Int,
    var UserTypeID: Int
)
