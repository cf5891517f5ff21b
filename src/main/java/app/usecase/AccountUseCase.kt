/*
 * Declares the account operations as one contract: login, logout, conversion and social login.
 * Every method takes the same three inputs: a CompositeDisposable, a callback that receives a
 * UseCaseResponse wrapping that operation's response model, and a request model. Each method
 * returns a Disposable.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface AccountUseCase {

    fun login(compositeDisposable: CompositeDisposable,
                onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
                itemObject: LoginRequestModel): Disposable

    fun logout(compositeDisposable: CompositeDisposable,
              onResponse: (UseCaseResponse<LogoutResponseModel>) -> Unit,
              itemObject: LogoutRequestModel): Disposable

    /**
     * Conversion is part of this same contract, with its own request and response models.
     */
    fun convert(compositeDisposable: CompositeDisposable,
                onResponse: (UseCaseResponse<ConversionResponseModel>) -> Unit,
                itemObject: ConversionRequestModel): Disposable


    /**
     * Both this method and login report a LoginResponseModel, so one callback type serves either.
     * The two differ only in the request model they accept.
     */
    fun socialLogin(compositeDisposable: CompositeDisposable,
                    onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
                    itemObject: RegistrationAndLoginSocialMediaRequestModel): Disposable
}
