/*
 * Data holder for an accept-price response: API key, message and status, language, reason, and
 * user, user type and instant-cash ids.
 */
package com.prirevel.consumerapp.domain.model

data class AcceptPriceResponseModel(
    var aPIKey: String,
    var aPIMessage: String,
    var aPIStatus: Int,
    var languageID: Int,
    var reason: String,
    var userID: Int,
    var userTypeID: Int,
    var instantCashID: Int
)
