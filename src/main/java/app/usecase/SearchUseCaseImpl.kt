/*
 * Sends dealer searches and trending-search requests through SearchApi and reports each outcome to
 * a callback as a UseCaseResponse. Both methods build the same chain: subscribe on the IO
 * scheduler, observe on the Android main thread, wrap a value in SuccessResponse and sort a
 * failure into an ErrorModel. Each subscription goes into the caller's CompositeDisposable and is
 * also returned, so the caller can clear all requests together or end just one. The two error
 * handlers differ only when a throwable has a null message.
 */
package app.usecase

import app.api.SearchApi
import com.prirevel.consumerapp.domain.model.PostSearchDealerResponseModel
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import com.prirevel.consumerapp.domain.model.parameters.PostDealerSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.TrendingSearchRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

/**
 * Both searches share one error mapping. HTTP errors carry the server code as BAD_RESPONSE, other
 * errors become NO_CONNECTION with code 12004.
 */
class SearchUseCaseImpl(private val getAllModelRepositery: SearchApi):DealerSearchUseCase {


    /**
     * Subscribes on IO and delivers on the main thread. The value returned is this subscription,
     * which the composite also holds, so disposing it ends only this request.
     */
    override fun postDealerSearch(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<PostSearchDealerResponseModel>) -> Unit, itemObject: PostDealerSearchRequestModel): Disposable {


        // Work starts at subscribe. subscribeOn keeps searchDealers off the caller's thread, and
        // observeOn moves both callbacks to the main thread, so onResponse may touch the UI.
        val disposable = getAllModelRepositery.searchDealers(itemObject).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse.invoke(SuccessResponse(it))
            }, {
                // A throwable with a null message is reported using its description.
                if (it.message != null) {
                    if (it is HttpException)
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    it.message(),
                                    it.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    else
                        onResponse.invoke(
                            ErrorResponse(ErrorModel(it.message!!, 12004, ErrorStatus.NO_CONNECTION))
                        )
                } else {
                    // In this branch an HttpException still keeps its status code as BAD_RESPONSE.
                    // Only a non-HTTP error falls back to toString() with code 12004.
                    if (it is HttpException)
                        onResponse.invoke(
                            ErrorResponse(ErrorModel(it.message(), it.code(), ErrorStatus.BAD_RESPONSE))
                        )
                    else
                        onResponse.invoke(
                            ErrorResponse(ErrorModel(it.toString(), 12004, ErrorStatus.NO_CONNECTION))
                        )
                }
            })

        // If the composite is already disposed, add disposes this subscription immediately and
        // onResponse is not called afterwards.
        compositeDisposable.add(disposable)
        return disposable
    }

    override fun trendingSearch(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<TrendingSearchResponseModel>) -> Unit, itemObject: TrendingSearchRequestModel): Disposable {


        val disposable = getAllModelRepositery.getTrendingSearches(itemObject).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse.invoke(SuccessResponse(it))
            }, {
                // Unlike postDealerSearch, a throwable with a null message goes to NO_CONNECTION
                // with code 12004 even when it is an HttpException.
                if (it.message != null) {
                    // For example, a 500 from the server becomes ErrorModel(status text from
                    // message(), 500, BAD_RESPONSE).
                    if (it is HttpException)
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    it.message(),
                                    it.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    else
                        onResponse.invoke(
                            ErrorResponse(ErrorModel(it.message!!, 12004, ErrorStatus.NO_CONNECTION))
                        )
                } else onResponse.invoke(ErrorResponse(ErrorModel(it.toString(), 12004, ErrorStatus.NO_CONNECTION)))
            })

        // Adding the subscription after subscribe lets the composite cancel this request together
        // with the caller's other subscriptions.
        compositeDisposable.add(disposable)
        return disposable
    }


}
