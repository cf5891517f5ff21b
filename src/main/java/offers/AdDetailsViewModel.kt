/*
 * A view model that loads ad details and submits offers through AdActionUseCases, passing its
 * disposables and a callback. Each callback branches on success or error: successes go to
 * LiveData, and errors go to postError only when they carry a message.
 */
package offers

import androidx.lifecycle.MutableLiveData
import app.common.AppHelper
import app.common.SingleLiveEvent
import app.usecase.AdActionUseCases
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.SubmitMakingOfferResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AdDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.SubmitMakingOfferRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

internal class AdDetailsViewModel(
    private val getAdDetailsUseCase: AdActionUseCases,
) : BaseViewModel() {

    /**
     * SingleLiveEvent is used for the submit result because it is a one-off outcome, while the ad
     * details stay in ordinary LiveData that new observers can read again.
     */
    val submitOfferResult = SingleLiveEvent<SubmitMakingOfferResponseModel>()
    val adDetailsLiveData = MutableLiveData<AdDetailsModel>()

    private fun getAdDetailsResponse(response: UseCaseResponse<AdDetailsModel>) {
        // An ErrorResponse with a null message is ignored, so nothing reaches the UI for it.
        when (response) {
            is SuccessResponse -> postAdDetails(response.value)
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    private fun postAdDetails(model: AdDetailsModel) {
        // LiveData.setValue must run on the main thread, so the use case has to call back on it.
        adDetailsLiveData.value = model
    }

    private fun postSubmitOfferResult(model: SubmitMakingOfferResponseModel) {
        // The reload flag is set before observers are notified, so anything they trigger already
        // sees it as true.
        AppHelper.dashboardNeedsReload = true

        submitOfferResult.value = model
    }
    private fun submitMakingOfferResponse(response: UseCaseResponse<SubmitMakingOfferResponseModel>) {
        when (response) {
            is SuccessResponse -> postSubmitOfferResult(response.value)
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    /**
     * Results arrive later through getAdDetailsResponse, not as a return value.
     */
    fun loadAdDetails(itemObject: AdDetailsRequest) {
        getAdDetailsUseCase.getAdDetails(
            disposables,
            ::getAdDetailsResponse,
            itemObject,
        )
    }

    fun submitMakingOffer(itemObject: SubmitMakingOfferRequestModel) {
        getAdDetailsUseCase.submitMakingOffer(
            disposables,
            ::submitMakingOfferResponse,
            itemObject,
        )
    }
}
