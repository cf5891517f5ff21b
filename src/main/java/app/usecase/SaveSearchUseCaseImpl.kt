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
 * Wraps SaveSearchApi calls. Every method follows one pattern: success goes to onResponse as
 * SuccessResponse, and failures as ErrorResponse.
 */
class SaveSearchUseCaseImpl(itemRepositery: SaveSearchApi) : SaveSearchUseCase {

    private val saveSearchRepository = itemRepositery

    /**
     * Deletes a saved search. No callback is made if the failure message is null, or if an HTTP
     * failure carries no error body.
     */
    override fun deleteSaveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DeleteSaveSearchResponseModel>) -> Unit,
        itemObject: DeleteSaveSearchRequestModel
    ): Disposable {

        // The chain's handle is passed to the caller's container, and that same container is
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
                    // HTTP failures are reported only when an error body is present
                    onError.message?.let {
                        if (onError is HttpException) {
                            // The error body is only tested for presence. Its content is not read,
                            // and the model uses the exception's status code and message.
                            onError.response()?.errorBody()?.let {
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
                            // network. The message is non-null inside the enclosing check.
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message!!,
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

        // The caller's own container comes back, not a new one.
        return compositeDisposable

    }

    /**
     * Fetches saved searches with the same success and error mapping as deleteSaveSearch,
     * including the cases where no callback fires.
     */
    override fun getSaveSearch(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SaveSearchResonseOneModel>) -> Unit,
        itemObject: GetSaveSearchRequestModel
    ): Disposable {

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
                    // HTTP failures are reported only when an error body is present
                    onError.message?.let {
                        if (onError is HttpException) {
                            // With no error body, the HTTP failure is swallowed and the caller
                            // hears nothing.
                            onError.response()?.errorBody()?.let {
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
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message!!,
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

        return compositeDisposable

    }

    /**
     * Changes the notify setting of a saved search. The error mapping is identical to the other
     * methods here.
     */
    override fun changeSaveSearchNotify(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChangeSaveSearchNotifyResponse>) -> Unit,
        itemObject: ChangeSaveSearchNotifiyRequest
    ): Disposable {

        // Same chain and container handling as deleteSaveSearch. Only the API call and the
        // response type differ.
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
                    // HTTP failures are reported only when an error body is present
                    onError.message?.let {
                        if (onError is HttpException) {
                            // BAD_RESPONSE is sent only when the error body exists. Otherwise the
                            // failure is dropped.
                            onError.response()?.errorBody()?.let {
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
                            // The fixed code 12004 with NO_CONNECTION covers every non-HTTP
                            // failure, whatever its cause.
                            onResponse(
                                    ErrorResponse(
                                            ErrorModel(
                                                    onError.message!!,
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

        return compositeDisposable

    }


}
