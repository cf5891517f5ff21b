/*
 * Sends a message through the use case each time sendMessage is called and exposes the last
 * successful result as sendMessageResponse. Nothing is requested at creation. The callback sends
 * success to the LiveData and errors to postError from BaseViewModel.
 */
package messaging

import androidx.lifecycle.MutableLiveData
import app.usecase.SendMessageUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class SendMessageViewModel(itemUseCase: SendMessageUseCase) : BaseViewModel() {

    private val useCase: SendMessageUseCase = itemUseCase
    var sendMessageResponse = MutableLiveData<SendMessageResponseModel>()
        private set

    private fun getSendingMessageResponse(response: UseCaseResponse<SendMessageResponseModel>) {
        // Unlike HowItWorksViewModel, an error whose message is null is dropped here, so observers
        // get neither a result nor an error.
        when (response) {
            is SuccessResponse -> postResult(response.value)
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    private fun postResult(model: SendMessageResponseModel) {
        sendMessageResponse.value = model
    }

    fun sendMessage(
        itemParameterObject: SendMessageRequestModel,
    ) {
        // Each call starts a new request tracked in the base class's disposables.
        useCase.sendMessage(disposables, ::getSendingMessageResponse, itemParameterObject)
    }

}
