package app.chat

import androidx.lifecycle.MutableLiveData
import app.usecase.ChatUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.ChatsResponseModel
import com.prirevel.consumerapp.domain.model.LstChatChannel
import com.prirevel.consumerapp.domain.model.LstMessage
import com.prirevel.consumerapp.domain.model.RemoteListingMessage
import com.prirevel.consumerapp.domain.model.parameters.GetChatsRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

/**
 * Keeps one growing channel list across pages, so each loaded page and each incoming message
 * updates the same list that observers already hold.
 */
class ChatsViewModel(private val itemUseCase: ChatUseCase) :
    BaseViewModel() {
    val chats = MutableLiveData<ChatsResponseModel?>()
    val loading = MutableLiveData<Boolean?>()

    // All channels loaded so far, newest activity first
    private val channels = ArrayList<LstChatChannel>()

    /**
     * The first page is requested with a default request as soon as the view model is created.
     */
    init {
        loadChats(GetChatsRequest())
    }

    private fun getChatsResponse(useCaseResponse: UseCaseResponse<ChatsResponseModel>) {
        // Loading is cleared before the outcome is checked, so it turns off on errors as well.
        loading.value = false
        if (useCaseResponse is SuccessResponse<*>) {
            this.applyChats((useCaseResponse as SuccessResponse<ChatsResponseModel>).value)
        } else if (useCaseResponse is ErrorResponse) {
            useCaseResponse.error.message?.let { this.postError(it) }
        }
    }

    private fun applyChats(model: ChatsResponseModel) {

        // Append the newly loaded page to the channels already shown
        if (model.lstChatChannels?.isNotEmpty() == true) channels.addAll(
            model.lstChatChannels!!
        )

        // Observers always get the full accumulated list, not just the new page. Later changes to
        // channels therefore show through this model.
        model.lstChatChannels = channels

        this.chats.value = model
    }

    fun updateChannel(message: RemoteListingMessage?) {
        if (message == null) return

        val model = this.chats.value

        // A message for a channel that isn't loaded is dropped.
        val channel = this.channels.find { it.channelID == message.channelID }
        if (channel != null) {
            channel.lastMessage = message.message
            channel.lastSendDate = message.sendDate
            // The count is replaced with the server's unread count, not incremented.
            channel.messageCount = message.unreadChatCount

            channel.isUnRead = true

            // Move the channel with the new message to the top
            channels.remove(channel)
            channels.add(0, channel)

            model?.lstChatChannels = channels
            // postValue lets this run off the main thread.
            chats.postValue(model)
        }
    }

    fun loadChats(itemParameters: GetChatsRequest) {
        this.loading.value = true
        this.itemUseCase.getChats(this.disposables, ::getChatsResponse, itemParameters)
    }

    fun onChatMessage(bundle: LstMessage) {
        val channel = this.channels.find { it.channelID == bundle.channelID }

        if (channel != null) {
            channel.isUnRead = false
            channel.messageCount = 0
            // The channel only moves to the top when the message's date differs from the stored
            // one.
            if (channel.lastSendDate != bundle.sendDate) {
                channel.lastMessage = bundle.message ?: ""
                channel.messageCount = 0
                // bundle.sendDate must be non-null whenever it differs from the stored date.
                channel.lastSendDate = bundle.sendDate!!

                channels.remove(channel)
                channels.add(0, channel)

                val model = this.chats.value
                model?.lstChatChannels = channels
            }
        }
    }
}
