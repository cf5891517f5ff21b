/*
 * Routes the three ChatApi calls to ConsumerApiService. Each request model is passed through, and
 * the service's Single comes back with no mapping, caching or error handling added here.
 */
package app.repository

import app.api.ChatApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import io.reactivex.Single

class ChatApiImpl(private val api: ConsumerApiService):ChatApi {

    override fun sendMessage(itemParameterObject: SendMessageRequestModel): Single<SendMessageResponseModel> {
            // Sending a chat message goes through the service's postContactUs method.
            return api.postContactUs(itemParameterObject);
    }

    override fun getChats(itemObject: GetChatsRequest): Single<ChatsResponseModel> {
          return api.getChatChannels(itemObject);
    }

    override fun getChatById(itemObject: GetChatByIdRequestModel): Single<ChatResponseModel> {
        // A single chat is fetched through getChatByBuyerSalesAdId, with the request model passed
        // on unchanged.
        return api.getChatByBuyerSalesAdId(itemObject);
    }
}
