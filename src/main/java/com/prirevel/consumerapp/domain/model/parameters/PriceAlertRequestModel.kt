/*
 * Request pairing an ad ID with a notification on/off flag, kept when shrinking.
 */
package com.prirevel.consumerapp.domain.model.parameters

import androidx.annotation.Keep

@Keep
data class PriceAlertRequestModel(
    var adID: Int,
    var isNotify: Boolean,
) : BaseRequest()
