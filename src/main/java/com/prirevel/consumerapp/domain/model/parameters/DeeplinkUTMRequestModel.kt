package com.prirevel.consumerapp.domain.model.parameters

import app.common.AppHelper

/*
 /// <summary>
    /// Data transfer object for UTMRequest Model.
    /// </summary>
 */

data class DeeplinkUTMRequestModel(
    val eventName: String,
    val utm_campaign: String,
    val utm_medium: String,
    val utm_source: String,
    var deviceId: String = AppHelper.userPhone
) : BaseRequest()
