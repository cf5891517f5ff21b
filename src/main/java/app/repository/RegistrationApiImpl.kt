/*
 * Forwards consumer registration and phone-number updates to ConsumerApiService, returning each
 * call's Single unchanged.
 */
package app.repository

import app.api.RegistrationApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import io.reactivex.Single

class RegistrationApiImpl(private val api: ConsumerApiService) : RegistrationApi {

    override fun registerConsumer(itemParameter: RegisterConsumerRequestModel): Single<LoginResponseModel> {
        return api.registerCustomer(itemParameter)
    }

    /**
     * Updating the phone number answers with a LoginResponseModel, the same type registration
     * returns, via the service's updateMobileNumber call.
     */
    override fun updatePhoneNumber(itemParameter: UpdatePhoneNumberRequestModel): Single<LoginResponseModel> {
        return api.updateMobileNumber(itemParameter)
    }
}
