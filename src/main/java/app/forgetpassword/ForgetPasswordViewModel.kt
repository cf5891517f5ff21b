/*
 * Turns a forget-password request into a LiveData update. forgetPassword(request) hands the
 * parameters, the shared disposables and a private callback to the use case. The callback then
 * puts a success value into forgetPasswordResult or passes an error message to postError.
 */
package app.forgetpassword

import androidx.lifecycle.MutableLiveData
import app.usecase.ForgetPasswordUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class ForgetPasswordViewModel(itemUseCase: ForgetPasswordUseCase) : BaseViewModel() {

    private val useCase = itemUseCase

    val forgetPasswordResult: MutableLiveData<ForgetPasswordResponseModel> =
        MutableLiveData<ForgetPasswordResponseModel>()

    private fun forgetPassword(response: UseCaseResponse<ForgetPasswordResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                postResult(response.value)
            }

            is ErrorResponse -> {
                // An error whose message is null is dropped, so neither the result nor postError
                // is touched.
                response.error.message?.let {
                    postError(it)
                }
            }

        }
    }

    private fun postResult(model: ForgetPasswordResponseModel) {
        // Assigning value directly needs the main thread, since LiveData.setValue throws on any
        // other thread.
        forgetPasswordResult.value = model
    }

    fun forgetPassword(itemParameter: ForgetPasswordRequestModel) {
        useCase.forgetPassword(disposables, this::forgetPassword, itemParameter)
    }

}
