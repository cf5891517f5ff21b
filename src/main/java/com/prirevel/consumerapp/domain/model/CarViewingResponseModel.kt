package com.prirevel.consumerapp.domain.model

/**
 * Every field is a non-null var, and Reason is required here, unlike in CarStats.
 */
data class CarViewingResponseModel(
    var APIKey: String,
    var APIMessage: String,
    var APIStatus: Int,
    var LanguageID: Int,
    var Reason: String,
    var UserID: Int,
    var UserTypeID: Int,
    var instantCashID: Int
)
