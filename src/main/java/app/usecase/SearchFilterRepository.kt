package app.usecase

import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Implementations report results through onResponse, not through the return value.
 */
interface SearchFilterRepository {

    /**
     * Takes a GetFeatureAdsLstRequestModel, the same request type used for listing.
     */
    fun saveSearch(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<SaveSearchResponse>) -> Unit,
        request: GetFeatureAdsLstRequestModel
    ): c_2

    fun getFilterDetails(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<FilterResponse>) -> Unit,
        request: GetFilterDetailsRequestModel
    ): c_2
}
