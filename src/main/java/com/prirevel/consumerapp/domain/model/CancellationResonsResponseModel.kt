package com.prirevel.consumerapp.domain.model

/**
 * Answer of GetCancelFeedbackReasons: the reasons a seller may tick when cancelling the sale of a
 * car (my-car details), each an ID and its text.
 */
data class CancellationResonsResponseModel(
    var aPIMessage: String,
    var aPIStatus: Int,
    val lstReasons: List<LstService>?
)
