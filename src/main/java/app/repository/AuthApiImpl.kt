/*
 * Adapts ConsumerApiService to the AuthApi interface. Each of the four auth calls passes its
 * request model straight to one service method and returns that method's Single unchanged. No
 * state is kept beyond the injected service. Subscription, threading and error handling are left
 * to whoever subscribes.
 */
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
import io.reactivex.Single

class AuthApiImpl(private val api: ConsumerApiService) : AuthApi {

    override fun login(itemObjectParameter: LoginRequestModel): Single<LoginResponseModel> {
        return api.loginCustomer(itemObjectParameter)
    }

    override fun convertAccount(itemObjectParam: ConversionRequestModel): Single<ConversionResponseModel> {
        // Account conversion is served by the service's sendFacebookEvent method rather than a
        // conversion-named one.
        return api.sendFacebookEvent(itemObjectParam)
    }

    override fun loginWithSocialMedia(itemObjectParameter: RegistrationAndLoginSocialMediaRequestModel): Single<LoginResponseModel> {
        return api.registerOrLoginSocialMedia(itemObjectParameter)
    }

    override fun logout(itemObjectParam: LogoutRequestModel): Single<LogoutResponseModel> {
        return api.logout(itemObjectParam)
    }


}
