package com.prirevel.consumerapp.domain.model.parameters

/**
 * All five fields are Ints with no defaults, so each must be supplied.
 */
data class FilterRequest(
    val APIKey: Int,
    val LanguageID: Int,
    val UserID: Int,
    val UserTypeID: Int,
    val nCondition: Int
)
