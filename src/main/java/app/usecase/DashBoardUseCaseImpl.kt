/*
 * Turns three dashboard requests from DashBoardApi into callback-style calls. Each method
 * subscribes to the repository call on the io scheduler and switches to the Android main thread
 * for results. It wraps the result in SuccessResponse, or maps the error into an ErrorResponse,
 * and passes it to onResponse. The subscription is registered in the caller's CompositeDisposable,
 * so disposing or clearing that container cancels every pending request, and no callback fires
 * after that. The repository, set once at construction, is the only state the methods share.
 */
package app.usecase

import app.api.DashBoardApi
import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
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
 * Each call builds its own subscription. Nothing is kept between calls apart from the repository,
 * so the methods can be called in any order and repeatedly.
 */
class DashBoardUseCaseImpl : DashBoardUseCase {
    private val repository: DashBoardApi
    /**
     * The repository is supplied here and never reassigned, so every method talks to the same
     * DashBoardApi instance.
     */
    constructor(itemGetDashBoardRepositery: DashBoardApi) {
        this.repository = itemGetDashBoardRepositery
    }
    /**
     * The request starts as soon as this method runs, because subscribe is called inside it.
     * Registering in compositeDisposable only adds the ability to cancel it.
     */
    override fun getDashBoardDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DashBoardDetailsResponseModel>) -> Unit,
        itemObject: DashBoardDetailsRequest
    ): Disposable {
        // subscribeOn moves the network work to the io thread pool. observeOn delivers both
        // success and error to onResponse on the main thread, so the callback may touch UI
        // directly.
        val disposable = repository.getDashBoardDetails(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t -> onResponse.invoke(SuccessResponse(t)) },
                { t ->
                    run {
                        // Reached for every error, so onResponse is always called. HTTP
                        // failures keep the server's status code and message; any other error
                        // is reported with fixed code 12004 as NO_CONNECTION, using its message
                        // or, when that is null, its string form.
                        if (t is HttpException)
                            // Here message() is Retrofit's HTTP reason phrase, not
                            // Throwable.message. A 404 reply, for example, yields
                            // ErrorModel(reason phrase, 404, BAD_RESPONSE).
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        t.message(),
                                        t.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        else
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        t.message ?: t.toString(),
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                    }
                }
            )

        // RxJava's CompositeDisposable.add disposes the item at once if the container is already
        // disposed. A call made after the caller's teardown is therefore cancelled right away and
        // may never reach onResponse.
        compositeDisposable.add(disposable)
        // Only this call's disposable is returned, so disposing the result cancels this request
        // alone; it also stays in compositeDisposable.
        return disposable
    }

    /**
     * This method takes a DashBoardRequest, while the other two take DashBoardDetailsRequest.
     * Otherwise its flow is identical.
     */
    override fun getDashBoard(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DashBoardResponseModel>) -> Unit,
        itemObject: DashBoardRequest
    ): Disposable {
        // Threading is the same as in getDashBoardDetails: work runs on io and the callback runs
        // on the main thread.
        val disposable = repository.getDashBoard(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t -> onResponse.invoke(SuccessResponse(t)) },
                { t ->
                    run {
                        // Same mapping as getDashBoardDetails.
                        if (t is HttpException)
                            // For a non-HTTP failure, such as an IOException whose message is
                            // "timeout", the other branch produces ErrorModel("timeout", 12004,
                            // NO_CONNECTION).
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        t.message(),
                                        t.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        else
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        t.message ?: t.toString(),
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                    }
                }
            )

        // As in getDashBoardDetails, adding to a disposed container cancels the request
        // immediately.
        compositeDisposable.add(disposable)
        // Returns this call's disposable, as getDashBoardDetails does.
        return disposable
    }

    /**
     * History reuses DashBoardDetailsRequest as its input type and differs from
     * getDashBoardDetails only in the repository method and the response model.
     */
    override fun getDashBoardHistory(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<DashBoardHistoryResponseModel>) -> Unit,
        itemObject: DashBoardDetailsRequest
    ): Disposable {
        // The request starts at subscribe, with io for the work and the main thread for
        // onResponse, as in the other two methods.
        val disposable = repository.getDashBoardHistory(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t -> onResponse.invoke(SuccessResponse(t)) },
                { t ->
                    run {
                        // Same mapping as getDashBoardDetails.
                        if (t is HttpException)
                            // The HTTP branch keeps the server's code, so callers can tell a
                            // server reply apart from the fixed 12004 used for every other
                            // failure.
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        t.message(),
                                        t.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        else
                            onResponse(
                                ErrorResponse(
                                    ErrorModel(
                                        t.message ?: t.toString(),
                                        12004,
                                        ErrorStatus.NO_CONNECTION
                                    )
                                )
                            )
                    }
                }
            )

        // Every request made through this class ends up in the caller's container. Clearing it
        // once cancels all three kinds of request together.
        compositeDisposable.add(disposable)
        // Returns this call's disposable, as getDashBoardDetails does.
        return disposable
    }
}
