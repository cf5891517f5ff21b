package com.prirevel.consumerapp.domain.model

/**
 * Answer of GetCancelFeedbackReasons. CarDealViewModel only forwards it; no screen reads a field.
 */
data class CancellationResonsResponseModel(
    var aPIMessage: String,
    var aPIStatus: Int
)
