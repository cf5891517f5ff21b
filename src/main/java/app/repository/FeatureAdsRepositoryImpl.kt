/*
 * Backs the ad search screens. The same GetFeatureAdsLstRequestModel feeds both the advanced
 * search and its filter call, and favourites are toggled through one add-or-remove call. Each
 * method returns the service's Single unchanged.
 */
package app.repository

import app.api.FeatureAdsApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import io.reactivex.Single

class FeatureAdsRepositoryImpl(
    private val api: ConsumerApiService
) : FeatureAdsApi {
    /**
     * Takes the same request type as getFeatureAds, but is answered by the filter endpoint with
     * LstFeatureAdModelFilter rather than LstFeatureAdModel.
     */
    override fun getFeatureAdsFilter(itemObjectParameter: GetFeatureAdsLstRequestModel): Single<LstFeatureAdModelFilter> {
        return api.postAdvancedSearchFilter(itemObjectParameter)
    }

    override fun addOrRemoveFavourite(itemObjectFavourite: AddOrRemoveFavouriteRequestModel): Single<AddOrRemoveFeatureRespoinseModel> {
        return api.addOrRemoveFavorite(itemObjectFavourite)
    }

    override fun getFeatureAds(itemObjectParameter: GetFeatureAdsLstRequestModel): Single<LstFeatureAdModel> {
        return api.postAdvancedSearch(itemObjectParameter)
    }
}
