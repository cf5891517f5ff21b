/*
 * One icon-and-text row, held in LstSellYourCar's lstSellYourCarDetails list.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstSellYourCarDetail(
    val icon: String,
    val text: String
)
