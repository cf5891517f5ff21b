package app.api

import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import uf.p_2

interface RegistrationApi {
    /**
     * Both calls return LoginResponseModel, the same type AuthApi.login returns.
     */
    fun registerConsumer(itemParameter : RegisterConsumerRequestModel): p_2<LoginResponseModel>
    fun updatePhoneNumber(itemParameter : UpdatePhoneNumberRequestModel): p_2<LoginResponseModel>
}
