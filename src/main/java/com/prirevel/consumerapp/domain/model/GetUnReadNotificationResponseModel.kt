/*
 * Carries unread notification and chat counts with a user ID; a Kotlin caller that omits
 * mNotificationType gets "0".
 */
package com.prirevel.consumerapp.domain.model

data class GetUnReadNotificationResponseModel(
    var aPIMessage: String,
    var count: Int,
    var unreadChatCount: Int,
    var userID: Int,
    var mNotificationType:String = "0"
)
