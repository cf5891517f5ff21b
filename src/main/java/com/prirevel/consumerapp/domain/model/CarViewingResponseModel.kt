/*
 * Mutable fields carry an API key, message and integer status, along with language, user,
 * user-type and instant-cash IDs.
 */
package com.prirevel.consumerapp.domain.model

data class CarViewingResponseModel(
    var aPIKey: String,
    var aPIMessage: String,
    var aPIStatus: Int,
    var languageID: Int,
    var reason: String,
    var userID: Int,
    var userTypeID: Int,
    var instantCashID: Int
)
