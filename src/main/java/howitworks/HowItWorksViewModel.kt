/*
 * Loads the combined buy and sell how-it-works content once, when the view model is created, and
 * exposes it as sellBuyResponse. The use case calls back into getHowPrirevelWorkSellBuyResponse,
 * which sends success to sellBuyResponse and failure to postError from BaseViewModel. Callers can
 * only read the LiveData, because its setter is private.
 */
package howitworks

import androidx.lifecycle.MutableLiveData
import app.usecase.HowPrirevelWorksUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.HowItWorksResponseModel
import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class HowItWorksViewModel(itemUseCase: HowPrirevelWorksUseCase) : BaseViewModel() {

    private val useCase: HowPrirevelWorksUseCase = itemUseCase
    private var howItWorksResponse = MutableLiveData<HowItWorksResponseModel>()
    var sellBuyResponse = MutableLiveData<HowPrirevelWorksSellBuyResponseModel>()
        private set

    init {
        // Runs at construction, so the fetch happens once per instance, not once per fragment
        // view.
        requestHowItWorks(BaseRequest())
    }

    private fun requestHowItWorks(itemParameterObject: BaseRequest) {
        // The base class's disposables are passed so that the call's subscription is held by this
        // view model.
        useCase.fetchHowPrirevelWorks(
            disposables,
            ::getHowPrirevelWorkSellBuyResponse,
            itemParameterObject
        )
    }


    private fun getHowPrirevelWorkSellBuyResponse(response: UseCaseResponse<HowPrirevelWorksSellBuyResponseModel>) {
        // An error without a message is still posted, with an empty message.
        when (response) {
            is SuccessResponse -> postResult(response.value)
            is ErrorResponse -> postError(response.error.message.orEmpty())
        }
    }


    private fun postResult(model: HowPrirevelWorksSellBuyResponseModel) {
        // LiveData's value setter must run on the main thread, so this relies on the use case
        // calling back there.
        sellBuyResponse.value = model
    }

}
