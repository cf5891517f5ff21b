/*
 * Home request pairing one page index with separate dealer and featured page sizes.
 */
package com.prirevel.consumerapp.domain.model.parameters

import app.common.AppHelper

data class GetHomeLstResultRequestModel(
    var pageID: Int,
    var pageSizeDealers: Int,
    var pageSizeFeautred: Int,
    var deviceID: String = AppHelper.userPhone,
) : BaseRequest()
