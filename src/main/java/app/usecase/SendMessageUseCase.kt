/*
 * Declares sending a message: the caller passes a SendMessageRequestModel and a
 * CompositeDisposable, and the outcome comes back through a callback as a UseCaseResponse.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.SendMessageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SendMessageRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface SendMessageUseCase {
    fun sendMessage(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SendMessageResponseModel>) -> Unit,
        itemObject: SendMessageRequestModel
    ): Disposable

}
