/*
 * Immutable record of a channel, one message with its type, file path and send date, its sender,
 * and an unread count.
 */
package com.prirevel.consumerapp.domain.model

data class RemoteListingMessage(
    val channelID: Int,
    val channelName: String,
    val filePath: String,
    val message: String,
    val messageType: Int,
    val sendDate: String,
    val senderGuid: String,
    val senderID: Int,
    val senderType: Int,
    val unreadChatCount: Int,
)
