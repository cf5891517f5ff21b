package com.prirevel.consumerapp.domain.model

/**
 * Selected is a constructor property, so selection state affects equals and hashCode.
 */
data class LstModel(
    val ModelID: Int,
    val ModelName: String,
    var Selected: Boolean = false
)
