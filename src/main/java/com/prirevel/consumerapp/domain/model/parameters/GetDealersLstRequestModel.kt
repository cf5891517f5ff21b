/*
 * Dealer list paging request; callers must supply page index and size.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class GetDealersLstRequestModel(
    var pageID: Int,
    var pageSize: Int) : BaseRequest()
