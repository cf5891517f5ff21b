package com.prirevel.consumerapp.domain.model

/**
 * Holds the status and message with the user, language and Type identifiers, all non-null ints.
 */
data class ChangeAllNotificationUnreadResponse(
    var APIMessage: String,
    var APIStatus: Int,
    var LanguageID: Int,
    var Type: Int,
    var UserID: Int,
    var UserTypeID: Int
)
