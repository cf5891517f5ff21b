package com.prirevel.consumerapp.domain.model

data class LstArea(
    val AreaID: Int,
    val AreaName: String,
    var Selected: Boolean = false
)
