/*
 * Holds an area's display name paired with its integer identifier.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class Area(
    val areaName: String,
    val iD: Int
)
