/*
 * Adapts the reactive calls of a SellCarApi into callback calls for the sell-your-car flow. Each
 * request is subscribed on the IO scheduler, and its outcome is delivered on the Android main
 * thread as a UseCaseResponse. Failures fall into two kinds: HTTP responses with an error status,
 * and everything else. Both kinds become an ErrorResponse and never reach the caller as an
 * exception. The only state the class holds is the injected api, while the lifetime of each
 * request belongs to the CompositeDisposable the caller passes in, and the methods never call one
 * another, so they can be used in any order.
 */
package app.usecase

import app.api.SellCarApi
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.parameters.AbandonedSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.InspectionDatesRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PostSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ReleaseTimeSlotRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import com.prirevel.consumerapp.domain.model.sellCarModels.PostSYCResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Every method here follows one shape. It starts the matching SellCarApi request and hands a
 * SuccessResponse or an ErrorResponse to onResponse. It then adds the subscription to the caller's
 * container and returns that subscription. A change to the error mapping has to be repeated in all
 * six copies.
 */
class SellCarUseCaseImpl(getAllCarDetailsRepository: SellCarApi) :
    SellYourCarUseCases {
    /**
     * Holds the api handed to the constructor. Every method reads it and nothing reassigns it, so
     * one instance serves all requests.
     */
    private val repository: SellCarApi = getAllCarDetailsRepository

    /**
     * Loads car details for the given BaseRequest. For example, a reply with HTTP status 404
     * arrives as an HttpException and becomes ErrorModel(status text, 404, BAD_RESPONSE). A socket
     * timeout is not an HttpException, so it becomes an ErrorModel with the timeout's message,
     * code 12004 and NO_CONNECTION.
     */
    override fun getCarDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (useCaseResponse: UseCaseResponse<CarDetailsModel>) -> Unit,
        itemObject: BaseRequest
    ): Disposable {
        // A failure whose message is null is reported with the exception's text in its place, so
        // onResponse is called for every failure.
        val disposable = repository.getCarDetails(itemObject).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ t ->
                onResponse(SuccessResponse(t))
            }, { e ->
                (e.message ?: e.toString()).let { message ->
                    if (e is HttpException) {
                        // The HTTP branch takes its text from the response status via e.message()
                        // and its code from e.code(). The message derived above is therefore used
                        // only by the other branch.
                        onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                    } else {
                        // errors without an HTTP response are reported as a lost connection
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    message = message,
                                    code = 12004,
                                    errorStatus = ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                }

            })

        // Disposing or clearing the caller's container cancels a request still in flight, and
        // onResponse is then not called. If the container is already disposed, add disposes this
        // subscription at once.
        compositeDisposable.add(disposable)
        // The return value is this request's own subscription, not the shared container.
        return disposable
    }

    /**
     * Fetches the sell-your-car details for the BaseRequest and delivers them on the main thread,
     * wrapped in a SuccessResponse.
     */
    override fun getSellYourCarDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (useCaseResponse: UseCaseResponse<SellYourCarDetailsResponse>) -> Unit,
        itemObject: BaseRequest
    ): Disposable {
        // Same mapping as getCarDetails, and a failure with a null message again produces an
        // error callback.
        val disposable =
            repository.getSellYourCarDetails(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    onResponse(SuccessResponse(t))
                }, { e ->
                    (e.message ?: e.toString()).let { message ->
                        if (e is HttpException) {
                            // An error status keeps its real HTTP code, so callers can tell server
                            // replies apart from the fixed code used for other failures.
                            onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            // Any failure that is not an HttpException, whatever its cause, lands
                            // here with the fixed code 12004.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = message,
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }

                })
        // Added so the caller's container can cancel this request together with the container's
        // other subscriptions.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Submits the sell-your-car request model. The PostSYCResponse from the api is passed to
     * onResponse as received, only wrapped in a SuccessResponse.
     */
    override fun postSellYourCar(
        compositeDisposable: CompositeDisposable,
        onResponse: (useCaseResponse: UseCaseResponse<PostSYCResponse>) -> Unit,
        postSYCRequestModel: PostSYCRequestModel
    ): Disposable {
        // A failed submit whose exception has a null message still gives the caller an error
        // callback.
        val disposable =
            repository.postSellYourCar(postSYCRequestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    onResponse(SuccessResponse(t))
                }, { e ->
                    (e.message ?: e.toString()).let { message ->
                        if (e is HttpException) {
                            // A rejected submit reports the HTTP code from the response, together
                            // with BAD_RESPONSE.
                            onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = message,
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }

                })

        // Registered in the caller's container like the other requests, and returned as this
        // request's own subscription.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Asks for inspection dates for the request model. The success value is the api's list as
     * received, and an empty list is still delivered as a SuccessResponse.
     */
    override fun getInspectionDates(
        compositeDisposable: CompositeDisposable,
        onResponse: (useCaseResponse: UseCaseResponse<List<InspectionDate>>) -> Unit,
        itemObject: InspectionDatesRequestModel
    ): Disposable {
        // Threading matches the other methods: the work runs on the IO scheduler and callbacks run
        // on the main thread, so onResponse may update views directly.
        val disposable =
            repository.getInspectionDates(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    onResponse(SuccessResponse(t))
                }, { e ->
                    (e.message ?: e.toString()).let { message ->
                        if (e is HttpException) {
                            onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            // As in the other methods, an exception with a null message falls back
                            // to its toString text here.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = message,
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }

                })
        // Like the others, the subscription is stored in the caller's container and also returned,
        // so it can be disposed on its own.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Sends the release request for a time slot, built from the ReleaseTimeSlotRequestModel passed
     * in. Success yields a PostSuccessResponse.
     */
    override fun releaseTimeSlot(
        compositeDisposable: CompositeDisposable,
        onResponse: (useCaseResponse: UseCaseResponse<PostSuccessResponse>) -> Unit,
        postSYCRequestModel: ReleaseTimeSlotRequestModel
    ): Disposable {
        // Same error mapping as getCarDetails, including failures whose message is null.
        val disposable =
            repository.releaseTimeSlot(postSYCRequestModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    onResponse(SuccessResponse(t))
                }, { e ->
                    (e.message ?: e.toString()).let { message ->
                        if (e is HttpException) {
                            onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = message,
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }

                })
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Wraps the api's abandonSellCar call, whose name differs from this method's.
     */
    override fun abandonSellYourCar(
        compositeDisposable: CompositeDisposable,
        onResponse: (useCaseResponse: UseCaseResponse<PostSuccessResponse>) -> Unit,
        itemObject: AbandonedSYCRequestModel
    ): Disposable {
        val disposable =
            repository.abandonSellCar(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t ->
                    onResponse(SuccessResponse(t))
                }, { e ->
                    (e.message ?: e.toString()).let { message ->
                        if (e is HttpException) {
                            // HTTP failures here are mapped exactly as in the other five methods.
                            onResponse(ErrorResponse(ErrorModel(e.message(), e.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = message,
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }

                })
        // Registered only after subscribe has already started the request. If the container was
        // disposed earlier, the request has begun before add disposes it.
        compositeDisposable.add(disposable)
        // Disposing this handle cancels only the abandon request. The handle stays in the
        // container until the container itself is cleared.
        return disposable
    }
}
