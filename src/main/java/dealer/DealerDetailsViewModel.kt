/*
 * Loads a dealer's details through DealerDetailsUseCase and exposes them as LiveData, together
 * with loading state, favourite toggles and click-counter results. Each public request passes the
 * shared disposables and a private callback to a use case. The callback splits on SuccessResponse
 * versus ErrorResponse and publishes the value. Every detail response adds its ads to one
 * accumulated list, so each published model carries all ads received so far. The first request is
 * sent from init.
 */
package dealer

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.DealerDetailsUseCase
import app.usecase.FeatureAdsUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.AdOfDealers
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class DealerDetailsViewModel(private val dealerDetailsUseCase: DealerDetailsUseCase, private val getAllFeatureAdIndividualUseCase: FeatureAdsUseCase, dealerId: Int) : BaseViewModel() {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData<Boolean>()
    /**
     * Holds the ads from every detail response received so far; updateDealerDetails appends to it
     * and then publishes it as the model's list.
     */
    private val ads:ArrayList<AdOfDealers> = ArrayList()

    /**
     * Property initializers and init blocks run in source order, so isLoading above already exists
     * when loadDealerDetails sets it here.
     */
    init {
        loadDealerDetails(DealerDetailseRequestModel(dealerId, 1, 20))
    }
    val dealerDetails: MutableLiveData<DealerDetailseResponseModel> =
        MutableLiveData<DealerDetailseResponseModel>()
    /**
     * Written only through postIncreaseResult, so the email, phone and website click results all
     * land in this one event.
     */
    private val increaseResult: SingleLiveEvent<IncreasingResponseModel> = SingleLiveEvent<IncreasingResponseModel>()
    private val chatResult: SingleLiveEvent<IncreasingResponseModel> = SingleLiveEvent<IncreasingResponseModel>()
    val featureResult = MutableLiveData<AddOrRemoveFeatureRespoinseModel>()

    private fun postIncreaseResult(model: IncreasingResponseModel) {
        increaseResult.setValue(model)
    }

    // Appends the received ads to the ones already loaded and publishes the accumulated list
    private fun updateDealerDetails(model: DealerDetailseResponseModel) {
        // A null or empty lstAd adds nothing, but the model still gets the accumulated list:
        // responses with 20 ads and then 5 ads publish lists of 20 and then 25.
        if (model.lstAd != null && model.lstAd!!.isNotEmpty()) {
            this.ads.addAll(model.lstAd!!)
        }
        // Assigns the shared ArrayList itself rather than a copy, so observers hold the same
        // instance that later responses extend.
        model.lstAd = ads
        dealerDetails.value = model
    }

    private fun chatClick(response:UseCaseResponse<IncreasingResponseModel>){
        when (response) {
            is SuccessResponse -> {
                postChatResult(response.value)
            }
            is ErrorResponse -> {
                response.error.message
            }
        }
    }

    private fun getAddOrRemoveFavouritesResponse(response:UseCaseResponse<AddOrRemoveFeatureRespoinseModel>){
        when (response) {
            is SuccessResponse -> {
                postFeatureResult(response.value)
            }
            is ErrorResponse -> {
                // An error without a message posts nothing to errorMessage.
                response.error.message?.let { postError(it) }
            }
        }
    }

    private fun getDealerDetailsResponse(response:UseCaseResponse<DealerDetailseResponseModel>){
        // Loading is reset before the branch, so it ends on success and on error alike.
        isLoading.value = false
        when (response) {
            is SuccessResponse -> {
                updateDealerDetails(response.value)
            }
            is ErrorResponse -> {
                response.error.message?.let { postError(it) }
            }
        }
    }

    private fun increaseEmailClick(response:UseCaseResponse<IncreasingResponseModel>){
        when (response) {
            is SuccessResponse -> {
                postIncreaseResult(response.value)
            }
            is ErrorResponse -> {
                response.error.message
            }
        }
    }

    private fun increasePhoneClick(response:UseCaseResponse<IncreasingResponseModel>){
        when (response) {
            is SuccessResponse -> {
                postIncreaseResult(response.value)
            }
            is ErrorResponse -> {
                response.error.message
            }
        }
    }

    private fun increaseWebSiteClick(response:UseCaseResponse<IncreasingResponseModel>){
        when (response) {
            is SuccessResponse -> {
                postIncreaseResult(response.value)
            }
            is ErrorResponse -> {
                response.error.message
            }
        }
    }

    private fun postFeatureResult(model: AddOrRemoveFeatureRespoinseModel) {
        featureResult.value = model
    }

    private fun postChatResult(model: IncreasingResponseModel) {
        chatResult.value = model
    }

    /**
     * The result arrives in getAddOrRemoveFavouritesResponse, which fills featureResult or
     * errorMessage.
     */
    fun addOrRemoveFavourite(itemObject:AddOrRemoveFavouriteRequestModel){
        getAllFeatureAdIndividualUseCase.addOrRemoveFavourite(disposables, this::getAddOrRemoveFavouritesResponse,itemObject)
    }
    /**
     * isLoading is set before the fetch, and getDealerDetailsResponse clears it when the response
     * comes back. The ads in each successful response are appended to those already held.
     */
    fun loadDealerDetails(itemObjectParameter:DealerDetailseRequestModel) {
        isLoading.value = true
        dealerDetailsUseCase.fetchDealerDetail(disposables, this::getDealerDetailsResponse,itemObjectParameter)
    }

    fun requestChat(itemParameterObject:IncreasingRequestModel) {
        dealerDetailsUseCase.increaseChatClicks(disposables,
            this::chatClick,itemParameterObject)
    }

    /**
     * The email, phone and website counters each use their own callback, but all three report into
     * increaseResult.
     */
    fun requestIncreaseEmail(itemParameterObject:IncreasingRequestModel) {
        dealerDetailsUseCase.increaseEmailClicks(disposables, this::increaseEmailClick,itemParameterObject)
    }

    fun requestIncreasePhone(itemParameterObject:IncreasingRequestModel) {
        dealerDetailsUseCase.increasePhoneClicks(disposables, this::increasePhoneClick,itemParameterObject)
    }

    fun requestIncreaseWebsite(itemParameterObject:IncreasingRequestModel) {
        dealerDetailsUseCase.increaseWebsiteClicks(disposables, this::increaseWebSiteClick,itemParameterObject)
    }
}
