/*
 * Car type option whose selected flag defaults to false and counts in equality.
 */
package com.prirevel.consumerapp.domain.model

data class LstCarType(
    val carTypeID: Int,
    val carTypeName: String,
    val icon: String,
    var selected: Boolean = false
)
