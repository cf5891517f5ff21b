/*
 * Request for one ad, whose deviceID falls back to AppHelper.userPhone as read when the object is
 * built.
 */
package com.prirevel.consumerapp.domain.model.parameters

import app.common.AppHelper

data class AdDetailsRequest(
    val adID: Int,
    var deviceID: String = AppHelper.userPhone
) : BaseRequest()
