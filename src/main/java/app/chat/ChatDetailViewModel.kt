/*
 * Loads a chat's pages through ChatUseCase and publishes them in chat, with loading set while a
 * request is running. Construction requests page 1 for the given ad, with the chat type defaulting
 * to 1. Each page that comes back is added to one list that keeps growing, and that list replaces
 * the model's lstMessages before the model is posted. addMessage puts a newly sent message at the
 * front of the same list. Error messages go to postError.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import app.usecase.ChatUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.ChatResponseModel
import com.prirevel.consumerapp.domain.model.LstMessage
import com.prirevel.consumerapp.domain.model.parameters.GetChatByIdRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class ChatDetailViewModel(
    private val itemUseCase: ChatUseCase,
    adid: Int,
    type: Int?,
) : BaseViewModel() {

    val chat: MutableLiveData<ChatResponseModel?> = MutableLiveData<ChatResponseModel?>()
    val loading = MutableLiveData<Boolean?>()

    // All messages loaded so far, newest first
    private val messages = ArrayList<LstMessage>()

    init {
        loadChat(
            GetChatByIdRequestModel(
                pageId = 1,
                adId = adid,
                chatType = type ?: 1
            )
        )
    }

    private fun getChatResponse(useCaseResponse: UseCaseResponse<ChatResponseModel>) {
        // Cleared first, so loading ends on success and on error alike, and an error whose message
        // is null posts nothing.
        loading.value = false
        if (useCaseResponse is SuccessResponse<*>) {
            val model = (useCaseResponse as SuccessResponse<ChatResponseModel>).value
            this.applyChat(model)
        } else if (useCaseResponse is ErrorResponse) {
            useCaseResponse.error.message?.let { this.postError(it) }
        }
    }

    private fun applyChat(model: ChatResponseModel) {

        // Append the newly loaded page to the messages already shown
        if (model.lstMessages?.isNotEmpty() == true) messages.addAll(model.lstMessages!!)

        // Example: after two pages of 20 messages, the posted model holds all 40.
        model.lstMessages = messages
        this.chat.value = model

    }

    fun addMessage(message: LstMessage) {
        val chatResponse = this.chat.value

        // Index 0 keeps the newest-first order. chatResponse!! throws if no chat has been loaded
        // yet.
        messages.add(0, message)
        chatResponse?.lstMessages = messages

        this.chat.postValue(chatResponse!!)
    }

    /**
     * The caller sets pageId, since this class does not track which page comes next.
     */
    fun loadChat(itemParameters: GetChatByIdRequestModel) {
        this.loading.value = true
        this.itemUseCase.getChatById(this.disposables, ::getChatResponse, itemParameters)
    }
}
