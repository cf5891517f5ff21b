/*
 * Declares the forgot-password contract: a ForgetPasswordRequestModel goes in, the outcome arrives
 * through onResponse as UseCaseResponse<ForgetPasswordResponseModel>, and a Disposable comes back
 * for cancelling.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface ForgetPasswordUseCase {
    fun forgetPassword(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<ForgetPasswordResponseModel>) -> Unit, itemObject: ForgetPasswordRequestModel): Disposable
}
