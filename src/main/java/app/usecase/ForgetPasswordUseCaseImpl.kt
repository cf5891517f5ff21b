/*
 * Sends a forgotten-password request through ForgetPasswordApi and turns its result into a
 * UseCaseResponse for the caller's callback. The call runs on an IO thread and results are
 * delivered on the Android main thread. A reply becomes a SuccessResponse, an HTTP error becomes a
 * BAD_RESPONSE ErrorModel carrying the status code, and any other failure becomes a NO_CONNECTION
 * ErrorModel. The subscription is added to the caller's CompositeDisposable, so disposing that
 * composite cancels the request and stops the callback.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import app.api.ForgetPasswordApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ForgetPasswordUseCaseImpl(private val itemRepositery: ForgetPasswordApi) :
    ForgetPasswordUseCase {

    override fun forgetPassword(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<ForgetPasswordResponseModel>, Unit>,
        itemObject: ForgetPasswordRequestModel
    ): Disposable {
        // Subscribing here starts the request immediately. When the throwable has no message, its
        // toString is used instead, so an IOException without a message is reported as
        // java.io.IOException.
        val disposable = itemRepositery.forgetPassword(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                onResponse.invoke(SuccessResponse(response))
            }, { throwable ->
                throwable.let {
                    // Every failure calls onResponse, with or without a message.
                    // Unlike SwitchLanguageUseCaseImpl, every HttpException is
                    // reported, with or without an error body.
                    if (throwable is HttpException) {
                        // For a 404 reply this gives code 404, with the status line's reason text
                        // as the message.
                        onResponse.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    throwable.message(), throwable.code(),
                                    ErrorStatus.BAD_RESPONSE
                                )
                            )
                        )
                    } else {
                        // Failures without an HTTP response are reported with code 12004
                        onResponse?.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    throwable.message ?: throwable.toString(), 12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                }
            })
        // If the composite was already disposed, RxJava disposes this subscription on add, so the
        // callback never fires.
        compositeDisposable.add(disposable)
        // This returns this subscription, not the composite. Disposing the result cancels
        // only this request.
        return disposable
    }
}
