/*
 * Holds an extra option's ID and name, plus a mutable selected flag that defaults to false.
 */
package com.prirevel.consumerapp.domain.model

data class LstExtraOption(
    val extraOptionID: Int,
    val extraOptionName: String,
    var selected: Boolean = false
)
