/*
 * Groups a city's name and ID with its list of areas.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstCityWithAreasItem(
    val areas: List<Area>,
    val cityName: String,
    val iD: Int
)
