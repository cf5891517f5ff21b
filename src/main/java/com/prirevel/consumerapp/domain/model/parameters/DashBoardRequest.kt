/*
 * Requests one dashboard page by pageID; pageSize is 10 when omitted.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class DashBoardRequest(
    var pageID: Int,
    var pageSize: Int =10
) : BaseRequest()
