package com.prirevel.consumerapp.domain.model

/**
 * Equality uses only ID, hex code and name, so toggling Selected leaves the hash unchanged.
 */
data class LstExteriorColor(
    val exteriorColorID: Int,
    val hexCode: String,
    val exteriorColorName: String
) {
    // Not part of equals, hashCode, copy or toString
    var selected: Boolean = false
}
