package com.prirevel.consumerapp.domain.model

/**
 * Both properties are vars, so reassigning Answer or Question changes this FAQ's hashCode.
 */
data class FAQ(
    var Answer: String,
    var Question: String
)
