/*
 * Holds a door count as a string, plus a mutable selected flag.
 */
package com.prirevel.consumerapp.domain.model

data class LstDoor(
    val numberOfDoors: String,
    var selected: Boolean = false
)
