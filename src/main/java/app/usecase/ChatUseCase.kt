/*
 * Declares the chat use case contract, which fetches a list of chats or a single chat by id; each
 * call takes the caller's CompositeDisposable and a callback that receives a UseCaseResponse.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface ChatUseCase {
    /**
     * Takes a GetChatsRequest and reports the outcome through onResponse as a UseCaseResponse of
     * ChatsResponseModel.
     */
    fun getChats(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChatsResponseModel>) -> Unit,
        itemObject: GetChatsRequest
    ): Disposable


    fun getChatById(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChatResponseModel>) -> Unit,
        itemObject: GetChatByIdRequestModel
    ): Disposable
}
