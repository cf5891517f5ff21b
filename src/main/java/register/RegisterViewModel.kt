/*
 * Sends sign-up and phone-number-update requests through the auth use case and turns each answer
 * into LiveData for the screens. Each public register overload passes the shared disposables and a
 * function reference as the callback. That callback either sets a LiveData value on success or
 * forwards the error text.
 */
package register

import androidx.lifecycle.MutableLiveData

import app.usecase.AuthUseCase

import base.BaseViewModel

import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

/**
 * Registration screens: a new account goes to loginResult, a phone-number update to
 * registerLiveData. Errors with a message are posted to errorMessage.
 */
class RegisterViewModel(private val registerUseCase: AuthUseCase) : BaseViewModel() {

    val loginResult = MutableLiveData<LoginResponseModel>()
    val registerLiveData = MutableLiveData<LoginResponseModel>()

    /**
     * Uses value rather than postValue, so the use case must call back on the main thread. An
     * error whose message is null is dropped, and the screen gets no signal.
     */
    private fun getRegisterResponse(response: UseCaseResponse<LoginResponseModel>) {
        when (response) {
            is SuccessResponse -> loginResult.value = response.value
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    private fun getUpdatePhoneResponse(response: UseCaseResponse<LoginResponseModel>) {
        when (response) {
            is SuccessResponse -> registerLiveData.value = response.value
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    /**
     * The overload is chosen by the request type alone, so the argument decides whether
     * loginResult or registerLiveData gets the answer.
     */
    fun register(itemParameter: RegisterConsumerRequestModel) =
        registerUseCase.registerConsumer(disposables, ::getRegisterResponse, itemParameter)

    fun register(itemParameter: UpdatePhoneNumberRequestModel) =
        registerUseCase.updatePhoneNumber(disposables, ::getUpdatePhoneResponse, itemParameter)
}
