/*
 * Groups a title, icon and description with that entry's detail rows.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstSellYourCar(
    val descrption: String,
    val iD: Int,
    val icon: String,
    val lstSellYourCarDetails: List<LstSellYourCarDetail>,
    val title: String
)
