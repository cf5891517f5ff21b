/*
 * Declares two dealer search calls that share one contract: each takes the caller's
 * CompositeDisposable, a callback that receives a UseCaseResponse, and a request model, and
 * returns a Disposable for that single call.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.PostSearchDealerResponseModel
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.TrendingSearchRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface DealerSearchUseCase {
    /**
     * Typed for PostDealerSearchRequestModel in and PostSearchDealerResponseModel out.
     */
    fun postDealerSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<PostSearchDealerResponseModel>) -> Unit,
        itemObject: PostDealerSearchRequestModel
    ): Disposable

    /**
     * Same contract, typed for TrendingSearchRequestModel and TrendingSearchResponseModel.
     */
    fun trendingSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<TrendingSearchResponseModel>) -> Unit,
        itemObject: TrendingSearchRequestModel
    ): Disposable
}
