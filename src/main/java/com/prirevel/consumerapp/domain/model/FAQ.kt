/*
 * Data holder pairing one FAQ question with its answer.
 */
package com.prirevel.consumerapp.domain.model

data class FAQ(
    var answer: String,
    var question: String
)
