/*
 * Holds the home list and the result of a favourite toggle as LiveData for the screen, each filled
 * from its own use case, which is given the shared disposables and a callback. A public call hands
 * its request model to the use case, and the callback sorts the UseCaseResponse it gets back.
 * Success values go into the matching LiveData, and error messages go to postError from the base
 * class. The home list is first requested from init with a fixed request, and later loads go
 * through loadHomeList.
 */
package app.home.adapter

import androidx.lifecycle.MutableLiveData
import app.usecase.FeatureAdsUseCase
import app.usecase.HomeListUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class HomeViewModel(
    private val allHomeListUseCase: HomeListUseCase,
    private val itemFeatureUseCase: FeatureAdsUseCase,

    ) : BaseViewModel() {


    /**
     * Filled only by postHomeList, where each successful load replaces the previous model as a
     * whole.
     */
    val homeList: MutableLiveData<HomeListResponseModel>
    val addFeatureResult: MutableLiveData<AddOrRemoveFeatureRespoinseModel>


    init {

        loadHomeList(GetHomeLstResultRequestModel(1, 16, 16))

        homeList = MutableLiveData()
        addFeatureResult = MutableLiveData()
    }

    private fun addOrRemoveFeatureResponse(response: UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) {

        when (response) {
            is SuccessResponse -> {
                // LiveData.value may only be set on the main thread, so the use case has to
                // deliver this callback there.
                addFeatureResult.value = response.value
            }


            is ErrorResponse -> {
                // An error whose message is null is dropped without posting anything.
                response.error.message?.let { message ->
                    postError(message)
                }
            }
        }

    }

    private fun getHomeResponse(response: UseCaseResponse<HomeListResponseModel>) {

        when (response) {
            is SuccessResponse -> {
                postHomeList(response.value)
            }



            is ErrorResponse -> {
                response.error.message?.let { message ->
                    postError(message)
                }
            }
        }
    }


    private fun postHomeList(model: HomeListResponseModel) {
        homeList.value = model
    }


    /**
     * Adding and removing both go through this one call, and the outcome lands in addFeatureResult
     * or is posted as an error.
     */
    fun addOrRemoveFavourite(itemObject: AddOrRemoveFavouriteRequestModel) {
        itemFeatureUseCase.addOrRemoveFavourite(
            disposables,
            onResponse = { addOrRemoveFeatureResponse(it) },
            itemObject = itemObject
        )
    }


    /**
     * Each call sends a new request, and overlapping calls each post their reply when it arrives,
     * so whichever arrives last is what homeList holds.
     */
    fun loadHomeList(itemObject: GetHomeLstResultRequestModel) {
        allHomeListUseCase.getHomeList(
            disposables,
            onResponse = { getHomeResponse(it) },
            itemObject = itemObject
        )
    }


}
