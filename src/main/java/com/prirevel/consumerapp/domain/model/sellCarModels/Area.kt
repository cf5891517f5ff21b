package com.prirevel.consumerapp.domain.model.sellCarModels

data class Area(
    val AreaName: String,
    val ID: Int
)
