/*
 * Runs ad-related requests through AdApi using one RxJava pattern. The request runs on the IO
 * scheduler, the result is observed on the Android main thread, and the outcome becomes a
 * UseCaseResponse passed to the caller's onResponse. Every subscription goes into the caller's
 * CompositeDisposable, so disposing that container cancels all pending requests started here.
 * Failures become ErrorResponse(ErrorModel(message, code, status)): HTTP failures keep the
 * server's status code, and other failures get the fixed code 12004. The status for non-HTTP
 * failures is BAD_RESPONSE in three methods and NO_CONNECTION in the other five.
 */
package app.usecase

import app.api.AdApi
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.OFinanceRequestDetailsResponse
import com.prirevel.consumerapp.domain.model.PostAdMessageResponse
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.PriceAlertResponseModel
import com.prirevel.consumerapp.domain.model.SubmitMakingOfferResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AdDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.ApplyForFinanceRequest
import com.prirevel.consumerapp.domain.model.parameters.CheckEligibilityFinanceRequest
import com.prirevel.consumerapp.domain.model.parameters.IncreamentAdRequest
import com.prirevel.consumerapp.domain.model.parameters.PostAdMessageRequest
import com.prirevel.consumerapp.domain.model.parameters.PriceAlertRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SubmitMakingOfferRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Each method starts one AdApi request, passes the chain to compositeDisposable.add, and reports the
 * outcome through onResponse as a UseCaseResponse. A failure whose message is null is reported
 * with its description, so every failure reaches onResponse.
 */
class AdActionUseCasesImpl(getAllCarDetailsRepository: AdApi) : AdActionUseCases {

    /**
     * Every method reads the API from this one field. The class keeps no other state, so
     * concurrent calls share nothing but this reference.
     */
    private val repository: AdApi = getAllCarDetailsRepository

    /**
     * Sends the offer and wraps the reply in SuccessResponse. A non-HTTP failure is labelled
     * BAD_RESPONSE, as in setPriceAlert and checkFinanceEligibility, and not NO_CONNECTION as in
     * the other methods.
     */
    override fun submitMakingOffer(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SubmitMakingOfferResponseModel>) -> Unit,
        itemObject: SubmitMakingOfferRequestModel
    ): Disposable {
        // subscribeOn moves the network call onto RxJava's IO scheduler so the calling thread is
        // not blocked. observeOn then delivers both the success and the error callbacks on the
        // Android main thread, so onResponse may touch views directly. Removing either step
        // changes which thread runs onResponse.
        val disposable =
            repository
                .submitMakingOffer(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // The emitted item is wrapped unchanged, with no check of its content, so
                    // reading the response is left to the caller.
                    onResponse.invoke(
                        SuccessResponse(it)
                    )
                }, { error ->
                    if (error.message != null) {
                        // The outer test on Throwable.message only chooses between the two
                        // fallback paths. For an HttpException the reported text comes from
                        // message(), the HTTP status message. For example, a 409 reply yields
                        // ErrorModel(<status message>, 409, BAD_RESPONSE).
                        if (error is HttpException) {
                            // An HttpException is reported whether or not response() and errorBody()
                            // give a non-null value, as in every other method here.
                            error.response()?.errorBody()?.let {
                                // let returns the Unit from invoke, which is non-null, so the
                                // elvis fallback after this block runs only when response() or
                                // errorBody() is null. Either way onResponse is called exactly
                                // once with the same ErrorModel, and the body itself is never
                                // read.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            error.message(),
                                            error.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } ?: onResponse.invoke(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            // Reached by any failure other than HttpException that has a non-null
                            // message, and message!! relies on that outer test. When message is
                            // null, the final else uses error.toString() instead. With Throwable's
                            // default toString that is just the class name, for example
                            // java.net.SocketTimeoutException.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.BAD_RESPONSE)))
                })
        // subscribe has already started the request by this point. If compositeDisposable was
        // disposed earlier, add disposes this subscription at once, so the request is cancelled
        // and onResponse is never called.
        compositeDisposable.add(disposable)
        // Returns the handle to this single request, not the container that was passed in, so
        // disposing the result cancels only this request. The handle is also kept in the container.
        return disposable
    }

    /**
     * onResponse is typed UseCaseResponse<Any> but only ever receives ErrorResponse here, because
     * the success block ignores the emitted item. A caller that waits for a callback on success
     * will wait forever.
     */
    override fun incrementAdViews(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<Any>) -> Unit,
        itemObject: IncreamentAdRequest
    ): Disposable {
        val disposable =
            repository
                .increaseAdViews(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({

                }, { error ->
                    if (error.message != null) {
                        // Unlike submitMakingOffer, the HTTP failure is reported without first
                        // checking response() and errorBody().
                        if (error is HttpException) {
                            // Reports the HTTP status code together with its status message. For
                            // instance, a 500 reply becomes ErrorModel(<status message>, 500,
                            // BAD_RESPONSE).
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message(),
                                        error.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // A non-HTTP failure with a message, such as an IOException when no
                            // reply arrives, is labelled NO_CONNECTION with code 12004.
                            // submitMakingOffer labels the same case BAD_RESPONSE.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // Registering the handle means that disposing the container also cancels this counter
        // call, along with the caller's other requests.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Uses the same request type as incrementAdViews but calls increaseChatCount. As in that method,
     * success is ignored and only failures reach onResponse.
     */
    override fun increaseChatCount(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<Any>) -> Unit,
        itemObject: IncreamentAdRequest
    ): Disposable {
        val disposable =
            repository
                .increaseChatCount(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({

                }, { error ->
                    if (error.message != null) {
                        // The mapping matches incrementAdViews exactly, including BAD_RESPONSE for
                        // HTTP failures and no errorBody() check.
                        if (error is HttpException) {
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message(),
                                        error.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // Fixed code 12004 with NO_CONNECTION. The null-message case at the
                            // end of this handler falls back to toString() with the same code and
                            // status.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // If the container is disposed before the reply arrives, the chain is cancelled and no
        // error callback follows. The caller then gets no signal at all for this request.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Sends the price alert request and delivers PriceAlertResponseModel on success. Failure
     * mapping follows submitMakingOffer, including BAD_RESPONSE for non-HTTP errors.
     */
    override fun setPriceAlert(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<PriceAlertResponseModel>) -> Unit,
        itemObject: PriceAlertRequestModel
    ): Disposable {
        // Uses the same IO-then-main-thread split as every method here, so onResponse never runs
        // on the IO thread.
        val disposable =
            repository
                .setPriceAlert(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // The response reaches the caller unchanged inside SuccessResponse.
                    onResponse.invoke(
                        SuccessResponse(it)
                    )
                }, { error ->
                    if (error.message != null) {
                        if (error is HttpException) {
                            // As in submitMakingOffer, an HttpException with a null value from
                            // response() or errorBody() is still reported.
                            error.response()?.errorBody()?.let {
                                // This call is identical to the elvis fallback below, so whether
                                // errorBody() exists changes nothing in the reported ErrorModel.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            error.message(),
                                            error.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } ?: onResponse.invoke(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            // BAD_RESPONSE here, not NO_CONNECTION, even for failures that are not
                            // HTTP replies. The code stays the fixed 12004.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.BAD_RESPONSE)))
                })
        compositeDisposable.add(disposable)
        return disposable
    }


    /**
     * Sends an eligibility check and hands OFinanceRequestDetailsResponse to onResponse. Its error
     * mapping has the same three-way split as setPriceAlert: HTTP failure, non-HTTP failure with a
     * message, and null message.
     */
    override fun checkFinanceEligibility(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<OFinanceRequestDetailsResponse>) -> Unit,
        itemObject: CheckEligibilityFinanceRequest
    ): Disposable {
        val disposable =
            repository
                .checkFinanceEligibility(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // The result is passed through without inspection, so reading its content is
                    // left to the caller.
                    onResponse.invoke(
                        SuccessResponse(it)
                    )
                }, { error ->
                    if (error.message != null) {
                        if (error is HttpException) {
                            // As in setPriceAlert, the HTTP failure is reported whether or not the
                            // response() and errorBody() values are non-null.
                            error.response()?.errorBody()?.let {
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            error.message(),
                                            error.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } ?: onResponse.invoke(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                        } else {
                            // Status BAD_RESPONSE with code 12004, matching setPriceAlert and
                            // submitMakingOffer.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.BAD_RESPONSE)))
                })
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Loads an ad's details and delivers AdDetailsModel. Unlike submitMakingOffer, setPriceAlert
     * and checkFinanceEligibility, it labels non-HTTP failures NO_CONNECTION.
     */
    override fun getAdDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<AdDetailsModel>) -> Unit,
        itemObject: AdDetailsRequest
    ): Disposable {
        val disposable =
            repository
                .getAdDetails(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    onResponse.invoke(
                        SuccessResponse(it)
                    )
                }, { error ->
                    if (error.message != null) {
                        // Every HttpException is reported here, whatever response() and errorBody()
                        // hold.
                        if (error is HttpException) {
                            // error.code() is the HTTP status, for example 404. It fills the same
                            // slot that non-HTTP failures fill with 12004.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message(),
                                        error.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // A caller that shows an offline message for NO_CONNECTION will show
                            // it for any non-HTTP failure here, including ones not caused by the
                            // network. Every such throwable lands in this branch or in the
                            // toString() fallback.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // Because the handle is kept in the container, disposing the container stops both the
        // details load and its callback.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Submits the finance application and delivers PostSuccessResponse. Failure mapping matches
     * getAdDetails: BAD_RESPONSE with the server code for HTTP failures, and NO_CONNECTION with
     * 12004 otherwise.
     */
    override fun applyForFinance(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<PostSuccessResponse>) -> Unit,
        itemObject: ApplyForFinanceRequest
    ): Disposable {
        val disposable =
            repository
                .applyForFinance(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    // Only a successful emission reaches this block. Every error goes to the
                    // second lambda instead.
                    onResponse.invoke(
                        SuccessResponse(it)
                    )
                }, { error ->
                    if (error.message != null) {
                        // An HTTP failure carries error.message() and error.code() into ErrorModel, in the
                        // same argument order as the non-HTTP branch's message and code.
                        if (error is HttpException) {
                            // The ErrorModel takes the HTTP status message first and the numeric
                            // status second, for example ErrorModel(<status message>, 422,
                            // BAD_RESPONSE) for a 422 reply.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message(),
                                        error.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // Fixed code 12004 with NO_CONNECTION, so the caller cannot tell which
                            // kind of non-HTTP throwable occurred except by the message text.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // Stored in the caller's container like every other request here, so one dispose call also
        // cancels a pending application callback.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Posts a message for an ad and returns PostAdMessageResponse through onResponse. Its error
     * handling repeats getAdDetails and applyForFinance line for line.
     */
    override fun postAdMessage(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<PostAdMessageResponse>) -> Unit,
        itemObject: PostAdMessageRequest
    ): Disposable {
        val disposable =
            repository
                .postAdMessage(itemObject)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({
                    onResponse.invoke(
                        SuccessResponse(it)
                    )
                }, { error ->
                    if (error.message != null) {
                        if (error is HttpException) {
                            // HTTP failures are reported at once, without the errorBody() check
                            // used in submitMakingOffer, and the outcome is the same.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message(),
                                        error.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else {
                            // NO_CONNECTION with 12004 for every non-HTTP failure whose message is
                            // non-null.
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        error.message!!,
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                        }
                    } else onResponse.invoke(ErrorResponse(ErrorModel(error.toString(), 12004, ErrorStatus.NO_CONNECTION)))
                })
        // Disposing the container drops the pending callback for a message post that is still
        // running. This stops only the client side, and the request may already have reached the
        // server.
        compositeDisposable.add(disposable)
        return disposable
    }


}
