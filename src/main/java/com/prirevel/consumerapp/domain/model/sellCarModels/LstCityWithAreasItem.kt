package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstCityWithAreasItem(
    val Areas: List<Area>,
    val CityName: String,
    val ID: Int
)
