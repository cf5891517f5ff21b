package app.api

import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import uf.p_2

interface FilterApi {
    fun getFilterDetails(itemObject : GetFilterDetailsRequestModel): p_2<FilterResponse>
    /**
     * Saving a search takes GetFeatureAdsLstRequestModel, the same request FeatureAdsApi uses to
     * fetch ads.
     */
    fun saveSearchFilter(itemObject : GetFeatureAdsLstRequestModel): p_2<SaveSearchResponse>
}
