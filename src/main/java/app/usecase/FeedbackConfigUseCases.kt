/*
 * Declares the use cases for per-user configuration, deep-link UTM lookup and feedback submission;
 * each is started with a CompositeDisposable, a result callback and a request, and returns the
 * Disposable of that call.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.DeeplinkUTMResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UserConfigResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SendFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface FeedbackConfigUseCases {
    fun getUserConfig(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<UserConfigResponseModel>, Unit>,
        request: BaseRequest
    ): Disposable

    fun getDeeplinkUtm(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<DeeplinkUTMResponseModel>, Unit>,
        request: DeeplinkUTMRequestModel
    ): Disposable

    /**
     * submitFeedbackBase and sendFeedback report the same SendFeedbackResponseModel and differ
     * only in taking a plain BaseRequest or a SendFeedbackRequestModel; BaseRequest is also the
     * type getUserConfig accepts.
     */
    fun submitFeedbackBase(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<SendFeedbackResponseModel>, Unit>,
        request: BaseRequest
    ): Disposable

    fun sendFeedback(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<SendFeedbackResponseModel>, Unit>,
        request: SendFeedbackRequestModel
    ): Disposable
}
