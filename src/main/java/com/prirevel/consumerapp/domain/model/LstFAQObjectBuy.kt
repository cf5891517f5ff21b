/*
 * A mutable FAQ entry with an answer, an integer ID and a question.
 */
package com.prirevel.consumerapp.domain.model

data class LstFAQObjectBuy(

    var answer: String,
    var iD: Int,
    var question: String

)
