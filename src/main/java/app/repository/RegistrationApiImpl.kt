package app.repository

import app.api.RegistrationApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import uf.p_2

/**
 * Forwards registration calls to ConsumerApiService. Both methods return LoginResponseModel, so a
 * phone-number update yields the same shape as a fresh registration.
 */
class RegistrationApiImpl(private val api: ConsumerApiService) : RegistrationApi {

    override fun registerConsumer(itemParameter: RegisterConsumerRequestModel): p_2<LoginResponseModel> {
        return api.registerCustomer(itemParameter)
    }

    override fun updatePhoneNumber(itemParameter: UpdatePhoneNumberRequestModel): p_2<LoginResponseModel> {
        return api.updateMobileNumber(itemParameter)
    }
}
