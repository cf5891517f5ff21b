package com.prirevel.consumerapp.domain.model.sellCarModels

/**
 * Gson ignores Kotlin nullability, so a missing key can still leave these null.
 */
data class LstFAQObject(
    val Answer: String,
    val ID: Int,
    val Question: String
)
