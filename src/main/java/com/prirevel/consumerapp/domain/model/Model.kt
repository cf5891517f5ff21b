/*
 * Pairs a model's ID and name with its brand's ID and name.
 */
package com.prirevel.consumerapp.domain.model

data class Model(
    var brandID: Int,
    var brandName: String,
    var modelID: Int,
    var modelName: String
)
