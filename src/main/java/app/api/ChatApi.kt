/*
 * Declares the chat calls: sending a message, listing chats and loading one chat. Each takes its
 * own request model and returns one Single.
 */
package app.api

import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import io.reactivex.Single

interface ChatApi {
    fun sendMessage(itemParameterObject : SendMessageRequestModel): Single<SendMessageResponseModel>
    /**
     * The list call returns ChatsResponseModel, while getChatById returns the separate
     * ChatResponseModel, so the two results need different handling.
     */
    fun getChats(itemObject : GetChatsRequest): Single<ChatsResponseModel>
    fun getChatById(itemObject : GetChatByIdRequestModel): Single<ChatResponseModel>

}
