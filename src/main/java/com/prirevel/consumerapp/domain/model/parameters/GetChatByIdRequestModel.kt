/*
 * Paged chat request for one ad, defaulting to 20 items, type 1.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class GetChatByIdRequestModel(
    var pageId : Int,
    var pageSize : Int = 20 ,
    var adId : Int,
    var chatType : Int = 1) : BaseRequest()
