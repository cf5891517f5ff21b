/*
 * Fetches the home list from HomeApi and passes the outcome to the caller's callback as a
 * UseCaseResponse. The request is subscribed on the io scheduler and observed on the Android main
 * thread, so onResponse runs on the main thread. A success becomes a SuccessResponse. An
 * HttpException becomes an ErrorResponse with the HTTP status and BAD_RESPONSE. Any other error is
 * reported as NO_CONNECTION.
 */
package app.usecase

import app.api.HomeApi
import com.prirevel.consumerapp.domain.model.HomeListResponseModel
import com.prirevel.consumerapp.domain.model.parameters.GetHomeLstResultRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class HomeListUseCaseImpl(private val getAllHomeRepositery: HomeApi) : HomeListUseCase {
    override fun getHomeList(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<HomeListResponseModel>) -> Unit, itemObject: GetHomeLstResultRequestModel): Disposable {

        val disposable = getAllHomeRepositery.getHomeList(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                onResponse(SuccessResponse(it))
            }, { e ->
                error@ (e.message ?: e.toString()).let {
                    // This check runs for every failure. A failure without a message is
                    // reported with its string form.
                    if (e is HttpException) {
                        // For an HttpException, the code is the HTTP status, for example 404. The
                        // message comes from the exception's message() rather than the throwable's
                        // own message.
                        onResponse(
                            ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE))
                        )
                    } else
                        // errors without an HTTP response are reported with code 12004
                        onResponse(
                            ErrorResponse(ErrorModel(it, 12004, ErrorStatus.NO_CONNECTION))
                        )

                }
            })
        // The subscription is added to the caller's container, so clearing that container also
        // cancels this request. If the container is already disposed, RxJava disposes the new
        // subscription at once.
        compositeDisposable.add(disposable)
        // Returns the subscription built above, not the container that was passed in.
        return disposable

    }


}
