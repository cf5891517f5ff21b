/*
 * Wraps each NotificationApi call in the same RxJava flow: the call is subscribed on the IO
 * scheduler, its result is observed on the Android main thread, and the outcome goes to the
 * caller's onResponse as a SuccessResponse or an ErrorResponse. An HttpException becomes
 * BAD_RESPONSE with the HTTP message and status code, and any other throwable becomes
 * NO_CONNECTION with the fixed code 12004. Each method adds its subscription to the caller's
 * CompositeDisposable and returns it.
 */
package app.usecase

import app.api.NotificationApi
import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NotificationUseCaseImpl(private val itemNotificationRepositery:NotificationApi) :NotificationUseCase{

    /**
     * Returns this request's own disposable, which is also added to the container that was passed
     * in. No new container is ever created here.
     */
    override fun changeNotificationStatus(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<ChangeNotificationStatusResponseModel>) -> Unit,
        itemObject: ChangeNotificationRequestModel
    ): Disposable {
        // Order matters: subscribeOn moves the API call off the main thread, while observeOn makes
        // both callbacks below run on the main thread, so onResponse may update views. Without
        // observeOn the callbacks would run on whichever thread emits the result.
        val disposable = itemNotificationRepositery.changeNotificationStatus(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // on Success
                onResponse(SuccessResponse(it))
            }, {
                //on Error
                run {
                    // Retrofit raises HttpException when the server answers with a non-2xx status;
                    // for example a 404 "Not Found" reply yields ErrorModel("Not Found", 404,
                    // BAD_RESPONSE).
                    if (it is HttpException) {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message(), it.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else {
                        // Every failure that is not an HttpException lands here, so errors
                        // unrelated to the network are also reported as NO_CONNECTION. A
                        // missing message is reported as an empty string.
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message.orEmpty(),
                                    12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                }
            })
        // The disposable is kept in the caller's container and returned. This class holds no
        // reference to it afterwards.
        compositeDisposable.add(disposable)
        // If the container was already disposed, the add above disposed this subscription at once,
        // so no later onResponse is delivered; the returned handle lets the caller cancel just
        // this request.
        return disposable
    }

    /**
     * Loads notifications for the given request model, following the same flow and error mapping
     * as changeNotificationStatus.
     */
    override fun fetchNotifications(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<NotificationResponseModel>) -> Unit,
        itemObject: NotificationRequestModel
    ): Disposable {
        val disposable = itemNotificationRepositery.getNotifications(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // on Success
                onResponse(SuccessResponse(it))
            }, {
                //on Error
                run {
                    if (it is HttpException) {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message(), it.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else {
                        // For example an IOException with message "timeout" is reported as
                        // ErrorModel("timeout", 12004, NO_CONNECTION).
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message.orEmpty(),
                                    12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                }
            })
        // Registering with the container ties this request to the caller's lifecycle: disposing or
        // clearing it drops a pending result instead of delivering it.
        compositeDisposable.add(disposable)
        return disposable

    }

    /**
     * Needs no request model: markAllNotificationsRead is called without arguments, so only the
     * container and callback are supplied.
     */
    override fun changeAllNotificationsRead(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<ChangeAllNotificationUnreadResponse>) -> Unit): Disposable {
        val disposable = itemNotificationRepositery.markAllNotificationsRead().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe({
                // Wraps the response as SuccessResponse without inspecting it, so any result the
                // API emits counts as success here.
                onResponse(SuccessResponse(it))
            }, {
                //on Error
                run {
                    // Error mapping is identical to changeNotificationStatus: HTTP status failures
                    // carry the server's code, and all others carry 12004.
                    if (it is HttpException) {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message(), it.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message.orEmpty(),
                                    12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                }
            })
        // Without this add, clearing the caller's container would leave this request running and
        // its callback still firing.
        compositeDisposable.add(disposable)
        return disposable
    }


    /**
     * Fetches unread notifications using a BaseRequest rather than a dedicated request model; flow
     * and error mapping match the other methods.
     */
    override fun fetchUnreadNotifications(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<GetUnReadNotificationResponseModel>) -> Unit,
        itemObject: BaseRequest
    ): Disposable {
        // subscribeOn only chooses where the API call is subscribed; observeOn must follow it so
        // the callbacks below reach the main thread.
        val disposable = itemNotificationRepositery.getUnreadNotifications(itemObject)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({
                // on Success
                onResponse(SuccessResponse(it))
            }, {
                //on Error
                run {
                    // it.message() here is HttpException's status message, not Throwable.message,
                    // and it.code() is the HTTP status, e.g. 500.
                    if (it is HttpException) {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message(), it.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else {
                        onResponse(
                            ErrorResponse(
                                ErrorModel(
                                    it.message.orEmpty(),
                                    12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                }
            })
        // Adding and returning the same object lets the caller either clear everything at once
        // through the container or dispose just this fetch.
        compositeDisposable.add(disposable)
        return disposable
    }

}
