/*
 * Holds a price range as an integer start and end price.
 */
package com.prirevel.consumerapp.domain.model

data class LstReducePriceRange(
    val startPrice: Int,
    val endPrice: Int
)
