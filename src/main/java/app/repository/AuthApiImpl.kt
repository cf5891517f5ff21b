package app.repository

import app.api.AuthApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import uf.p_2

/**
 * Maps AuthApi onto ConsumerApiService. No method validates, retries or transforms anything: the
 * request object goes to the service as given, and the service's result is returned directly.
 */
class AuthApiImpl(private val api: ConsumerApiService) : AuthApi {

    override fun login(itemObjectParameter: LoginRequestModel): p_2<LoginResponseModel> {
        return api.loginCustomer(itemObjectParameter)
    }

    override fun convertAccount(itemObjectParam: ConversionRequestModel): p_2<ConversionResponseModel> {
        return api.sendFacebookEvent(itemObjectParam)
    }

    /**
     * Social sign-in shares LoginResponseModel with password login, so callers can handle both
     * results alike.
     */
    override fun loginWithSocialMedia(itemObjectParameter: RegistrationAndLoginSocialMediaRequestModel): p_2<LoginResponseModel> {
        return api.registerOrLoginSocialMedia(itemObjectParameter)
    }

    override fun logout(itemObjectParam: LogoutRequestModel): p_2<LogoutResponseModel> {
        return api.logout(itemObjectParam)
    }


}
