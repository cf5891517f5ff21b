/*
 * Holds one price suggestion with a minimum and maximum value.
 */
package com.prirevel.consumerapp.domain.model

data class LstPriceSuggestion(
        val details: String,
        val maxValue: Double,
        val minValue: Double,
        val title: String
) {
    /**
     * It is outside the constructor, so equality and copy skip it.
     */
    var selected: Boolean = false
}
