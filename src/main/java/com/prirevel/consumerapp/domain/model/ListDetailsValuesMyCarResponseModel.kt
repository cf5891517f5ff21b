/*
 * Holds one name and value pair, both required and non-null.
 */
package com.prirevel.consumerapp.domain.model

data class ListDetailsValuesMyCarResponseModel (
    val name: String,
    val value: String
)
