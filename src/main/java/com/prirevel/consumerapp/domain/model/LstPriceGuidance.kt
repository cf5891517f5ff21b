/*
 * Holds one price guidance option that can be selected.
 */
package com.prirevel.consumerapp.domain.model

data class LstPriceGuidance(
    val hexCode: String,
    val iD: Int,
    val icon: String,
    val iconFill: String,
    val title: String
) {
    /**
     * It sits outside the constructor, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}
