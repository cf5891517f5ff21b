package com.prirevel.consumerapp.domain.model

/**
 * Same status and message pair, plus AbandonedRequestID as a non-null Int.
 */
data class PostSuccessResponse(
        val APIStatus: Int,
        val APIMessage: String,
        val AbandonedRequestID: Int
)
