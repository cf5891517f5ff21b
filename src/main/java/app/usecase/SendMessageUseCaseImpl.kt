/*
 * Sends a chat message through ChatApi on the IO scheduler and reports the outcome on the Android
 * main thread as a UseCaseResponse. Unlike the other implementations here, an error with a null
 * message is not described by its toString; it is reported with an empty message instead. The
 * subscription goes into the caller's CompositeDisposable and is also returned.
 */
package app.usecase

import app.api.ChatApi
import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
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

class SendMessageUseCaseImpl(private val itemRepositery: ChatApi) : SendMessageUseCase{
    override fun sendMessage(
        compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<SendMessageResponseModel>) -> Unit,
        itemObject: SendMessageRequestModel
    ): Disposable {
        // Subscribing starts the send immediately. Disposing the returned Disposable or clearing
        // the composite before the send finishes drops the callback.
        val disposable = itemRepositery.sendMessage(itemObject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The ChatApi result is passed through unchanged.
                onResponse(SuccessResponse(it))
            }, { error ->
                error.message?.let {
                    // HTTP errors become BAD_RESPONSE with the status message and code. Other
                    // errors become NO_CONNECTION with code 12004. Errors without a message are
                    // reported as NO_CONNECTION with an empty message.
                    if (error is HttpException) {
                        (error.response()?.errorBody())?.let { errorBody ->
                            onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                        } ?: onResponse(ErrorResponse(ErrorModel(error.message(), error.code(), ErrorStatus.BAD_RESPONSE)))
                    } else onResponse(ErrorResponse(ErrorModel(it, 12004, ErrorStatus.NO_CONNECTION)))
                } ?: onResponse(ErrorResponse(ErrorModel("", 12004, ErrorStatus.NO_CONNECTION)))
            })
        // Tracked in the composite so that clearing it cancels an unfinished send. If the
        // composite is already disposed, the subscription is disposed at once.
        compositeDisposable.add(disposable)

        return disposable
    }
}
