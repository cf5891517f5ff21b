package com.prirevel.consumerapp.domain.model

/**
 * Every field is mutable and non-null, so a caller must supply all eight.
 */
data class AcceptPriceResponseModel(
    var APIKey: String,
    var APIMessage: String,
    var APIStatus: Int,
    var LanguageID: Int,
    var Reason: String,
    var UserID: Int,
    var UserTypeID: Int,
    var instantCashID: Int
)
