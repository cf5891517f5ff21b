package com.prirevel.consumerapp.domain.model

data class LstBadgesFilter(

    val HexCode: String,
    val ID: Int,
    val Icon: String,
    val IconFill: String,
    val Title: String

) {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; copy() resets it to
     * false.
     */
    var Selected: Boolean = false
}
