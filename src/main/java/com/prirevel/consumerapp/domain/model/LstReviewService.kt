/*
 * Pairs a review service id with its value text.
 */
package com.prirevel.consumerapp.domain.model

data class LstReviewService(
    val iD: Int,
    val value: String
)
