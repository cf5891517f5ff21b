package app.api

import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import uf.p_2

/**
 * getChats returns ChatsResponseModel and getChatById returns ChatResponseModel. The two type
 * names differ by one letter.
 */
interface ChatApi {
    fun sendMessage(itemParameterObject : SendMessageRequestModel): p_2<SendMessageResponseModel>
    fun getChats(itemObject : GetChatsRequest): p_2<ChatsResponseModel>
    fun getChatById(itemObject : GetChatByIdRequestModel): p_2<ChatResponseModel>

}
