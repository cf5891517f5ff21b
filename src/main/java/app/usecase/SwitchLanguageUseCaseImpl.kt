/*
 * Sends a language switch request through LanguageApi and reports the outcome to the caller's
 * callback as a UseCaseResponse. The work runs on an IO thread and the callback runs on the
 * Android main thread. The subscription is tracked in the caller's CompositeDisposable, so
 * disposing that composite cancels the request. Errors are mapped as in ForgetPasswordUseCaseImpl,
 * except that a throwable without a message yields an empty message rather than its toString.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorStatus
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import retrofit2.HttpException
import app.api.LanguageApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SwitchLanguageUseCaseImpl(private val itemRepositer: LanguageApi) :
    SwitchLanguageUseCase {

    override fun switchLanguage(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<SwitchLanguageResponseModel>, Unit>,
        itemObject: SwitchLanguageRequestModel
    ): Disposable {
        // The request starts as soon as this subscribe runs; the failure lambda computes the
        // message first, but only the non-HTTP branch uses it.
        val disposable = itemRepositer.switchLanguage(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                onResponse.invoke(SuccessResponse(response))
            }, { throwable ->
                (throwable.message ?: "").let {
                    // A throwable with no message is reported with an empty message.
                    if (throwable is HttpException) {
                        // Reported whether or not the failed response carries an error body
                        val body = throwable.response()?.errorBody()
                        // Both branches build the same BAD_RESPONSE ErrorModel from the status
                        // code and reason text, so the error body's contents never reach the
                        // callback; a 500 reply, for example, is reported with code 500 either
                        // way.
                        if (body != null) {
                            onResponse.invoke(
                                ErrorResponse(
                                    ErrorModel(
                                        throwable.message(), throwable.code(),
                                        ErrorStatus.BAD_RESPONSE
                                    )
                                )
                            )
                        } else onResponse.invoke(ErrorResponse(ErrorModel(throwable.message(), throwable.code(), ErrorStatus.BAD_RESPONSE)))
                    } else {
                        // Failures without an HTTP response are reported with code 12004
                        onResponse?.invoke(
                            ErrorResponse(
                                ErrorModel(
                                    it, 12004,
                                    ErrorStatus.NO_CONNECTION
                                )
                            )
                        )
                    }
                }
            })
        compositeDisposable.add(disposable)
        // This returns this subscription only. Disposing the result cancels just this request.
        return disposable
    }
}
