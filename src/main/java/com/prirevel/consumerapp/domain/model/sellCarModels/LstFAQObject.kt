/*
 * Pairs one FAQ question with its answer under a numeric ID.
 */
package com.prirevel.consumerapp.domain.model.sellCarModels

data class LstFAQObject(
    val answer: String,
    val iD: Int,
    val question: String
)
