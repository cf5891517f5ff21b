package app.usecase

import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Both calls take a BaseRequest and report the same PrivacyPolicyResponseModel type.
 */
interface PrivacyPolicyUseCase {
    fun fetchPrivacyPolicy(compositeDisposable: b_2, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, request: BaseRequest): c_2
    fun fetchPrivacyPolicyDetails(compositeDisposable: b_2, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, request: BaseRequest): c_2
}
