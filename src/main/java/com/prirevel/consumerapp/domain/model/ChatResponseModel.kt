/*
 * Holds one chat channel as a data class: buyer and agent identity, channel identifiers, the ad's
 * title, year, picture, mileage and price, and the channel's message list.
 */
package com.prirevel.consumerapp.domain.model

/**
 * Only lstMessages is a var, so a holder can replace the message list in place; equals and
 * hashCode include it, so reassigning it changes equality.
 */
data class ChatResponseModel(val adId: Int,
                             val agentName: String,
                             val buyerId: Int,
                             val buyerName: String,
                             val channelGroup: String,
                             val channelId: Int,
                             val channelName: String,
                             val channelType: Int,
                             var lstMessages: List<LstMessage>,
                             val salesId: Int,
                             val adTitileWithoutYear: String,
                             val year: Int,
                                val mainPicture: String,
                                val mileage: String,
                                val price: Double
)
