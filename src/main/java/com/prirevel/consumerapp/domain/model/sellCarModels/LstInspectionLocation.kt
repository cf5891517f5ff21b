package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstInspectionLocation(
    val Id: Int,
    val Price: Double,
    val Subtitle: String,
    val Title: String
)
