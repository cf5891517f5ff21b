/*
 * Sends a price alert request through the use case and turns the callback result into observable
 * state. requestPriceAlert hands the base class's disposables and submitPriceAlertResponse to
 * setPriceAlert. A success value is pushed to priceAlertResponse, and an error that carries a
 * message is routed to postError.
 */
package pricealert

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.AdActionUseCases
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.PriceAlertResponseModel
import com.prirevel.consumerapp.domain.model.parameters.PriceAlertRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class PriceAlertViewModel(getAdDetailsUseCase: AdActionUseCases) : BaseViewModel() {

    private val useCase: AdActionUseCases = getAdDetailsUseCase

    private var priceAlertResult = SingleLiveEvent<PriceAlertResponseModel>()

    /**
     * Exposes the private event object under the MutableLiveData type, so observers receive each
     * result passed to publishResult.
     */
    val priceAlertResponse: MutableLiveData<PriceAlertResponseModel>
        get() = priceAlertResult

    private fun publishResult(model: PriceAlertResponseModel) {
        priceAlertResult.setValue(model)
    }

    fun requestPriceAlert(itemObject: PriceAlertRequestModel) {
        useCase.setPriceAlert(disposables, ::submitPriceAlertResponse, itemObject)
    }

    /**
     * An error response with a null message is dropped, so observers receive neither a result nor
     * an error.
     */
    private fun submitPriceAlertResponse(response: UseCaseResponse<PriceAlertResponseModel>) {
        if (response is SuccessResponse<*>) {
            // The cast relies on the success value being a PriceAlertResponseModel, which matches
            // the response's type parameter.
            publishResult(response.value as PriceAlertResponseModel)
        } else if (response is ErrorResponse<*>) {
            val message = response.error.message
            if (message != null) {
                postError(message)
            }
        }
    }
}
