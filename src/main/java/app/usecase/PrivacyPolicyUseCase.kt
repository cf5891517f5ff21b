/*
 * Declares two calls that differ only in name, each taking a BaseRequest and a callback.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface PrivacyPolicyUseCase {
    fun fetchPrivacyPolicy(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, request: BaseRequest): Disposable
    /**
     * It shares PrivacyPolicyResponseModel with fetchPrivacyPolicy, so callers cannot tell the two
     * results apart by type alone.
     */
    fun fetchTermsConditions(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<PrivacyPolicyResponseModel>) -> Unit, request: BaseRequest): Disposable
}
