/*
 * Declares two operations, registerConsumer and updatePhoneNumber, which take a request model and
 * a CompositeDisposable and answer through a callback typed to UseCaseResponse of
 * LoginResponseModel; the interface holds no state and fixes no call order.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Each call reports its outcome through onResponse and returns a Disposable value. Both operations answer
 * with a LoginResponseModel.
 */
interface AuthUseCase {

    fun registerConsumer(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: RegisterConsumerRequestModel
    ): Disposable

    /**
     * Shares registerConsumer's container and callback types, and differs only in taking an
     * UpdatePhoneNumberRequestModel.
     */
    fun updatePhoneNumber(
        compositeDisposable: CompositeDisposable,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: UpdatePhoneNumberRequestModel
    ): Disposable

}
