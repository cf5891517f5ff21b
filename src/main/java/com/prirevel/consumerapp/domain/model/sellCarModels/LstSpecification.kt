/*
 * Pairs a specification ID with its name, read from capitalised JSON keys.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

import com.google.gson.annotations.SerializedName

data class LstSpecification(
    @SerializedName("SpecificationID")
    val specificationID: Int,
    @SerializedName("SpecificationName")
    val specificationName: String
)
