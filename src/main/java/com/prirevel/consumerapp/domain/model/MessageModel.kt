/*
 * One channel message with its text, send date, sender IDs and type codes, plus untyped channel
 * name and file path.
 */
package com.prirevel.consumerapp.domain.model

data class MessageModel(
    val channelID: Int,
    val channelName: Any,
    val filePath: Any,
    val message: String,
    val messageType: Int,
    val sendDate: String,
    val senderGuid: String,
    val senderID: Int,
    val senderType: Int
)
