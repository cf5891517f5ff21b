/*
 * Chat list request whose only field, page size, defaults to 20.
 */
package com.prirevel.consumerapp.domain.model.parameters

data class GetChatsRequest(
     var pageSize: Int = 20
):BaseRequest()
