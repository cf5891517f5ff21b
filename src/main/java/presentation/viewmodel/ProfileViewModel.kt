/*
 * Exposes password changes and customer-info updates to the UI. The public trigger methods hand a
 * request, the base class's disposables and a private callback to UserProfileUseCase. That
 * callback sorts the UseCaseResponse into a success value stored in a LiveData, or an error
 * message passed to postError. Observers read the results through the two getters.
 */
package presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.UserProfileUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.ChangePasswordResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ChangePasswordRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdateCustomerInfoRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class ProfileViewModel(private val itemUseCase:UserProfileUseCase):BaseViewModel() {

    private var changePasswordResult = SingleLiveEvent<ChangePasswordResponseModel>()
    private var updateInfoResult = MutableLiveData<LoginResponseModel>()

    /**
     * An ErrorResponse whose error has a null message posts nothing, so that failure reaches no
     * observer; subtypes other than these two are ignored as well.
     */
    private fun changePasswordCustomerResponse(response: UseCaseResponse<ChangePasswordResponseModel>) {
        when (response) {
            is SuccessResponse -> postChangePasswordResult(response.value);
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    private fun updateCustomerInfoResponse(response: UseCaseResponse<LoginResponseModel>) {
        when (response) {
            is SuccessResponse -> postUpdateInfoResult(response.value);
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    fun changePassword(itemParameter: ChangePasswordRequestModel) {
        this.itemUseCase.changePassword(disposables,::changePasswordCustomerResponse,itemParameter);
    }

    fun getChangePasswordResult(): SingleLiveEvent<ChangePasswordResponseModel> {
        return changePasswordResult
    }

    fun getUpdateInfoResult(): MutableLiveData<LoginResponseModel> {
        return updateInfoResult
    }

    fun postChangePasswordResult(CustomeChangePasswordResponse: ChangePasswordResponseModel) {
        this.changePasswordResult.value = CustomeChangePasswordResponse;
    }

    fun postUpdateInfoResult(CustomeUpdateInfoResponse: LoginResponseModel) {
        // Assigning value uses LiveData's setValue, which must run on the main thread, so the use
        // case has to invoke updateCustomerInfoResponse there.
        this.updateInfoResult.value = CustomeUpdateInfoResponse;
    }

    fun updateCustomerInfo(itemParameter: UpdateCustomerInfoRequestModel) {
        // The bound reference ::updateCustomerInfoResponse lets the private handler serve as the
        // use case's result callback.
        this.itemUseCase.updateCustomerInfo(disposables, ::updateCustomerInfoResponse , itemParameter);
    }
}
