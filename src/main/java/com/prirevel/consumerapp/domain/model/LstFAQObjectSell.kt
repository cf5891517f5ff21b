package com.prirevel.consumerapp.domain.model

/**
 * Question and Answer are non-null Strings, and ID is a plain Int with no null form.
 */
data class LstFAQObjectSell(
    var Answer : String,
    var ID : Int,
    var Question : String
)
