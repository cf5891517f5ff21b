package com.prirevel.consumerapp.domain.model

data class LstPriceSuggestion(
        val Details: String,
        val MaxValue: Double,
        val MinValue: Double,
        val Title: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var Selected: Boolean = false
}
