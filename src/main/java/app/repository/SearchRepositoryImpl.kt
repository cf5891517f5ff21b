/*
 * Serves search: dealer search, trending searches and car lookup. Each forwards its request model
 * to one ConsumerApiService call and returns that Single unchanged.
 */
package app.repository

import app.api.SearchApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.FindCarModel
import com.prirevel.consumerapp.domain.model.PostSearchDealerResponseModel
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.TrendingSearchRequestModel
import io.reactivex.Single

class SearchRepositoryImpl(
    private val api: ConsumerApiService
) : SearchApi {
    /**
     * The dealer search request is answered by getKeywordSuggestions and yields
     * PostSearchDealerResponseModel; nothing is filtered or mapped here.
     */
    override fun searchDealers(itemObjectParamtr: PostDealerSearchRequestModel): Single<PostSearchDealerResponseModel> {
        return api.getKeywordSuggestions(itemObjectParamtr)
    }

    override fun getTrendingSearches(itemObject: TrendingSearchRequestModel): Single<TrendingSearchResponseModel> {
        return api.getTrendingSearch(itemObject)
    }

    /**
     * FindCarRequest is passed through, and FindCarModel is returned as the service produces it.
     */
    override fun findCar(itemObject: FindCarRequest): Single<FindCarModel> {
        return api.findCar(itemObject)
    }
}
