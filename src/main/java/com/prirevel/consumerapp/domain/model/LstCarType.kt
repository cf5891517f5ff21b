package com.prirevel.consumerapp.domain.model

/**
 * Selected is a constructor property, so it affects equals, hashCode and copy.
 */
data class LstCarType(
    val CarTypeID: Int,
    val CarTypeName: String,
    val Icon: String,
    var Selected: Boolean = false
)
