/*
 * Holds one chat channel entry. The ad, picture, names and year are fixed at construction, while
 * unread state, last message, send date and count are vars that can change in place.
 */
package com.prirevel.consumerapp.domain.model

data class LstChatChannel(
    val adObject: AdObject,
    val adTitileWithoutYear: String,
    var channelID: Int,
    var channelType: Int,
    var isUnRead: Boolean,
    var lastMessage: String,
    var lastSendDate: String,
    val mainPicture: String,
    var messageCount: Int,
    val receiverName: String,
    val senderName: String,
    val year: String
)
