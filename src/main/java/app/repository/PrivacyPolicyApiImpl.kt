/*
 * Serves both the privacy policy and the terms and conditions from ConsumerApiService. Each takes
 * a plain BaseRequest, and both yield the same PrivacyPolicyResponseModel type, returned
 * unchanged.
 */
package app.repository

import app.api.PrivacyPolicyApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

class PrivacyPolicyApiImpl(private val api: ConsumerApiService) : PrivacyPolicyApi {
    override fun getPrivacyPolicy(itemObject: BaseRequest): Single<PrivacyPolicyResponseModel> {
        return api.getPrivacyPolicy(itemObject)
    }

    override fun getTermsConditions(itemObject: BaseRequest): Single<PrivacyPolicyResponseModel> {
        return api.getTermsConditions(itemObject)
    }
}
