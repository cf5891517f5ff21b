/*
 * Loads the user's favorites and applies add or remove results, exposing the current list through
 * favoritesLiveData. loadFavorites and addOrRemoveFavourite start use case calls that are tied to
 * disposables. Those calls report back through the private response handlers, which either update
 * the LiveData or surface an error. A removal result drops the matching ad from the list already
 * held in favoritesLiveData, so it only takes effect after a successful load.
 */
package app.favorites

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.GetFavoritesListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

import app.usecase.FeatureAdsUseCase
import app.usecase.GetFavoritesUseCase

import base.AppToastViewModel

class FavoritesViewModel(
    private val itemUseCase: GetFavoritesUseCase, private val itemFeatureUseCase: FeatureAdsUseCase,
    application: Application
) : AppToastViewModel(application) {

    val favoritesLiveData: MutableLiveData<GetFavoritesListResponseModel> = MutableLiveData()

    private fun addOrRemoveFeatureResponse(result: UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) {
        when (result) {
            is SuccessResponse -> {
                applyFavoriteChange(result.value)
            }
            is ErrorResponse -> {
                // Only errors that carry a message call postError; errors with a null message are
                // ignored.
                if (result.error.message != null) {
                    postError()
                }
            }
        }
    }

    private fun getFavoriteResponse(result: UseCaseResponse<GetFavoritesListResponseModel>) {
        when (result) {
            is SuccessResponse -> {
                setFavoritesList(result.value)

            }
            is ErrorResponse -> {
                result.error.message?.let { showErrorMessage(it) }
            }
        }
    }

    private fun setFavoritesList(favoritesList: GetFavoritesListResponseModel) {
        // Assigning value directly requires the main thread, unlike the postValue call in
        // updateFavoriteState.
        favoritesLiveData.value = favoritesList
    }


    private fun applyFavoriteChange(result: AddOrRemoveFeatureRespoinseModel) {
        updateFavoriteState(result.userAdID, result.isFavorite)
    }

    fun addOrRemoveFavourite(
        itemObject: AddOrRemoveFavouriteRequestModel
    ) {
        itemFeatureUseCase.addOrRemoveFavourite(
            disposables,
            this@FavoritesViewModel::addOrRemoveFeatureResponse,
            itemObject
        )
    }

    fun loadFavorites() {
        itemUseCase.fetchFavorites(
            disposables,
            this@FavoritesViewModel::getFavoriteResponse,
            BaseRequest()
        )
    }

    fun updateFavoriteState(id: Int, isFav: Boolean) {
        // The ad is matched by adID. If nothing is loaded or no ad matches, ad stays null and the
        // list is left unchanged.
        var ad = favoritesLiveData.value?.lstAd?.firstOrNull {
            it.adID == id
        }
        val result = favoritesLiveData.value
        if (!isFav) {
            ad?.let { result?.lstAd?.remove(it) }
        }
        // The same list object is posted after being changed in place, so observers are notified
        // even when nothing was removed, for example when isFav is true.
        favoritesLiveData.postValue(result)
    }
}
