/*
 * Runs two FilterApi requests, save search and filter details, as RxJava subscriptions and turns
 * each outcome into a UseCaseResponse passed to the caller's callback. Each method subscribes at
 * once, adds the subscription to the given CompositeDisposable and also returns it, so the caller
 * can cancel one request alone or all of them by clearing the composite. Errors split into two
 * kinds: an HttpException gives BAD_RESPONSE with the HTTP status, and anything else gives
 * NO_CONNECTION with code 12004.
 */
package app.usecase

import app.api.FilterApi
import com.prirevel.consumerapp.domain.model.FilterResponse
import com.prirevel.consumerapp.domain.model.SaveSearchResponse
import com.prirevel.consumerapp.domain.model.parameters.GetFeatureAdsLstRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetFilterDetailsRequestModel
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
 * Implements FilterUseCase over FilterApi. Both calls run on the IO scheduler and report
 * to onResponse on the main thread.
 */
class FilterUseCaseImpl(private val getFilterRepository: FilterApi) : FilterUseCase {
    override fun saveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SaveSearchResponse>) -> Unit,
        itemObject: GetFeatureAdsLstRequestModel
    ): Disposable {

        // Subscribing here starts the request immediately, so the caller has nothing further to
        // call before the request begins.
        val disposable = getFilterRepository.saveSearchFilter(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(SuccessResponse(it))
            }, { error ->
                (error.message ?: error.toString()).let {
                    // Example: a 404 reply becomes ErrorModel(its status message, 404,
                    // BAD_RESPONSE), while a non-HTTP failure with message "timeout" becomes
                    // ErrorModel("timeout", 12004, NO_CONNECTION).
                    if (error is HttpException)
                        onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                    else onResponse(ErrorResponse(ErrorModel(it, 12004, ErrorStatus.NO_CONNECTION)))
                }
            })
        // If the composite was already disposed, RxJava disposes this subscription at once and
        // onResponse never runs.
        compositeDisposable.add(disposable)

        return disposable

    }

    override fun getFilterDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<FilterResponse>) -> Unit,
        itemObject: GetFilterDetailsRequestModel
    ): Disposable {

        // Same flow as saveSearch; only the request and response types differ.
        val disposable = getFilterRepository.getFilterDetails(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(SuccessResponse(it))
            }, { error ->
                (error.message ?: error.toString()).let {
                    // Same error mapping as saveSearch. An error without a message is reported
                    // by its description.
                    if (error is HttpException)
                        onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                    else onResponse(ErrorResponse(ErrorModel(it, 12004, ErrorStatus.NO_CONNECTION)))
                }
            })
        compositeDisposable.add(disposable)

        return disposable

    }
}
