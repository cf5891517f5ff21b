package com.prirevel.consumerapp.domain.model

/**
 * Every field is var, so any holder of an instance can change its titles.
 */
data class MainExploreTextResponseModel(
    var DealersTitle: String,
    var MainTitle: String,
    var NewCarTitle: String,
    var UsedCarTitle: String,
    var InspectedCarTitle: String

)
