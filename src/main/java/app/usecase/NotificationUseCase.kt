/*
 * Declares four asynchronous notification calls. Each takes a CompositeDisposable and a callback
 * typed by its own response model, and three of them also take a request model. Callers pick the
 * call and receive results only through the callback.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Each call reports its result through onResponse and returns a Disposable. The caller supplies the CompositeDisposable
 * container.
 */
interface NotificationUseCase {
    /**
     * The request comes after the callback, so Kotlin's trailing-lambda syntax cannot be used for
     * onResponse; pass it positionally or by name.
     */
    fun fetchNotifications(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<NotificationResponseModel>) -> Unit, request: NotificationRequestModel): Disposable
    /**
     * This is the only call here without a request argument.
     */
    fun changeAllNotificationsRead(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<ChangeAllNotificationUnreadResponse>) -> Unit): Disposable
    fun changeNotificationStatus(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<ChangeNotificationStatusResponseModel>) -> Unit, request: ChangeNotificationRequestModel): Disposable
    /**
     * It takes the generic BaseRequest rather than a dedicated request model.
     */
    fun fetchUnreadNotifications(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<GetUnReadNotificationResponseModel>) -> Unit, request: BaseRequest): Disposable
}
