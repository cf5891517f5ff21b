/*
 * Loads page content through PrivacyPolicyUseCase and exposes it as LiveData. Both public fetch
 * methods hand the use case the shared disposables and getAboutUsItem as the callback. A success
 * goes into aboutUs, and an error message goes to postError.
 */
package aboutus

import androidx.lifecycle.MutableLiveData
import app.usecase.PrivacyPolicyUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.PrivacyPolicyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class AboutUsViewModel(private val getAboutUsUseCaseItem: PrivacyPolicyUseCase) :BaseViewModel(){
    val aboutUs = MutableLiveData<PrivacyPolicyResponseModel>()

    private fun getAboutUsItem(response: UseCaseResponse<PrivacyPolicyResponseModel>) {
        // An ErrorResponse whose message is null is dropped without posting anything.
        when(response) {
            is SuccessResponse -> setAboutUs(response.value)
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    private fun setAboutUs(value: PrivacyPolicyResponseModel) {
        // This uses setValue, which LiveData only allows on the main thread, so the use case
        // callback must arrive there.
        aboutUs.value = value
    }

    fun fetchAboutUs(itemParameter: BaseRequest) = getAboutUsUseCaseItem.fetchPrivacyPolicy(disposables, ::getAboutUsItem, itemParameter)

    /**
     * This requests terms and conditions rather than the privacy policy, and the result still
     * lands in aboutUs.
     */
    fun refreshAboutUs(itemParameter: BaseRequest) = getAboutUsUseCaseItem.fetchTermsConditions(disposables, ::getAboutUsItem, itemParameter)

}
