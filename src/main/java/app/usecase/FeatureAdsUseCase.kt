/*
 * Declares three feature-ad operations that share one calling pattern: each takes the caller's
 * CompositeDisposable, a request model and an onResponse callback receiving a UseCaseResponse, and
 * returns a Disposable for that request.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface FeatureAdsUseCase {
    fun getFeatureAds(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<LstFeatureAdModel>) -> Unit,itemObject:GetFeatureAdsLstRequestModel,):Disposable
    /**
     * Takes the same request model as getFeatureAds but reports a LstFeatureAdModelFilter instead
     * of a LstFeatureAdModel.
     */
    fun getFeatureAdsFiltered(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<LstFeatureAdModelFilter>) -> Unit,itemObject:GetFeatureAdsLstRequestModel,):Disposable
    /**
     * Takes its own request model, AddOrRemoveFavouriteRequestModel, rather than the list request.
     */
    fun addOrRemoveFavourite(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<AddOrRemoveFeatureRespoinseModel>) -> Unit,itemObject:AddOrRemoveFavouriteRequestModel):Disposable
}
