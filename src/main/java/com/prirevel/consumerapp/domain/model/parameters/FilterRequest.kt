/*
 * Holds five non-nullable int fields and does not extend BaseRequest.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class FilterRequest(
    val aPIKey: Int,
    val languageID: Int,
    val userID: Int,
    val userTypeID: Int,
    val nCondition: Int
)
