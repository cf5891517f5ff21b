/*
 * Requests FAQ data through GetFaqUseCase and exposes the result as LiveData for observers.
 * fetchFaqs hands the use case this view model's disposables and handleResponse as the callback. A
 * success is stored in faqs, while an error's message is passed on to postError.
 */
package faq

import androidx.lifecycle.MutableLiveData
import app.usecase.GetFaqUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class FaqViewModel(private val itemUseCase: GetFaqUseCase) : BaseViewModel() {

    val faqs = MutableLiveData<GetFaqResponseModel>()

    fun fetchFaqs(itemParameter: BaseRequest) {
        itemUseCase.fetchFaq(disposables, this::handleResponse,itemParameter)
    }

    private fun handleResponse(response: UseCaseResponse<GetFaqResponseModel>) {
        when (response) {
            is SuccessResponse -> postFaqs(response.value)
            is ErrorResponse -> {
                // An error whose message is null is dropped: neither faqs nor postError is
                // updated.
                response.error.message?.let {
                    postError(it)
                }
            }
        }
    }

    private fun postFaqs(model: GetFaqResponseModel) {
        // Assigning value directly requires the main thread under LiveData's rules.
        faqs.value = model
    }
}
