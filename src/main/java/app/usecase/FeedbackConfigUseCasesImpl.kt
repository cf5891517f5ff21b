/*
 * Each of the four methods runs one UserApi call on the io scheduler and delivers the result on
 * the Android main thread. A success is wrapped in SuccessResponse. A failure is wrapped in an
 * ErrorResponse holding an ErrorModel, with BAD_RESPONSE for an HttpException and NO_CONNECTION
 * with code 12004 for any other failure. The only shared state is the injected UserApi. Each
 * subscription joins the caller's CompositeDisposable, so clearing that container stops any
 * callback still pending. Because onResponse always runs on the main thread, it may touch views or
 * LiveData directly.
 */
package app.usecase

import app.api.UserApi
import com.prirevel.consumerapp.domain.model.DeeplinkUTMResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UserConfigResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SendFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Implements FeedbackConfigUseCases over UserApi. All four methods share one pattern: start the
 * request and report the result only through onResponse.
 */
class FeedbackConfigUseCasesImpl(private val itemNotificationRepositery: UserApi) : FeedbackConfigUseCases {

    /**
     * The Disposable returned here is the same object added to compositeDisposable. Disposing
     * either one cancels the request and suppresses onResponse, so after that no success or error
     * callback arrives at all.
     */
    override fun sendFeedback(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SendFeedbackResponseModel>) -> Unit,
        itemObject: SendFeedbackRequestModel
    ): Disposable {

        // The subscription is kept so it can be handed to compositeDisposable below, tying the
        // request's lifetime to the caller's container.
        val disposable = itemNotificationRepositery.sendFeedback(
            itemObject
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onResponse(SuccessResponse(response))
                },
                { exception ->
                    run {
                        // Every failure reaches onResponse, including one whose message is null,
                        // so the caller always gets a callback.
                        if (exception is HttpException) {
                            // HTTP failures keep the values from exception.message() and exception.code()
                            // as error text and code, tagged BAD_RESPONSE.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message(),
                                        code = exception.code(),
                                        errorStatus = ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // Every other failure is reported as NO_CONNECTION with the fixed code
                            // 12004, whatever its real cause. When message is null, the exception's
                            // string form is used as the text.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message ?: exception.toString(),
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                }
            )
        // Registration happens after subscribe has already started the request.
        compositeDisposable.add(disposable)
        // Returns the new subscription, not the container that was passed in, so callers can
        // dispose this one request without clearing the container, which also holds it.
        return disposable
    }

    /**
     * The request is only a BaseRequest, unlike sendFeedback's SendFeedbackRequestModel, yet
     * onResponse has the same type as sendFeedback's callback, so one handler can serve both.
     */
    override fun submitFeedbackBase(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SendFeedbackResponseModel>) -> Unit,
        itemObject: BaseRequest
    ): Disposable {

        // Calls getFeedbackForm while reporting a SendFeedbackResponseModel. Error handling
        // matches sendFeedback: HTTP failures become BAD_RESPONSE, others become
        // NO_CONNECTION with 12004.
        val disposable = itemNotificationRepositery.getFeedbackForm(
            itemObject
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onResponse(SuccessResponse(response))
                },
                { exception ->
                    run {
                        // The type test picks which message to use. HttpException.message() is
                        // Retrofit's HTTP status message, not Throwable.message, and code() is the
                        // HTTP status. For example, a 500 reply becomes ErrorModel(status message,
                        // 500, BAD_RESPONSE).
                        if (exception is HttpException) {
                            // The error body of the HTTP reply is not read here. Only the status
                            // code and status message reach the caller.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message(),
                                        code = exception.code(),
                                        errorStatus = ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // A timeout with message "timeout" becomes ErrorModel("timeout",
                            // 12004, NO_CONNECTION). A NullPointerException with no message
                            // becomes ErrorModel("java.lang.NullPointerException", 12004,
                            // NO_CONNECTION), because Throwable.toString falls back to the class
                            // name.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message ?: exception.toString(),
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                }
            )

        // If the container was already disposed rather than cleared, add disposes this
        // subscription at once. The request has already been started by subscribe, but its result
        // never reaches onResponse.
        compositeDisposable.add(disposable)
        // Callers that keep this value can cancel a single request while the container's other
        // subscriptions go on running.
        return disposable
    }

    /**
     * The DeeplinkUTMRequestModel is passed to UserApi.getDeeplinkUtm unchanged, and the
     * DeeplinkUTMResponseModel comes back as a SuccessResponse.
     */
    override fun getDeeplinkUtm(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DeeplinkUTMResponseModel>) -> Unit,
        itemObject: DeeplinkUTMRequestModel
    ): Disposable {

        // Same error mapping as sendFeedback, including failures whose message is null.
        val disposable = itemNotificationRepositery.getDeeplinkUtm(
            itemObject
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onResponse(SuccessResponse(response))
                },
                { exception ->
                    run {
                        // An HTTP error here, such as a 400 for a rejected request, becomes
                        // ErrorModel(status message, 400, BAD_RESPONSE), the same as in the other
                        // three methods.
                        if (exception is HttpException) {
                            // The callback is typed for DeeplinkUTMResponseModel, so callers tell
                            // success from failure by checking whether the UseCaseResponse is a
                            // SuccessResponse or an ErrorResponse.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message(),
                                        code = exception.code(),
                                        errorStatus = ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // A network or parsing failure carries no HTTP status, so the fixed
                            // 12004 stands in as the code for every non-HTTP error.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message ?: exception.toString(),
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                }
            )

        // Registration order matches the other methods: the request is already in flight before
        // the container holds it.
        compositeDisposable.add(disposable)
        // The caller gets this request's own handle, separate from any other request in the
        // container.
        return disposable
    }

    /**
     * Takes a plain BaseRequest like submitFeedbackBase. The UserConfigResponseModel from
     * UserApi.getUserConfig is reported as a SuccessResponse on the main thread.
     */
    override fun getUserConfig(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<UserConfigResponseModel>) -> Unit,
        itemObject: BaseRequest
    ): Disposable {

        // Same error mapping as sendFeedback, including failures whose message is null.
        val disposable = itemNotificationRepositery.getUserConfig(
            itemObject
        )
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    onResponse(SuccessResponse(response))
                },
                { exception ->
                    run {
                        // The same HttpException test decides between BAD_RESPONSE with the real
                        // status and NO_CONNECTION with 12004.
                        if (exception is HttpException) {
                            // Status code and status message come straight from the HttpException,
                            // so a 401 arrives as code 401.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message(),
                                        code = exception.code(),
                                        errorStatus = ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // Any non-HTTP failure, with or without a message, still produces
                            // exactly one error callback.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        message = exception.message ?: exception.toString(),
                                        code = 12004,
                                        errorStatus = ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    }
                }
            )

        // A cleared container still accepts the subscription; only a disposed one cancels it
        // immediately.
        compositeDisposable.add(disposable)
        // Returning the subscription lets the caller cancel a config load that is no longer
        // needed.
        return disposable
    }

}
