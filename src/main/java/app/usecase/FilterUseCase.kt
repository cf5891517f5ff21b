/*
 * Declares the filter operations of the use-case layer. Each method takes the caller's
 * CompositeDisposable, a callback typed by its response model, and a request model, and returns a
 * Disposable for cancelling that one call.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Implementations report results through onResponse, not through the return value.
 */
interface FilterUseCase {

    /**
     * Takes a GetFeatureAdsLstRequestModel, the same request type used for listing.
     */
    fun saveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SaveSearchResponse>) -> Unit,
        request: GetFeatureAdsLstRequestModel
    ): Disposable

    /**
     * Fetches filter details for a GetFilterDetailsRequestModel. The FilterResponse arrives
     * wrapped in a UseCaseResponse.
     */
    fun getFilterDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<FilterResponse>) -> Unit,
        request: GetFilterDetailsRequestModel
    ): Disposable
}
