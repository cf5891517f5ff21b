/*
 * Holds an ad's selected feedback IDs plus a free-text feedback message.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class SYCFeedbackRequestModel(
    val adId: Int,
    val feedbackIds : List<Int>,
    val feedbackMessage : String
): BaseRequest()
