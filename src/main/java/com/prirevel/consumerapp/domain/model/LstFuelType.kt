/*
 * Holds one fuel type as a numeric ID paired with its display name.
 */
package com.prirevel.consumerapp.domain.model

data class LstFuelType(
    val fuelTypeID: Int,
    val fuelTypeName: String
)
