/*
 * A model id and name; selected defaults to false and counts toward equality.
 */
package com.prirevel.consumerapp.domain.model

data class LstModel(
    val modelID: Int,
    val modelName: String,
    var selected: Boolean = false
)
