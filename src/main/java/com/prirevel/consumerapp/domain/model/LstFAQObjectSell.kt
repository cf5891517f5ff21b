/*
 * Holds one FAQ entry: a question, its answer and an integer id.
 */
package com.prirevel.consumerapp.domain.model

data class LstFAQObjectSell(
    var answer : String,
    var iD : Int,
    var question : String
)
