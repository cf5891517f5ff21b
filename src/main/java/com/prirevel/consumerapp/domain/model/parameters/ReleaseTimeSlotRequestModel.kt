/*
 * Identifies by ad ID which ad's time slot to release.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class ReleaseTimeSlotRequestModel(
    val adId: Int
): BaseRequest()
