package com.prirevel.consumerapp.domain.model

/**
 * IsChecked is read-only, so a different check state needs copy().
 */
data class LstExtraOptions (
    val ExtraOptionID: Int,
    val ExtraOptionName: String,
    val IsChecked: Boolean
)
