/*
 * Request body carrying one ad ID, kept intact when code is shrunk.
 */
package com.prirevel.consumerapp.domain.model.parameters

import androidx.annotation.Keep

@Keep
data class NotifyMeRequestModel(
    var adID: Int,
) : BaseRequest()
