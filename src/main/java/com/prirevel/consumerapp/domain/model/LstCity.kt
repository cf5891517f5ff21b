/*
 * Pairs a city's id and name with the areas nested under it.
 */
package com.prirevel.consumerapp.domain.model

data class LstCity(
    val cityID: Int,
    val cityName: String,
    val lstArea: List<LstArea>
)
