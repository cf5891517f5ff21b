/*
 * Declares two filter calls: loading the filter details and saving a search. Each returns its own
 * response model in a Single.
 */
package app.api

import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import io.reactivex.Single

interface FilterApi {
    fun getFilterDetails(itemObject : GetFilterDetailsRequestModel): Single<FilterResponse>
    /**
     * Saving a search takes GetFeatureAdsLstRequestModel, the same request type that FeatureAdsApi
     * uses for its listing calls, so one filled-in request can feed both.
     */
    fun saveSearchFilter(itemObject : GetFeatureAdsLstRequestModel): Single<SaveSearchResponse>
}
