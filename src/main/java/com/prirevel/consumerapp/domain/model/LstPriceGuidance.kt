package com.prirevel.consumerapp.domain.model

data class LstPriceGuidance(
    val HexCode: String,
    val ID: Int,
    val Icon: String,
    val IconFill: String,
    val Title: String
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var Selected: Boolean = false
}
