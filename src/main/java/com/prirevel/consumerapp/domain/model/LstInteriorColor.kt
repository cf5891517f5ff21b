package com.prirevel.consumerapp.domain.model

data class LstInteriorColor(
    val InteriorColorID: Int,
    val HexCode: String,
    val InteriorColorName: String
){
    /**
     * Declared outside the constructor, so equals, hashCode, copy and toString ignore Selected.
     */
    var Selected:Boolean = false
}
