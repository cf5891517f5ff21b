package com.prirevel.consumerapp.domain.model

/**
 * When parsed by Gson, a missing mNotificationType stays null, not "0".
 */
data class GetUnReadNotificationResponseModel(
    var APIMessage: String,
    var Count: Int,
    var UnreadChatCount: Int,
    var UserID: Int,
    var mNotificationType:String = "0"
)
