/*
 * Declares the language switch call: a SwitchLanguageRequestModel goes in, and the outcome reaches
 * the caller's callback as a UseCaseResponse of SwitchLanguageResponseModel.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.SwitchLanguageResponseModel
import com.prirevel.consumerapp.domain.model.parameters.SwitchLanguageRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface SwitchLanguageUseCase {
    fun switchLanguage(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<SwitchLanguageResponseModel>) -> Unit,
        request: SwitchLanguageRequestModel
    ): Disposable

}
