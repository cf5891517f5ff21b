/*
 * Holds one setup option with its choice ID; buttonText and setupDescription are typed Any.
 */
package com.prirevel.consumerapp.domain.model

data class LstAdvancedSetupOption(
    var buttonText: Any,
    var choiceID: Int,
    var icon: String,
    var setupDescription: Any,
    var setupOption: String,
    var setupOptionID: Int,
)
