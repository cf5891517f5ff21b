package app.repository

import app.api.ChatApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import uf.p_2

/**
 * Maps ChatApi onto ConsumerApiService without changing requests or results.
 */
class ChatApiImpl(private val api: ConsumerApiService):ChatApi {

    override fun sendMessage(itemParameterObject: SendMessageRequestModel): p_2<SendMessageResponseModel> {
            return api.postContactUs(itemParameterObject);
    }

    override fun getChats(itemObject: GetChatsRequest): p_2<ChatsResponseModel> {
          return api.getChatChannels(itemObject);
    }

    /**
     * A single chat is fetched through getChatByBuyerSalesAdId. The request object is sent exactly
     * as received.
     */
    override fun getChatById(itemObject: GetChatByIdRequestModel): p_2<ChatResponseModel> {
        return api.getChatByBuyerSalesAdId(itemObject);
    }
}
