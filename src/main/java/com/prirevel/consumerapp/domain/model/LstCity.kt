package com.prirevel.consumerapp.domain.model

/**
 * Areas nest inside each city; data class equality compares the whole area list.
 */
data class LstCity(
    val CityID: Int,
    val CityName: String,
    val LstArea: List<LstArea>
)
