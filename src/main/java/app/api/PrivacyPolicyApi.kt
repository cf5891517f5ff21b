package app.api

import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import uf.p_2

interface PrivacyPolicyApi {
    /**
     * Both calls take BaseRequest and return PrivacyPolicyResponseModel. Only the method differs.
     */
    fun getPrivacyPolicyPage(itemObject : BaseRequest): p_2<PrivacyPolicyResponseModel>
    fun getPrivacyPolicy(itemObject : BaseRequest): p_2<PrivacyPolicyResponseModel>
}
