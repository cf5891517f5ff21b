/*
 * Declares consumer registration and phone-number update; both return LoginResponseModel, the type
 * that AuthApi's login returns.
 */
package app.api

import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import io.reactivex.Single

interface RegistrationApi {
    fun registerConsumer(itemParameter : RegisterConsumerRequestModel): Single<LoginResponseModel>
    /**
     * Because the result is LoginResponseModel, a caller can treat a phone-number update like a
     * fresh login response.
     */
    fun updatePhoneNumber(itemParameter : UpdatePhoneNumberRequestModel): Single<LoginResponseModel>
}
