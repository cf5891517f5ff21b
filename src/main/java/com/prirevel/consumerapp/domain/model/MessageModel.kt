package com.prirevel.consumerapp.domain.model

/**
 * ChannelName and FilePath are typed Any, so check their runtime type before use.
 */
data class MessageModel(
    val ChannelID: Int,
    val ChannelName: Any,
    val FilePath: Any,
    val Message: String,
    val MessageType: Int,
    val SendDate: String,
    val SenderGuid: String,
    val SenderID: Int,
    val SenderType: Int
)
