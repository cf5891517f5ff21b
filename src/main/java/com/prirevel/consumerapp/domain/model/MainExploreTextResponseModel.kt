/*
 * Groups a main title with the dealer, new, used and inspected car titles.
 */
package com.prirevel.consumerapp.domain.model

data class MainExploreTextResponseModel(
    var dealersTitle: String,
    var mainTitle: String,
    var newCarTitle: String,
    var usedCarTitle: String,
    var inspectedCarTitle: String

)
