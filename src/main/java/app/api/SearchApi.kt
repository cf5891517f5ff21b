package app.api

import com.prirevel.consumerapp.domain.model.FindCarModel
import com.prirevel.consumerapp.domain.model.PostSearchDealerResponseModel
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.TrendingSearchRequestModel
import io.reactivex.Single

/**
 * Three unrelated searches, each with its own request model and its own response model wrapped in
 * Single. None of these types is shared.
 */
interface SearchApi {
    fun searchDealers(itemObjectParamtr: PostDealerSearchRequestModel): Single<PostSearchDealerResponseModel>
    fun getTrendingSearches(itemObject: TrendingSearchRequestModel): Single<TrendingSearchResponseModel>
    fun findCar(itemObject: FindCarRequest): Single<FindCarModel>
}
