package com.prirevel.consumerapp.domain.model

/**
 * Data class, so equals, hashCode and copy cover every constructor property, including the var
 * LstMessages; reassigning that list changes equality and hash.
 */
data class ChatResponseModel(val AdId: Int,
                             val AgentName: String,
                             val BuyerId: Int,
                             val BuyerName: String,
                             val ChannelGroup: String,
                             val ChannelId: Int,
                             val ChannelName: String,
                             val ChannelType: Int,
                             var LstMessages: List<LstMessage>,
                             val SalesId: Int,
                             val AdTitileWithoutYear: String,
                             val Year: Int,
                                val MainPicture: String,
                                val Mileage: String,
                                val Price: Double
)
