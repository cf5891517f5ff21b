/*
 * Sends a language-switch request through its use case, passing the shared disposables and a
 * function reference as the callback. The callback branches on the answer type.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData

import app.common.SingleLiveEvent
import app.usecase.SwitchLanguageUseCase

import base.BaseViewModel

import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

/**
 * Profile screen language switch. The answer goes to languageSwitchResult; a failed switch fires
 * sessionRefreshEvent once with the error message.
 */
class ConsumerProfileViewModel(private val switchLanguageUseCase: SwitchLanguageUseCase) : BaseViewModel() {

    val languageSwitchResult = MutableLiveData<SwitchLanguageResponseModel>()
    val sessionRefreshEvent = SingleLiveEvent<String>()

    /**
     * Sets value rather than posting it, so the use case must call back on the main thread. An
     * error with a null message still fires the event, carrying null.
     */
    private fun getLanguageSwitchResponse(response: UseCaseResponse<SwitchLanguageResponseModel>) {
        when (response) {
            is SuccessResponse -> languageSwitchResult.value = response.value
            is ErrorResponse -> sessionRefreshEvent.value = response.error.message
        }
    }

    fun requestLanguageSwitch(itemParameter: SwitchLanguageRequestModel) =
        switchLanguageUseCase.switchLanguage(disposables, ::getLanguageSwitchResponse, itemParameter)
}
