/*
 * Loads the dealers list from DealersApi for a GetDealersLstRequestModel. The call runs on the IO
 * scheduler, and the outcome arrives on the Android main thread as a UseCaseResponse. A failure is
 * mapped to an ErrorModel by checking first the throwable's message and then its type. The
 * subscription is registered in the caller's CompositeDisposable and also returned.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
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
import app.api.DealersApi

class GetAllDealersUseCaseImpl(private val getAllDealersRepositery: DealersApi) : DealersListUseCase {

    override fun getDealersList(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LstDealersModel>) -> Unit,
        itemObject: GetDealersLstRequestModel
    ): Disposable {
        // subscribeOn keeps the network call off the main thread; observeOn makes both callbacks
        // run on it.
        val disposable = getAllDealersRepositery.getDealers(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ model: LstDealersModel ->
                onResponse.invoke(SuccessResponse(model))
            },
                {
                    // A failure with a null message is reported as NO_CONNECTION with its description.
                    if (it.message != null) {
                        // An HTTP error such as 404 yields ErrorModel(status text, 404,
                        // BAD_RESPONSE); the response body is not read.
                        if (it is HttpException) {
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        it.message(), it.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // Any other failure that has a message, such as a timeout, becomes
                            // NO_CONNECTION with code 12004; the outer check has already seen a
                            // non-null message.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(it.message!!, 12004, ErrorStatus.NO_CONNECTION)
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(it.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // A container that is already disposed disposes this subscription at once, which cancels
        // the request before any callback.
        compositeDisposable.add(disposable)
        // Only this request's subscription is returned, so disposing it cancels just this request.
        return disposable
    }
}
