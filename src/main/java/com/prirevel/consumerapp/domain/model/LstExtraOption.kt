package com.prirevel.consumerapp.domain.model

/**
 * Selected is a constructor property, so toggling it changes equals and hashCode.
 */
data class LstExtraOption(
    val ExtraOptionID: Int,
    val ExtraOptionName: String,
    var Selected: Boolean = false
)
