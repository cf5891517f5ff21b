/*
 * Gives the UI login, social-media login and logout through three LiveData fields. Each public
 * method passes the request, the base class's disposables and a private callback to the account
 * use case. The callback splits the UseCaseResponse: a success sets the matching LiveData, and an
 * error posts its message through the base class. An error whose message is null is dropped, and
 * observers hear nothing.
 */
package login

import androidx.lifecycle.MutableLiveData

import app.usecase.AccountUseCase

import base.BaseViewModel

import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class LoginViewModel(private val loginUseCase: AccountUseCase) : BaseViewModel() {

    val loginResponse = MutableLiveData<LoginResponseModel>()
    val logoutResponse = MutableLiveData<LogoutResponseModel>()
    /**
     * Social login has its own LiveData so observers can tell it apart from a plain login, though
     * both carry LoginResponseModel.
     */
    val loginSocialResponse = MutableLiveData<LoginResponseModel>()

    /**
     * Any UseCaseResponse that is neither SuccessResponse nor ErrorResponse falls through the when
     * and is ignored.
     */
    private fun getLoginResponse(loginResponse: UseCaseResponse<LoginResponseModel>) {
        when (loginResponse) {
            is SuccessResponse -> postLoginResponse(loginResponse.value)
            is ErrorResponse -> loginResponse.error.message?.let { postError(it) }
        }
    }

    private fun getLoginSocialResponse(loginSocialResponse: UseCaseResponse<LoginResponseModel>) {
        when (loginSocialResponse) {
            is SuccessResponse -> postLoginSocialResponse(loginSocialResponse.value)
            is ErrorResponse -> loginSocialResponse.error.message?.let { postError(it) }
        }
    }

    private fun getLogoutResponse(logoutResponse: UseCaseResponse<LogoutResponseModel>) {
        when (logoutResponse) {
            is SuccessResponse -> postLogoutResponse(logoutResponse.value)
            is ErrorResponse -> logoutResponse.error.message?.let { postError(it) }
        }
    }

    private fun postLogoutResponse(logoutResponse: LogoutResponseModel) {
        // Setting LiveData.value is only allowed on the main thread, so the use case has to call
        // these callbacks there, or the assignment throws.
        this.logoutResponse.value = logoutResponse
    }

    private fun postLoginSocialResponse(loginResponse: LoginResponseModel) {
        this.loginSocialResponse.value = loginResponse
    }

    private fun postLoginResponse(loginResponse: LoginResponseModel) {
        this.loginResponse.value = loginResponse
    }

    fun login(itemObjectParameter: LoginRequestModel) {
        // The method reference binds this view model, and the disposables from BaseViewModel let
        // the use case add its subscription to the view model's collection.
        loginUseCase.login(disposables, this::getLoginResponse, itemObjectParameter)
    }

    fun loginWithSocialMedia(itemSocialMediaParameter: RegistrationAndLoginSocialMediaRequestModel) {
        loginUseCase.socialLogin(disposables, this::getLoginSocialResponse, itemSocialMediaParameter)
    }

    fun logout(itemObjectParameter: LogoutRequestModel) {
        loginUseCase.logout(disposables, this::getLogoutResponse, itemObjectParameter)
    }
}
