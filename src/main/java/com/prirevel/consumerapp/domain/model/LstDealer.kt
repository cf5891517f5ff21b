/*
 * Holds a dealer's ID, name and logo string, plus a mutable selected flag that defaults to false.
 */
package com.prirevel.consumerapp.domain.model

data class LstDealer(
    val dealerID : Int,
    val dealerName : String,
    val logo : String,
    var selected : Boolean = false
)
