/*
 * One inspection location option with its title, subtitle, ID and price.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstInspectionLocation(
    val id: Int,
    val price: Double,
    val subtitle: String,
    val title: String
)
