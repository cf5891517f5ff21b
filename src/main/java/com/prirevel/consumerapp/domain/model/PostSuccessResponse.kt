/*
 * Value class pairing an integer status and message with abandonedRequestID.
 */
package com.prirevel.consumerapp.domain.model

data class PostSuccessResponse(
        val aPIStatus: Int,
        val aPIMessage: String,
        val abandonedRequestID: Int
)
