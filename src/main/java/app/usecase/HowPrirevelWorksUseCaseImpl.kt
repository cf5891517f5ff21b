/*
 * Fetches explanation content from HowItWorksApi and hands the result to the caller as a
 * UseCaseResponse. The request runs on the IO scheduler and the callback runs on the Android main
 * thread. Every failure is sorted into BAD_RESPONSE or NO_CONNECTION before it reaches the
 * callback. The subscription is kept in the caller's CompositeDisposable and is also returned.
 */
package app.usecase

import app.api.HowItWorksApi
import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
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

class HowPrirevelWorksUseCaseImpl(private val itemRepositery: HowItWorksApi) : HowPrirevelWorksUseCase {

    /**
     * Fetches on Schedulers.io() and delivers on the main thread. This fetch's own subscription
     * is returned and also kept in the composite, so disposing it ends just this fetch.
     */
    override fun fetchHowPrirevelWorks(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<HowPrirevelWorksSellBuyResponseModel>) -> Unit, itemObject: BaseRequest): Disposable {



        // This only builds the Rx chain, and nothing is sent until subscribe.
        // subscribeOn(Schedulers.io()) keeps the request off the caller's thread.
        val disposable = itemRepositery.getHowPrirevelWorks(itemObject).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onResponse.invoke(SuccessResponse(it))
            }, {
                // An error with a null message is reported as NO_CONNECTION, described by the throwable itself.
                if (it.message != null) {
                    // For an HttpException, message() is the HTTP status text and code() is the
                    // status, so a 404 arrives as ErrorModel(status text, 404, BAD_RESPONSE). Any
                    // other error gets the fixed code 12004.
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
                    onResponse.invoke(
                        ErrorResponse(ErrorModel(it.toString(), 12004, ErrorStatus.NO_CONNECTION))
                    )
                }
            })

        // If the composite has already been disposed, add disposes this subscription at once, so a
        // late result never reaches onResponse.
        compositeDisposable.add(disposable)
        return disposable
    }


}
