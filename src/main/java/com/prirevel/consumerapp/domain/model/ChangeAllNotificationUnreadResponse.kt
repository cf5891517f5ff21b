/*
 * Mutable record of an API message and status with language, type, user and user-type IDs.
 */
package com.prirevel.consumerapp.domain.model

data class ChangeAllNotificationUnreadResponse(
    var aPIMessage: String,
    var aPIStatus: Int,
    var languageID: Int,
    var type: Int,
    var userID: Int,
    var userTypeID: Int
)
