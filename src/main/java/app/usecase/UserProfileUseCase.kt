/*
 * Declares two profile operations that follow the same pattern as the other use cases: a request
 * model goes in, the result comes back through onResponse, and a Disposable is returned for
 * cancellation.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ChangePasswordResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ChangePasswordRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdateCustomerInfoRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface UserProfileUseCase {

    /**
     * Updating customer info reports its result typed as LoginResponseModel rather than as a
     * separate update model.
     */
    fun updateCustomerInfo(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit, itemObject: UpdateCustomerInfoRequestModel): Disposable
    fun changePassword(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<ChangePasswordResponseModel>) -> Unit, itemObject: ChangePasswordRequestModel): Disposable

}
