package com.prirevel.consumerapp.domain.model

/**
 * Holds both brand and model identifiers. Equality compares all four fields.
 */
data class Model(
    var BrandID: Int,
    var BrandName: String,
    var ModelID: Int,
    var ModelName: String
)
