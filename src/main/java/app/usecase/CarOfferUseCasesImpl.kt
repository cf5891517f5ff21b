/*
 * Turns each MyCarApi request into a callback: the repository's Single is subscribed on the IO
 * scheduler, its one outcome is delivered on the Android main thread, and onResponse receives
 * either a SuccessResponse holding the reply or an ErrorResponse holding an ErrorModel. Within
 * this class BAD_RESPONSE always travels with the HTTP status of the failed reply and
 * NO_CONNECTION always with the fixed code 12004, so callers can branch on either field. Every
 * subscription is both stored in the caller's CompositeDisposable and returned, which leaves its
 * lifetime with the caller. The methods share only the repository and can be called in any order
 * or at the same time.
 */
package app.usecase

import app.api.MyCarApi
import com.prirevel.consumerapp.domain.model.AcceptPriceResponseModel
import com.prirevel.consumerapp.domain.model.CancellationResonsResponseModel
import com.prirevel.consumerapp.domain.model.CarViewingResponseModel
import com.prirevel.consumerapp.domain.model.GetMyCarResponseModel
import com.prirevel.consumerapp.domain.model.MyCarDetailseResponseModel
import com.prirevel.consumerapp.domain.model.RejectPriceResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UpdatePriceResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AcceptPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.CarViewingRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotifyMeRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RejectPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SYCFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePriceRequestModel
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
 * Adapts each MyCarApi call to a CarOfferUseCases method. The call runs off the main thread, and
 * onResponse gets the result wrapped in SuccessResponse or the failure mapped to an ErrorResponse.
 * Every method repeats the same chain as getCancellationReasons, so a change to threading or error
 * mapping has to be made in each one.
 */
class CarOfferUseCasesImpl(itemRepositery: MyCarApi) : CarOfferUseCases {

    /**
     * Set once from the constructor and never reassigned, it is the only state the class holds.
     * Each of the ten methods calls it once per invocation, so two calls of the same method start
     * two independent requests.
     */
    private val repository: MyCarApi = itemRepositery


    /**
     * Loads the cancellation reasons for a BaseRequest and reports the outcome through onResponse.
     */
    override fun getCancellationReasons(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<CancellationResonsResponseModel>) -> Unit,
        baseRequest: BaseRequest
    ): Disposable {


        // subscribeOn runs the request on the IO scheduler. observeOn delivers both the success
        // and the error callback on the Android main thread, so onResponse may touch views.
        val disposable =
            repository.getCancellationReasons(baseRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cancellationReasons: CancellationResonsResponseModel ->

                    onResponse.invoke(SuccessResponse(cancellationReasons))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // The whole mapping sits inside let, with toString() standing in for a
                            // null message, so every failure reaches onResponse. An HttpException is treated
                            // as a server reply. Any other throwable, whatever its type, goes to
                            // the else branch and is reported as NO_CONNECTION with the fixed code
                            // 12004.
                            if (throwable is HttpException) {
                                // An HTTP failure whose response has no error body is reported the
                                // same way, so every HTTP failure reaches the
                                // caller.
                                // This takes Retrofit's message(), the HTTP reason phrase, and
                                // code(), the status, rather than the throwable's own message.
                                // A 404 Not Found gives ErrorModel("Not Found", 404,
                                // BAD_RESPONSE).
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // Adding the subscription to the caller's container lets the caller cancel this request
        // together with its other work. Once it is disposed, neither callback runs.
        compositeDisposable.add(disposable)
        // This one subscription is returned, so disposing it cancels only this request. All
        // methods below do the same.
        return disposable

    }


    /**
     * Confirms a viewing through MyCarApi.confirmCarViewing. cancelCarViewing below takes the same
     * request type.
     */
    override fun confirmCarViewing(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<CarViewingResponseModel>) -> Unit,
        itemObject: CarViewingRequestModel
    ): Disposable {


        // Threading, error mapping and registration are the same as in getCancellationReasons.
        val disposable =
            repository.confirmCarViewing(
                itemObject
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ carViewingResponseModel: CarViewingResponseModel ->

                    onResponse.invoke(SuccessResponse(carViewingResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // The message-or-toString value is built for every failure, but this
                            // branch never reads it. An HTTP failure takes its text from message()
                            // instead, so the throwable's own message, which Retrofit formats like
                            // "HTTP 409 Conflict", is dropped in favour of "Conflict".
                            if (throwable is HttpException) {
                                // Only the reason phrase and the status reach the caller, and the
                                // error body is never read here, so any explanation the server
                                // puts in it is not passed on. Over HTTP/2, where OkHttp reports
                                // an empty reason phrase, a 409 arrives as ErrorModel("", 409,
                                // BAD_RESPONSE).
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // If the caller's container has already been disposed, add disposes this subscription at
        // once and returns false, so the request is cancelled and onResponse never runs. A
        // container that was only cleared still accepts it.
        compositeDisposable.add(disposable)
        // Disposing the returned handle does not remove it from the container; the dead entry
        // stays there until the container is cleared or disposed.
        return disposable
    }

    /**
     * Sends the price acceptance and passes the AcceptPriceResponseModel on as a SuccessResponse.
     * Failures map as in getCancellationReasons.
     */
    override fun acceptPrice(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<AcceptPriceResponseModel>) -> Unit,
        itemObject: AcceptPriceRequestModel
    ): Disposable {

        // The request starts inside subscribe on this statement, before the add below, so work may
        // already be running on the IO scheduler by the time the disposable is registered.
        val disposable =
            repository.acceptPrice(
                itemObject
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ acceptPriceResponseModel: AcceptPriceResponseModel ->

                    onResponse.invoke(SuccessResponse(acceptPriceResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // A non-HTTP failure whose message is "timeout" skips this branch and
                            // becomes ErrorModel("timeout", 12004, NO_CONNECTION). HTTP statuses
                            // have three digits, so 12004 can never be mistaken for a status from
                            // this branch.
                            if (throwable is HttpException) {
                                // No AcceptPriceResponseModel exists on this path, so a caller has
                                // to tell ErrorResponse from SuccessResponse before it reads any
                                // price data.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // Nothing here ignores a second call while one is pending. Accepting twice in quick
        // succession registers two subscriptions, and onResponse is called once for each.
        compositeDisposable.add(disposable)
        // Disposing this handle before the reply arrives cancels only this acceptance; other
        // requests in the same container carry on and still report.
        return disposable
    }

    /**
     * Sends the price rejection. An HTTP error without a body, or a throwable with a null message,
     * is still reported to the caller.
     */
    override fun rejectPrice(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<RejectPriceResponseModel>) -> Unit,
        itemObject: RejectPriceRequestModel
    ): Disposable {

        // Mirrors acceptPrice with a different repository method and response type. If an
        // acceptance and a rejection are in flight together, their callbacks arrive in whichever
        // order the replies come back.
        val disposable =
            repository.rejectPrice(
                itemObject
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rejectPriceResponseModel: RejectPriceResponseModel ->

                    onResponse.invoke(SuccessResponse(rejectPriceResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // Only failures delivered as Retrofit's HttpException take this
                            // branch. A reply the repository emits as a value goes to the success
                            // callback above, whatever its body says about the rejection.
                            if (throwable is HttpException) {
                                // For example, a 401 reply with the reason phrase "Unauthorized"
                                // becomes ErrorModel("Unauthorized", 401, BAD_RESPONSE).
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // Registering after the Single has already finished does no harm: the disposable is simply
        // stored, and disposing it later has no effect on a completed request.
        compositeDisposable.add(disposable)
        // Callers that ignore this return value can still cancel the request through the
        // container.
        return disposable
    }

    /**
     * Posts the sell-car feedback through MyCarApi.sendSellCarFeedback. Results are delivered on
     * the main thread and the request is registered in the caller's container.
     */
    override fun sendFeedback(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SendFeedbackResponseModel>) -> Unit,
        itemObject: SYCFeedbackRequestModel
    ): Disposable {

        // The use-case name sendFeedback maps to the repository's sendSellCarFeedback with an
        // SYCFeedbackRequestModel. This is not the same endpoint as UserApiImpl.sendFeedback,
        // which goes to postReview.
        val disposable =
            repository.sendSellCarFeedback(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sendFeedbackResponseModel: SendFeedbackResponseModel ->

                    onResponse.invoke(SuccessResponse(sendFeedbackResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // When the throwable's message is null, the text that reaches the else
                            // branch comes from toString. That text is then just the class name,
                            // such as "java.io.IOException", and never an empty string.
                            if (throwable is HttpException) {
                                // If onResponse itself throws here, RxJava does not call this
                                // lambda again; the exception goes to the RxJavaPlugins global
                                // error handler instead.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // The add happens once per call, and the container is never cleared here, so the caller
        // decides when all feedback requests are dropped.
        compositeDisposable.add(disposable)
        // The container holds this same object, so disposing either reference cancels this one
        // feedback request.
        return disposable
    }

    /**
     * Lists the user's cars through MyCarApi.getMyCars. A non-HTTP failure is reported as
     * NO_CONNECTION with code 12004, whatever its cause.
     */
    override fun getMyCar(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<GetMyCarResponseModel>) -> Unit,
        itemObject: GetMyCarRequestModel
    ): Disposable {

        // Although the method is named getMyCar, it is backed by repository.getMyCars, and the
        // whole reply arrives as one GetMyCarResponseModel in a single callback.
        val disposable =
            repository.getMyCars(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ myCarResponseModel: GetMyCarResponseModel ->

                    onResponse.invoke(SuccessResponse(myCarResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // A success callback that throws does not come here. RxJava sends
                            // exceptions thrown by onResponse on the success path to the global
                            // error handler, not to this lambda.
                            if (throwable is HttpException) {
                                // List loads report failures the same way as the single-item
                                // calls, so a 500 during getMyCar shows up as code 500 with
                                // BAD_RESPONSE and no list at all.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // The caller's container keeps this subscription until the container is cleared, even
        // after the list has arrived.
        compositeDisposable.add(disposable)
        // Nothing here cancels an earlier list load, so a refresh that should replace one has to
        // dispose the previous handle itself.
        return disposable
    }

    /**
     * Cancels a viewing through MyCarApi.cancelCarViewing. It shares CarViewingRequestModel and
     * CarViewingResponseModel with confirmCarViewing above, but calls a different endpoint.
     */
    override fun cancelCarViewing(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<CarViewingResponseModel>) -> Unit,
        itemObject: CarViewingRequestModel
    ): Disposable {

        // Uses the same request and response types as confirmCarViewing, so only the repository
        // method chosen on this line tells the two apart. Swapping them would still compile.
        val disposable =
            repository.cancelCarViewing(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ carViewingResponseModel: CarViewingResponseModel ->

                    onResponse.invoke(SuccessResponse(carViewingResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // The status is kept when the cancellation fails at the server. A
                            // caller can therefore tell a 404 reply from a dropped connection,
                            // which carries 12004.
                            if (throwable is HttpException) {
                                // The ErrorModel carries no request data. A caller handling
                                // several cancellations has to keep its own link from each
                                // Disposable or callback to the viewing it concerns.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // The add comes after subscribe, as in every method here, because the disposable only
        // exists once subscribe returns.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Sends the updated price. The caller sees BAD_RESPONSE with the HTTP status whether or not
     * the error response carries a body.
     */
    override fun updatePrice(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<UpdatePriceResponseModel>) -> Unit,
        itemObject: UpdatePriceRequestModel
    ): Disposable {

        // The update is sent once and nothing here retries it, so a timeout reaches onResponse as
        // NO_CONNECTION.
        val disposable =
            repository.updatePrice(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ updatePriceResponseModel: UpdatePriceResponseModel ->

                    onResponse.invoke(SuccessResponse(updatePriceResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // Any Throwable that is not an HttpException reaches the else branch
                            // as NO_CONNECTION. That includes errors raised inside the Single
                            // chain that have nothing to do with the network.
                            if (throwable is HttpException) {
                                // Status codes pass through unchanged, so a 422 arrives as code
                                // 422. The caller gets no field-level detail because the body is
                                // not read.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // The subscription is registered in the caller's container, so disposing the container
        // cancels a pending update together with its callback.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Loads details for one car through MyCarApi.getMyCarDetails. The callback runs on the main
     * thread.
     */
    override fun getMyCarDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<MyCarDetailseResponseModel>) -> Unit,
        itemObject: GetMyCarDetailseRequestModel
    ): Disposable {

        // Each details request is independent. Loading two cars at once gives two subscriptions
        // whose replies can arrive in either order, and nothing here matches a reply to its
        // request.
        val disposable =
            repository.getMyCarDetails(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ myCarDetailsResponseModel: MyCarDetailseResponseModel ->

                    onResponse.invoke(SuccessResponse(myCarDetailsResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // This is a type test, so any subclass of HttpException also lands in
                            // this branch.
                            if (throwable is HttpException) {
                                // Because observeOn comes before subscribe, this call runs on the
                                // main thread, and onResponse should return quickly so the UI does
                                // not stall while it handles the failure.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // Once the container is disposed, each further call to this method has its request
        // cancelled straight away through add.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Sends the notify-me request. The result is typed as CarViewingResponseModel, the same model
     * the viewing calls return, and callers read it through that type.
     */
    override fun notifyMe(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<CarViewingResponseModel>) -> Unit,
        itemObject: NotifyMeRequestModel
    ): Disposable {

        // The error handling below matches every other method, so notifyMe failures are
        // indistinguishable in form from failures of the other calls.
        val disposable =
            repository.notifyMe(itemObject).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ carViewingResponseModel: CarViewingResponseModel ->

                    onResponse.invoke(SuccessResponse(carViewingResponseModel))


                },
                    { throwable: Throwable ->
                        (throwable.message ?: throwable.toString()).let {
                            // Both branches pass ErrorModel its arguments in the order message,
                            // code, status. A change to ErrorModel's constructor has to be
                            // mirrored at all twenty call sites in this class.
                            if (throwable is HttpException) {
                                // Nothing is logged on failure, so onResponse is the only place a
                                // notifyMe error can be seen.
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            throwable.message(),
                                            throwable.code(),
                                            ErrorStatus.BAD_RESPONSE
                                        )
                                    )
                                )
                            } else
                                onResponse.invoke(
                                    ErrorResponse(
                                        ErrorModel(
                                            it,
                                            12004,
                                            ErrorStatus.NO_CONNECTION
                                        )
                                    )
                                )
                        }
                    })
        // Registered like the others, so the container may hold entries from all ten methods at
        // once.
        compositeDisposable.add(disposable)
        return disposable
    }
}
