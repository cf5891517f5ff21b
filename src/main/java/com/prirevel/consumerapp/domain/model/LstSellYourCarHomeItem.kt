package com.prirevel.consumerapp.domain.model

/**
 * Icon is typed Any, so its runtime type must be checked before use.
 */
data class LstSellYourCarHomeItem(
    val Descrption: String,
    val Icon: Any
)
