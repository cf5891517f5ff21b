/*
 * Pairs a transmission's numeric ID with its display name.
 */
package com.prirevel.consumerapp.domain.model

data class LstTransmission(
    val transmissionID: Int,
    val transmissionName: String
)
