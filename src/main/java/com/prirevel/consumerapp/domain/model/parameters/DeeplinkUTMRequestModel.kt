package com.prirevel.consumerapp.domain.model.parameters

import app.common.AppHelper

/*
 /// <summary>
    /// Data transfer object for UTMRequest Model.
    /// </summary>
 */

data class DeeplinkUTMRequestModel(
    val EventName: String,
    val Utm_campaign: String,
    val Utm_medium: String,
    val Utm_source: String,
    var DeviceId: String = AppHelper.userPhone
) : BaseRequest()
