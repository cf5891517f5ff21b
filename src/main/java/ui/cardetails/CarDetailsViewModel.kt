/*
 * Connects three use cases to observable UI state. Each public method starts a request with the
 * shared disposables and a private callback. That callback sends a SuccessResponse value into a
 * LiveData holder and an ErrorResponse message into an event. Car details and favourite results go
 * to LiveData and found cars go to findCarResult. Failures surface through errorEvent, except
 * find-car failures, which go to itemError. Error responses with a null message are dropped
 * without any signal.
 */
package ui.cardetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.FeatureAdsUseCase
import app.usecase.FindCarUseCase
import app.usecase.SellYourCarUseCases
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.FindCarModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel

class CarDetailsViewModel(
    private val allCarDetailsUseCase: SellYourCarUseCases,
    private val findCarUseCase: FindCarUseCase,
    private val allFeatureListUseCase: FeatureAdsUseCase
) : BaseViewModel() {

    val itemError = SingleLiveEvent<String>()
    private val carDetailsLiveData = MutableLiveData<CarDetailsModel>()
    /**
     * Exposes the private mutable holder as read-only LiveData, so only this class can post car
     * details.
     */
    val carDetails: LiveData<CarDetailsModel>
        get() = carDetailsLiveData

    val errorEvent = SingleLiveEvent<String>()
    val findCarResult = SingleLiveEvent<FindCarModel>()
    val featureResult = MutableLiveData<AddOrRemoveFeatureRespoinseModel>()
    private var featureFound = 0

    /**
     * Toggles a favourite, but the outcome is not returned here; it arrives through
     * addOrRemoveFeatureResponse as either featureResult or errorEvent.
     */
    fun addOrRemoveFavourite(itemObject: AddOrRemoveFavouriteRequestModel) {
        allFeatureListUseCase.addOrRemoveFavourite(disposables,
            this::addOrRemoveFeatureResponse, itemObject)
    }

    fun findCar(findCarRequest: FindCarRequest) {
        findCarUseCase.findCar(disposables, this::getFindCarResponse, findCarRequest)
    }

    /**
     * Sends an empty BaseRequest, and the result reaches observers through carDetails or
     * errorEvent.
     */
    fun loadCarDetails() {
        allCarDetailsUseCase.getCarDetails(disposables, this::getCarDetailsResponse,
            BaseRequest()
        )
    }

    private fun addOrRemoveFeatureResponse(response: UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) {
        when (response) {
            is SuccessResponse -> {
                postFeatureResult(response.value)
            }
            is ErrorResponse -> {
                response.error.message?.let { postErrorMessage(it) }
            }
        }
    }

    private fun getCarDetailsResponse(response: UseCaseResponse<CarDetailsModel>) {
        when (response) {
            is SuccessResponse -> {
                postCarDetails(response.value)
            }
            is ErrorResponse -> {
                val message = response.error.message
                message?.let { postErrorMessage(message) }
            }
        }
    }


    /**
     * Assigning value rather than posting must happen on the main thread, so the use case
     * callbacks that reach here have to be delivered there.
     */
    private fun postErrorMessage(message: String) {
        errorEvent.value = message
    }

    private fun getFindCarResponse(response: UseCaseResponse<FindCarModel>) {
        when (response) {
            is SuccessResponse -> {
                postFindCarResult(response.value)
            }
            is ErrorResponse -> {
                val message = response.error.message
                // Unlike the other two handlers, find-car failures are reported through itemError,
                // not errorEvent.
                message?.let { postItemError(message) }
            }
            else -> {}
        }
    }

    private fun postFeatureResult(model: AddOrRemoveFeatureRespoinseModel){
        featureResult.value = model
    }

    private fun postFindCarResult(model: FindCarModel){
        findCarResult.value = model
        featureFound = 1
    }

    private fun postCarDetails(model: CarDetailsModel){
        carDetailsLiveData.value = model
    }

    /**
     * handle posting error message to item error
     */
    fun postItemError(itemErrorString: String) {
        // Public so code outside this view model can push a message through the same event that
        // find-car failures use.
        itemError.value = itemErrorString
    }

}
