package com.prirevel.consumerapp.domain.model

/**
 * Selected is in the constructor, so toggling it changes equality and the hash.
 */
data class LstDealer(
    val DealerID : Int,
    val DealerName : String,
    val Logo : String,
    var Selected : Boolean = false
)
