package com.prirevel.consumerapp.domain.model

/**
 * Every field is mutable and part of equals, so editing any field changes the hash.
 */
data class LstFAQObjectBuy(

    var Answer: String,
    var ID: Int,
    var Question: String

)
