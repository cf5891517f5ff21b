/*
 * Runs three saved-search requests against a SaveSearchApi and turns each outcome into a
 * UseCaseResponse for the caller's callback. Every method follows one path: the repository call is
 * subscribed on the Rx IO scheduler and observed on the Android main thread, and a success is
 * wrapped in SuccessResponse while a failure becomes an ErrorResponse carrying an ErrorModel. The
 * subscription handle is stored in the caller's CompositeDisposable and also returned, so the
 * caller controls cancellation either in bulk or per request. Beyond the injected repository the
 * class keeps no state, so the operations need no particular call order.
 */
package app.usecase

import app.api.SaveSearchApi
import com.prirevel.consumerapp.domain.model.ChangeSaveSearchNotifyResponse
import com.prirevel.consumerapp.domain.model.DeleteSaveSearchResponseModel
import com.prirevel.consumerapp.domain.model.SaveSearchResonseOneModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeSaveSearchNotifiyRequest
import com.prirevel.consumerapp.domain.model.parameters.DeleteSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetSaveSearchRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Each call builds its own independent chain, and no mutable state is shared between calls or
 * between the three operations.
 */
class SaveSearchUseCaseImpl(itemRepositery: SaveSearchApi) : SaveSearchUseCase {

    /**
     * This is the only field, and every operation hands its request straight to this SaveSearchApi
     * instance.
     */
    private val saveSearchRepository = itemRepositery

    /**
     * Deletes a saved search. Every failure is reported to onResponse as an ErrorResponse.
     */
    override fun deleteSaveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DeleteSaveSearchResponseModel>) -> Unit,
        itemObject: DeleteSaveSearchRequestModel
    ): Disposable {

        // The chain's handle is passed to the caller's container, and that same handle is
        // returned.
        val disposable = saveSearchRepository.deleteSaveSearch(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { responseObject ->
                    onResponse(
                        SuccessResponse(responseObject)
                    )
                },
                { onError ->
                    // HTTP failures are reported as BAD_RESPONSE, others as NO_CONNECTION
                    run {
                        // Retrofit raises HttpException when the server answers with a non-2xx
                        // status, so this branch means a reply arrived. For example, a 404 becomes
                        // ErrorModel with the status text, 404 and BAD_RESPONSE.
                        if (onError is HttpException) {
                            // The error body is not read, and the model uses the exception's
                            // status code and message.
                            run {
                                // observeOn places this call on the main thread, so the callback
                                // may update UI state directly.
                                onResponse(
                                        ErrorResponse(
                                                ErrorModel(
                                                        onError.message(),
                                                        onError.code(),
                                                        ErrorStatus.BAD_RESPONSE
                                                )
                                        )
                                )
                            }

                        } else {
                            // Every failure that is not an HttpException is classed as
                            // NO_CONNECTION with code 12004, including failures unrelated to the
                            // network. A null message falls back to the exception's text.
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message ?: onError.toString(),
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                            )
                                    )
                            )

                        }
                    }

                }
            )

        compositeDisposable.add(disposable)

        // The chain's own handle comes back, not the caller's container.
        return disposable

    }

    /**
     * Fetches saved searches with the same success and error mapping as deleteSaveSearch.
     */
    override fun getSaveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SaveSearchResonseOneModel>) -> Unit,
        itemObject: GetSaveSearchRequestModel
    ): Disposable {

        // subscribe starts the request at once on the IO scheduler, before the handle has been
        // added to the container below.
        val disposable = saveSearchRepository.getSaveSearch(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { responseObject ->
                    onResponse(
                        SuccessResponse(responseObject)
                    )
                },
                { onError ->
                    // HTTP failures are reported as BAD_RESPONSE, others as NO_CONNECTION
                    run {
                        // The smart cast after this type test is what gives access to message()
                        // and code().
                        if (onError is HttpException) {
                            // The HTTP failure is reported whether or not an error body exists.
                            run {
                                // code() is the numeric HTTP status, so a 500 reply reaches the
                                // callback as ErrorModel with the status text, 500 and
                                // BAD_RESPONSE.
                                onResponse(
                                        ErrorResponse(
                                                ErrorModel(
                                                        onError.message(),
                                                        onError.code(),
                                                        ErrorStatus.BAD_RESPONSE
                                                )
                                        )
                                )
                            }

                        } else {
                            // An exception whose message is "timeout" gives ErrorModel("timeout",
                            // 12004, NO_CONNECTION). One with a null message gives its toString(),
                            // which for a plain exception is its class name.
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message ?: onError.toString(),
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                            )
                                    )
                            )

                        }
                    }

                }
            )

        // If the container has already been disposed, add disposes this handle at once and cancels
        // the request that was just started, so a later result is not delivered.
        compositeDisposable.add(disposable)

        // The single handle lets a caller cancel just this request without clearing the other
        // handles held in the container.
        return disposable

    }

    /**
     * Sends a ChangeSaveSearchNotifiyRequest and answers with ChangeSaveSearchNotifyResponse,
     * using the same scheduling, error mapping and handle ownership as the other two operations.
     */
    override fun changeSaveSearchNotify(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChangeSaveSearchNotifyResponse>) -> Unit,
        itemObject: ChangeSaveSearchNotifiyRequest
    ): Disposable {

        // itemObject goes to the API as given, because the class does no validation or
        // transformation of the request.
        val disposable = saveSearchRepository.changeSaveSearchNotify(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { responseObject ->
                    onResponse(
                        SuccessResponse(responseObject)
                    )
                },
                { onError ->
                    // HTTP failures are reported as BAD_RESPONSE, others as NO_CONNECTION
                    run {
                        // Only HttpException carries a status code, and every other Throwable
                        // takes the else branch.
                        if (onError is HttpException) {
                            // BAD_RESPONSE is sent whether or not the error body exists.
                            run {
                                // message() returns the HTTP reason phrase, which can be an empty
                                // string when the reply carries none, as in HTTP/2 responses.
                                onResponse(
                                        ErrorResponse(
                                                ErrorModel(
                                                        onError.message(),
                                                        onError.code(),
                                                        ErrorStatus.BAD_RESPONSE
                                                )
                                        )
                                )
                            }

                        } else {
                            // 12004 lies outside the HTTP status range of 100 to 599, so it cannot
                            // collide with a code from the BAD_RESPONSE branch.
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message ?: onError.toString(),
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                            )
                                    )
                            )

                        }
                    }

                }
            )

        // The request is already in flight here, and clearing the container later cancels it along
        // with every other handle stored there.
        compositeDisposable.add(disposable)

        // The caller receives the same handle the container holds, so disposing it through either
        // route cancels the same subscription.
        return disposable

    }


}
