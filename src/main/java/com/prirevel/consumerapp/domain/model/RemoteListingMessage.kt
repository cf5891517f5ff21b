package com.prirevel.consumerapp.domain.model

/**
 * Every field is non-null and read-only, and equality compares all ten.
 */
data class RemoteListingMessage(
    val ChannelID: Int,
    val ChannelName: String,
    val FilePath: String,
    val Message: String,
    val MessageType: Int,
    val SendDate: String,
    val SenderGuid: String,
    val SenderID: Int,
    val SenderType: Int,
    val UnreadChatCount: Int,
)
