/*
 * Carries a device ID whose default is read from AppHelper.userPhone each time an instance is
 * built.
 */
package com.prirevel.consumerapp.domain.model.parameters

import app.common.AppHelper

data class TrendingSearchRequestModel(

	var deviceID: String = AppHelper.userPhone
) : BaseRequest()
