package com.prirevel.consumerapp.domain.model.parameters

import androidx.annotation.Keep

@Keep
data class PriceAlertRequestModel(
    var AdID: Int,
    var isNotify: Boolean,
) : BaseRequest()
