/*
 * Describes one setup option with its icon, description, ID and untyped button text.
 */
package com.prirevel.consumerapp.domain.model

data class LstWhyPrirevel(
    var buttonText: Any,
    var icon: String,
    var setupDescription: String,
    var setupOption: String,
    var setupOptionID: Int,

)
