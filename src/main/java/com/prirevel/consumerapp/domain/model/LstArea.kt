/*
 * Pairs an area's ID and name with a mutable selection flag that starts false.
 */
package com.prirevel.consumerapp.domain.model

data class LstArea(
    val areaID: Int,
    val areaName: String,
    var selected: Boolean = false
)
