/*
 * Declares the feature-ad calls: listing ads, listing them with filter data, and adding or
 * removing an ad as a favourite. The two listing calls share one request type.
 */
package app.api

import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import io.reactivex.Single

interface FeatureAdsApi {
    /**
     * Takes the same GetFeatureAdsLstRequestModel as getFeatureAds but returns
     * LstFeatureAdModelFilter instead of LstFeatureAdModel.
     */
    fun getFeatureAdsFilter(itemObjectParameter: GetFeatureAdsLstRequestModel): Single<LstFeatureAdModelFilter>
    fun addOrRemoveFavourite(itemObjectFavourite: AddOrRemoveFavouriteRequestModel): Single<AddOrRemoveFeatureRespoinseModel>
    fun getFeatureAds(itemObjectParameter: GetFeatureAdsLstRequestModel): Single<LstFeatureAdModel>
}
