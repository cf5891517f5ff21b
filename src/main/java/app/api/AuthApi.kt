package app.api

import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import uf.p_2

interface AuthApi {
    /**
     * login and loginWithSocialMedia return the same LoginResponseModel, so one handler can
     * process either result.
     */
    fun login(itemObjectParameter: LoginRequestModel): p_2<LoginResponseModel>
    fun convertAccount(itemObjectParam: ConversionRequestModel): p_2<ConversionResponseModel>
    fun loginWithSocialMedia(itemObjectParameter: RegistrationAndLoginSocialMediaRequestModel): p_2<LoginResponseModel>
    /**
     * Logout and account conversion each use their own request and response types.
     */
    fun logout(itemObjectParam: LogoutRequestModel): p_2<LogoutResponseModel>
}
