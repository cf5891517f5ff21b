/*
 * A titled mileage range from minValue to maxValue, with details.
 */
package com.prirevel.consumerapp.domain.model

data class LstMileageSuggestion(
    val details: String,
    val maxValue: Double,
    val minValue: Double,
    val title: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var selected: Boolean = false
}
