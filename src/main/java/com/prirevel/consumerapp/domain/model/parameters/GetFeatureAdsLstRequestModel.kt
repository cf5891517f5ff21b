/*
 * Paged featured-ads query; device ID defaults to AppHelper.userPhone at construction.
 */
package com.prirevel.consumerapp.domain.model.parameters

import app.common.AppHelper

data class GetFeatureAdsLstRequestModel(
    var pageID: Int,
    var pageSize: Int,
    var keyword: String,
    var savedSearchID: Int,
    var oFilterClass: AdvancedSearchRequest? = null,
    var condition: Int = 0,
    var deviceID: String = AppHelper.userPhone
) : BaseRequest() {
    /**
     * Declared in the body, so equals, copy and toString ignore it.
     */
    var adID: Int? = null
    fun pageID(pageID: Int) {
        this.pageID = pageID
    }

}
