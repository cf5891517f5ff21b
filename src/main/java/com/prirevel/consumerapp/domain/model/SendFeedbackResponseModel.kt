/*
 * Mutable pair of a status code and message text.
 */
package com.prirevel.consumerapp.domain.model

data class SendFeedbackResponseModel(
    var aPIMessage: String,
    var aPIStatus: Int
)
