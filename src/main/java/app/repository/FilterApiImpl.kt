/*
 * Loads filter options and saves a search by forwarding request models to ConsumerApiService and
 * returning its Singles unchanged.
 */
package app.repository

import app.api.FilterApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import io.reactivex.Single

class FilterApiImpl(
    private val api: ConsumerApiService
) : FilterApi {
    override fun getFilterDetails(itemObject: GetFilterDetailsRequestModel): Single<FilterResponse> {
        return api.getFilterDetails(itemObject)
    }

    /**
     * Saving takes the same GetFeatureAdsLstRequestModel used by the ad search, so a search can be
     * saved with the very model it was run with.
     */
    override fun saveSearchFilter(itemObject: GetFeatureAdsLstRequestModel): Single<SaveSearchResponse> {
        return api.saveSearch(itemObject)
    }
}
