/*
 * Only unreadMessage is var, so it alone can change after construction; agentMobileNumber may be
 * null.
 */
package com.prirevel.consumerapp.domain.model

data class SellingProgressViewModel(
    val activeStep: Int,
    val adID: Int,
    val adTitle: String,
    val description: String,
    val isUpdatePrice: Boolean,
    val scheduleDate: String,
    val agentMobileNumber: String?,
    var unreadMessage: Int
)
