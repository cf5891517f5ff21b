package app.usecase

import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Every method here delivers its result through onResponse. The list and filtered calls take the
 * same request type but produce different models.
 */
interface FeatureAdsUseCase {
    fun getFeatureAds(compositeDisposable: b_2,onResponse: (UseCaseResponse<LstFeatureAdModel>) -> Unit,itemObject:GetFeatureAdsLstRequestModel,):c_2
    fun getFeatureAdsFiltered(compositeDisposable: b_2,onResponse: (UseCaseResponse<LstFeatureAdModelFilter>) -> Unit,itemObject:GetFeatureAdsLstRequestModel,):c_2
    /**
     * Follows the same callback pattern, with its own request model for adding or removing a
     * favourite.
     */
    fun addOrRemoveFavourite(compositeDisposable: b_2,onResponse: (UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) -> Unit,itemObject:AddOrRemoveFavouriteRequestModel):c_2
}
