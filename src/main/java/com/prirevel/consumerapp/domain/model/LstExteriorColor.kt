package com.prirevel.consumerapp.domain.model

/**
 * Equality uses only ID, hex code and name, so toggling Selected leaves the hash unchanged.
 */
data class LstExteriorColor(
    val ExteriorColorID: Int,
    val HexCode: String,
    val ExteriorColorName: String
) {
    // Not part of equals, hashCode, copy or toString
    var Selected: Boolean = false
}
