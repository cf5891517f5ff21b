/*
 * Pairs an option name with its total count, immutably.
 */
package com.prirevel.consumerapp.domain.model

data class LstOptionsCount(
    val totalCount: Int,
    val optionName: String
)
