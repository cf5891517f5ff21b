/*
 * Pairs a numeric iD with a title that may be null.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class PriceSellYourCarObject(
    val iD: Int, val title: String?
)
