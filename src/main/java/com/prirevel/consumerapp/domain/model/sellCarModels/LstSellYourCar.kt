package com.prirevel.consumerapp.domain.model.sellCarModels

/**
 * Each property name, spelling included, is the JSON key Gson reads, so a rename breaks that
 * field's mapping.
 */
data class LstSellYourCar(
    val Descrption: String,
    val ID: Int,
    val Icon: String,
    val LstSellYourCarDetails: List<LstSellYourCarDetail>,
    val Title: String
)
