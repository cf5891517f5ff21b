package app.usecase

import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.LogoutResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LoginRequestModel
import com.prirevel.consumerapp.domain.model.parameters.LogoutRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RegistrationAndLoginSocialMediaRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Every operation reports its outcome through onResponse, wrapped in UseCaseResponse, rather than
 * through the return value.
 */
interface AccountUseCase {

    fun login(compositeDisposable: b_2,
                onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
                itemObject: LoginRequestModel): c_2

    /**
     * Logout takes its own request model and returns a LogoutResponseModel.
     */
    fun logout(compositeDisposable: b_2,
              onResponse: (UseCaseResponse<LogoutResponseModel>) -> Unit,
              itemObject: LogoutRequestModel): c_2

    /**
     * Conversion has its own request and response models, separate from the login types.
     */
    fun convert(compositeDisposable: b_2,
                onResponse: (UseCaseResponse<ConversionResponseModel>) -> Unit,
                itemObject: ConversionRequestModel): c_2


    /**
     * Shares LoginResponseModel with login, so both kinds of sign-in can be handled by one
     * response handler.
     */
    fun socialLogin(compositeDisposable: b_2,
                    onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
                    itemObject: RegistrationAndLoginSocialMediaRequestModel): c_2
}
