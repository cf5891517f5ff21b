/*
 * Immutable record pairing a keyword with its condition code and dealer ID.
 */
package com.prirevel.consumerapp.domain.model

data class LstKeyword(
    val condition: Int,
    val keyword: String,
    val dealerID: Int,
)
