/*
 * An extra option's ID and name, with a checked state fixed at construction.
 */
package com.prirevel.consumerapp.domain.model

data class LstExtraOptions (
    val extraOptionID: Int,
    val extraOptionName: String,
    val isChecked: Boolean
)
