package com.prirevel.consumerapp.domain.model

/**
 * An id and name pair; data class equality compares both fields.
 */
data class LstCondition(
    val ConditionID: Int,
    val ConditionName: String
)
