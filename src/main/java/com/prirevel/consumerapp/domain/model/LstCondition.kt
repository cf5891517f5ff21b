/*
 * Immutable id-and-name pair for a condition; data-class equality compares both.
 */
package com.prirevel.consumerapp.domain.model

data class LstCondition(
    val conditionID: Int,
    val conditionName: String
)
