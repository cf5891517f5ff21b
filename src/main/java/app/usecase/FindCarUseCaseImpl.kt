/*
 * Sends a find-car search through SearchApi on the IO scheduler and delivers the result on the
 * Android main thread as a UseCaseResponse. The subscription is added to the caller's
 * CompositeDisposable and also returned. Clearing the composite or disposing the returned value
 * cancels the search and suppresses the callback.
 */
package app.usecase

import app.api.SearchApi
import com.prirevel.consumerapp.domain.model.FindCarModel
import com.prirevel.consumerapp.domain.model.parameters.FindCarRequest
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

class FindCarUseCaseImpl (private val itemRepositery: SearchApi) : FindCarUseCase{
    override fun findCar(
        compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<FindCarModel>) -> Unit,
        itemObject: FindCarRequest
    ): Disposable {
        // The request starts as soon as subscribe runs, before this method returns.
        val disposable = itemRepositery.findCar(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A success wraps the SearchApi result unchanged in a SuccessResponse.
                onResponse(SuccessResponse(it))
            }, { error ->
                (error.message ?: error.toString()).let {
                    // HTTP errors map to BAD_RESPONSE with the HTTP status
                    // message and code. Any other error maps to NO_CONNECTION with code 12004.
                    // Errors without a message are reported by their description.
                    if (error is HttpException) {
                        (error.response()?.errorBody())?.let { errorBody ->
                            onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                        } ?: onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                    } else onResponse(ErrorResponse(ErrorModel(it, 12004, ErrorStatus.NO_CONNECTION)))
                }
            })
        // Added before returning so that a caller who keeps only the composite can still cancel
        // the search. Adding to an already disposed composite disposes this subscription
        // immediately.
        compositeDisposable.add(disposable)

        return disposable
    }


}
