/*
 * Wraps a list of chat channels together with the API status fields.
 */
package com.prirevel.consumerapp.domain.model

/**
 * lstChatChannels is a var, so the channel list can be replaced after construction.
 */
data class ChatsResponseModel(
    val apiMessage: String,
    val apiStatus: Int,
    val languageID: Int,
    var lstChatChannels: List<LstChatChannel>,
    val type: Int,
    val userID: Int,
    val userTypeID: Int
)
