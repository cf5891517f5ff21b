/*
 * Holds one extra option's id, display name and checked state.
 */
package com.prirevel.consumerapp.domain.model

data class ExtraOptionItem(
    val extraOptionID: Int,
    val extraOptionName: String,
    val isChecked: Boolean
)
