package app.api

import com.prirevel.consumerapp.domain.model.FindCarModel
import com.prirevel.consumerapp.domain.model.PostSearchDealerResponseModel
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.TrendingSearchRequestModel
import uf.p_2

/**
 * Three unrelated searches, each with its own request model and its own response model wrapped in
 * p_2. None of these types is shared.
 */
interface SearchApi {
    fun searchDealers(itemObjectParamtr: PostDealerSearchRequestModel): p_2<PostSearchDealerResponseModel>
    fun getTrendingSearches(itemObject: TrendingSearchRequestModel): p_2<TrendingSearchResponseModel>
    fun findCar(itemObject: FindCarRequest): p_2<FindCarModel>
}
