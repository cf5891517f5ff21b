package app.api

import com.prirevel.consumerapp.domain.model.AddOrRemoveFeatureRespoinseModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModel
import com.prirevel.consumerapp.domain.model.LstFeatureAdModelFilter
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import uf.p_2

interface FeatureAdsApi {
    /**
     * The filter and plain feature-ad calls take the same GetFeatureAdsLstRequestModel but return
     * different list models.
     */
    fun getFeatureAdsFilter(itemObjectParameter: GetFeatureAdsLstRequestModel): p_2<LstFeatureAdModelFilter>
    fun addOrRemoveFavourite(itemObjectFavourite: AddOrRemoveFavouriteRequestModel): p_2<AddOrRemoveFeatureRespoinseModel>
    /**
     * FilterApi.saveSearchFilter also takes this request type.
     */
    fun getFeatureAds(itemObjectParameter: GetFeatureAdsLstRequestModel): p_2<LstFeatureAdModel>
}
