/*
 * Wraps the five DealerDetailsApi calls so a screen gets one callback per request instead of a
 * stream. Each method subscribes to the repository's result on the IO scheduler, switches to the
 * Android main thread and turns the outcome into a UseCaseResponse. Failures split two ways:
 * Retrofit HTTP errors keep their status code, and every other throwable becomes NO_CONNECTION
 * with code 12004. The only shared state is the repository. The caller owns the
 * CompositeDisposable, and each new request is added to it right after subscribing, so clearing
 * that container cancels every request still in flight and drops its pending callback.
 */
package app.usecase

import app.api.DealerDetailsApi
import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Each fetch method runs one repository call and reports its outcome through onResponse at most
 * once: a success as SuccessResponse, a failure as ErrorResponse. All five methods share the same
 * error mapping, so a change to it belongs in every one of them.
 */
class DealerDetailsUseCaseImpl(itemDealerDetailsRepositery: DealerDetailsApi) : DealerDetailsUseCase {

    /**
     * Every method reads from this single DealerDetailsApi.
     */
    private val repository = itemDealerDetailsRepositery

    /**
     * Backed by increasePhoneClicks. The request object goes to the repository unchanged.
     */
    override fun increasePhoneClicks(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<IncreasingResponseModel>) -> Unit,itemObject: IncreasingRequestModel):Disposable {
        // The chain built below is handed to the caller's container through add(), not kept by this
        // class.
        val disposable =
        repository.increasePhoneClicks(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The repository's model is passed on as it is, without checks.
                onResponse(SuccessResponse(it))
            },
                {  error ->

                    when (error) {
                        is Throwable -> {
                            // A failure whose message is null is reported with the throwable's
                            // description as its text.
                            (error.message ?: error.toString()).let {
                                // The text chosen by let is used only by the else branch, since an
                                // HttpException reports its status text from message() instead.
                                // Every error reaching this handler is a Throwable, so the outer
                                // branch is taken for each failure.
                                when (error) {
                                    is HttpException -> {
                                        // Retrofit's HttpException carries the HTTP status.
                                        // message() is the status text and code() the status code,
                                        // so a 404 reaches the caller as code 404 with
                                        // BAD_RESPONSE.
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    error.message(),
                                                    error.code(),
                                                    ErrorStatus.BAD_RESPONSE
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        // Any other failure is reported as
                                        // NO_CONNECTION with the fixed code 12004, whatever its
                                        // real cause. The text is the throwable's own message,
                                        // or its description when the message is null.
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    it,
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                                )
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                })
        // subscribe() has already started the request on the IO scheduler before this line. If the
        // container was disposed earlier, RxJava's CompositeDisposable disposes the new chain
        // inside add, so the request is cancelled and a result not yet delivered is dropped.
        compositeDisposable.add(disposable)
        // Returns this request's own disposable, which is also kept in the container passed in.
        return disposable
    }

    /**
     * Backed by getDealerDetails. Its error mapping is the same as in increasePhoneClicks.
     */
    override fun fetchDealerDetail(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<DealerDetailseResponseModel>) -> Unit,itemObject: DealerDetailseRequestModel): Disposable {
        // Scheduling matches increasePhoneClicks: getDealerDetails runs on an IO thread and both
        // callbacks run on the main thread, so onResponse should not block.
        val disposable =
        repository.getDealerDetails(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The dealer details model is wrapped for the caller here, and a chain disposed
                // before the result arrives never reaches this line.
                onResponse(SuccessResponse(it))
            },
                {  error ->

                    when (error) {
                        is Throwable -> {
                            // A null message again falls back to the throwable's description.
                            (error.message ?: error.toString()).let {
                                // Worked case: a Retrofit HttpException with status 500 and status
                                // text "Internal Server Error" becomes ErrorModel("Internal Server
                                // Error", 500, BAD_RESPONSE), and any other throwable goes to the
                                // else branch.
                                when (error) {
                                    is HttpException -> {
                                        // Status errors keep the server's code, which lets callers
                                        // tell them apart from NO_CONNECTION results, whose code
                                        // in this class is 12004 in every case.
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    error.message(),
                                                    error.code(),
                                                    ErrorStatus.BAD_RESPONSE
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        // A throwable without a message, such as
                                        // java.io.IOException(), arrives here with its class name
                                        // as text, because toString() then returns
                                        // "java.io.IOException".
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    it,
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                                )
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                })
        // Puts the fetch in the caller's container, so clearing or disposing that container
        // cancels it along with any other requests held there.
        compositeDisposable.add(disposable)
        // Disposing this value directly cancels only this fetch, while the container still holds
        // it until the container is cleared or the entry is removed.
        return disposable
    }

    /**
     * Backed by increaseWebsiteClicks.
     */
    override fun increaseWebsiteClicks(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<IncreasingResponseModel>) -> Unit,itemObject: IncreasingRequestModel): Disposable {
        // Building and subscribing happen in one expression, so the website click request is in
        // flight as soon as this assignment completes, and several requests can run at once on the
        // same container.
        val disposable =
        repository.increaseWebsiteClicks(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The IncreasingResponseModel is handed over inside SuccessResponse, and this
                // method reads nothing from it.
                onResponse(SuccessResponse(it))
            },
                {  error ->

                    when (error) {
                        is Throwable -> {
                            // A null message falls back to the throwable's description.
                            (error.message ?: error.toString()).let {
                                // Only two outcomes are possible here: an HttpException keeps its
                                // own code, and everything else is reported as NO_CONNECTION.
                                when (error) {
                                    is HttpException -> {
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    error.message(),
                                                    error.code(),
                                                    ErrorStatus.BAD_RESPONSE
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    it,
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                                )
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                })
        // The container may already hold earlier requests, and adding this one neither cancels nor
        // replaces them.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Backed by increaseChatClicks.
     */
    override fun increaseChatClicks(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<IncreasingResponseModel>) -> Unit,itemObject: IncreasingRequestModel): Disposable {
        // Only the repository method differs from increasePhoneClicks, so a change to scheduling
        // or error mapping must be repeated here.
        val disposable =
        repository.increaseChatClicks(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // This runs on the main thread, and if the chain was disposed before the result
                // arrived, the callback never runs.
                onResponse(SuccessResponse(it))
            },
                {  error ->

                    when (error) {
                        is Throwable -> {
                            // A null message falls back to the throwable's description.
                            (error.message ?: error.toString()).let {
                                // For an HttpException the message or description computed by let
                                // is ignored, and only the status text from message() and the code
                                // from code() reach the caller.
                                when (error) {
                                    is HttpException -> {
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    error.message(),
                                                    error.code(),
                                                    ErrorStatus.BAD_RESPONSE
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        // All five methods share code 12004, so a caller cannot
                                        // tell from the code which request failed, only from which
                                        // callback received it.
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    it,
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                                )
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                })
        // Same ordering as the other methods: the chain is already subscribed when it joins the
        // container.
        compositeDisposable.add(disposable)
        return disposable
    }

    /**
     * Backed by increaseEmailClicks.
     */
    override fun increaseEmailClicks(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<IncreasingResponseModel>) -> Unit,itemObject: IncreasingRequestModel): Disposable {
        // This is the last of the four click counters. Apart from calling increaseEmailClicks on
        // the repository, it matches increasePhoneClicks line for line.
        val disposable =
        repository.increaseEmailClicks(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // The email counter's result is wrapped in SuccessResponse exactly as the other
                // counters wrap theirs.
                onResponse(SuccessResponse(it))
            },
                {  error ->

                    when (error) {
                        is Throwable -> {
                            // A null message falls back to the throwable's description.
                            (error.message ?: error.toString()).let {
                                // Example: a java.net.SocketTimeoutException with message
                                // "timeout" is not an HttpException, so it reaches the else branch
                                // and is reported as ErrorModel("timeout", 12004, NO_CONNECTION).
                                when (error) {
                                    is HttpException -> {
                                        // BAD_RESPONSE is chosen only for HttpException, so the
                                        // status field alone tells the caller whether a server
                                        // status code is present.
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    error.message(),
                                                    error.code(),
                                                    ErrorStatus.BAD_RESPONSE
                                                )
                                            )
                                        )
                                    }

                                    else -> {
                                        onResponse(
                                            ErrorResponse(
                                                ErrorModel(
                                                    it,
                                                    12004,
                                                    ErrorStatus.NO_CONNECTION
                                                )
                                            )
                                        )
                                    }

                                }
                            }
                        }
                    }
                })
        compositeDisposable.add(disposable)
        // The caller may keep this to cancel just the email counter request while other requests
        // in the same container keep running.
        return disposable
    }
}
