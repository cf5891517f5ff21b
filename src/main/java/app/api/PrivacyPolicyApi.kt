/*
 * Declares two calls that take the shared BaseRequest and return the privacy policy and the terms
 * and conditions.
 */
package app.api

import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

interface PrivacyPolicyApi {
    fun getPrivacyPolicy(itemObject : BaseRequest): Single<PrivacyPolicyResponseModel>
    /**
     * Returns the same PrivacyPolicyResponseModel as getPrivacyPolicy, so one display path can
     * show either text.
     */
    fun getTermsConditions(itemObject : BaseRequest): Single<PrivacyPolicyResponseModel>
}
