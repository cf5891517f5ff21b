/*
 * Holds an interior color entry with its ID, hex code and name, plus a selection flag.
 */
package com.prirevel.consumerapp.domain.model

data class LstInteriorColor(
    val interiorColorID: Int,
    val hexCode: String,
    val interiorColorName: String
){
    /**
     * Because it is declared in the body, selected is left out of equals, hashCode, copy and
     * toString.
     */
    var selected:Boolean = false
}
