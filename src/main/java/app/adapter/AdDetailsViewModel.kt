/*
 * Loads one ad's details and sends the user's actions on that ad (favourite toggle, price alert,
 * call and chat counters) through two use-case objects, routing each result into LiveData the
 * screen observes. Each action method hands a use case a request, the base class's disposables and
 * a private handler, and the handler splits the UseCaseResponse into success and error. Successes
 * land in adDetailsLiveData, featureResponseLiveData or priceAlertEvent. Detail and price-alert
 * errors go to postError, but only when their message is non-null. The call and chat counters read
 * the ad ID from adDetailsLiveData, so fetchAdDetails must have succeeded before either is called.
 */
package app.adapter

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.AdActionUseCases
import app.usecase.FeatureAdsUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.PriceAlertResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AdDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreamentAdRequest
import com.prirevel.consumerapp.domain.model.parameters.PriceAlertRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class AdDetailsViewModel(
    private val getAdDetailsUseCase: AdActionUseCases,
    private var getAllFeatureAdIndividualUseCase: FeatureAdsUseCase
) : BaseViewModel() {
    /**
     * Public and mutable, and also the source of the ad ID that increaseCallCount and
     * increaseChatCount send.
     */
    var adDetailsLiveData = MutableLiveData<AdDetailsModel>()
    /**
     * Kept as the SingleLiveEvent type here but handed out through priceAlertLiveData typed as
     * MutableLiveData.
     */
    private var priceAlertEvent = SingleLiveEvent<PriceAlertResponseModel>()
    private var featureResponseLiveData = MutableLiveData<AddOrRemoveFeatureRespoinseModel>()

    // ================= Handlers =================
    private fun getAdDetailsResponse(response: UseCaseResponse<AdDetailsModel>) {
        // Only the SuccessResponse and ErrorResponse branches are handled, and an error whose
        // message is null posts nothing.
        when (response) {
            is SuccessResponse -> postAdDetails(response.value)
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    private fun getAddOrRemoveFavouritesResponse(response: UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) {
        when (response) {
            is SuccessResponse -> postFeatureModel(response.value)
            is ErrorResponse -> response.error.message
        }
    }

    private fun getIncreaseCallOrChatClick(response: UseCaseResponse<*>) {
        when (response) {
            is SuccessResponse -> {
            }
            is ErrorResponse -> response.error.message
        }
    }

    private fun postFeatureModel(model: AddOrRemoveFeatureRespoinseModel) {
        // Assigning value instead of calling postValue means this must run on the main thread;
        // postAdDetails and postPriceAlert have the same requirement.
        featureResponseLiveData.value = model

    }

    // ================= LiveData Setters =================
    private fun postAdDetails(model: AdDetailsModel) {
        adDetailsLiveData.value = model
    }

    private fun postPriceAlert(model: PriceAlertResponseModel) {
        priceAlertEvent.value = model
    }

    private fun submitPriceAlertResponse(response: UseCaseResponse<PriceAlertResponseModel>) {
        when (response) {
            is SuccessResponse -> postPriceAlert(response.value)
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    // ================= Public Actions =================
    fun addOrRemoveFavourite(itemObject: AddOrRemoveFavouriteRequestModel) {
        getAllFeatureAdIndividualUseCase.addOrRemoveFavourite(
            disposables,
            this::getAddOrRemoveFavouritesResponse,
            itemObject
        )
    }


    fun fetchAdDetails(itemObject: AdDetailsRequest) {
        getAdDetailsUseCase.getAdDetails(disposables, this::getAdDetailsResponse, itemObject)
    }

    // ================= LiveData Getters =================
    fun getFeatureLiveData(): MutableLiveData<AddOrRemoveFeatureRespoinseModel> = featureResponseLiveData

    /**
     * The getter runs on every read and returns whatever priceAlertEvent holds at that moment.
     */
    val priceAlertLiveData: MutableLiveData<PriceAlertResponseModel> get() = priceAlertEvent

    // ================= Count Actions =================
    fun increaseCallCount() {
        // The !! throws a NullPointerException if no ad details have been posted yet. The call
        // counter goes through incrementAdViews.
        val request = IncreamentAdRequest(adID = adDetailsLiveData.value!!.oAdDetailsObj.adID)
        getAdDetailsUseCase.incrementAdViews(disposables, this::getIncreaseCallOrChatClick, request)
    }

    fun increaseChatCount() {
        // Same precondition as increaseCallCount: adDetailsLiveData must already hold the loaded
        // ad.
        val request = IncreamentAdRequest(adID = adDetailsLiveData.value!!.oAdDetailsObj.adID)
        getAdDetailsUseCase.increaseChatCount(disposables, this::getIncreaseCallOrChatClick, request)
    }

    // ================= Price Alert =================
    fun submitPriceAlert(itemObject: PriceAlertRequestModel) {
        // The result goes to submitPriceAlertResponse, which posts a success to priceAlertEvent
        // and an error message to postError.
        getAdDetailsUseCase.setPriceAlert(disposables, this::submitPriceAlertResponse, itemObject)
    }
}
