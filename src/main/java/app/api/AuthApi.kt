/*
 * Declares the account sign-in calls: password login, social-media login, account conversion and
 * logout. Each takes one request model and returns one Single.
 */
package app.api

import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import io.reactivex.Single

interface AuthApi {
    fun login(itemObjectParameter: LoginRequestModel): Single<LoginResponseModel>
    fun convertAccount(itemObjectParam: ConversionRequestModel): Single<ConversionResponseModel>
    /**
     * Returns the same LoginResponseModel as login, so one success handler can serve both ways of
     * signing in.
     */
    fun loginWithSocialMedia(itemObjectParameter: RegistrationAndLoginSocialMediaRequestModel): Single<LoginResponseModel>
    fun logout(itemObjectParam: LogoutRequestModel): Single<LogoutResponseModel>
}
