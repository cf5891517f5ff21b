/*
 * Holds a dealer id with a page id and page size, extending BaseRequest.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class DealerDetailseRequestModel (

    var dealerID:Int,
    var pageID:Int,
    var pageSize:Int

): BaseRequest()
