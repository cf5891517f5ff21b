/*
 * Holds a sell-your-car home entry's description and an untyped icon.
 */
package com.prirevel.consumerapp.domain.model

data class LstSellYourCarHomeItem(
    val descrption: String,
    val icon: Any
)
