package app.usecase

import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.parameters.RegisterConsumerRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePhoneNumberRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Each call reports its outcome through onResponse and returns a c_2 value. Both operations answer
 * with a LoginResponseModel.
 */
interface AuthUseCase {

    fun registerConsumer(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: RegisterConsumerRequestModel
    ): c_2

    fun updatePhoneNumber(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<LoginResponseModel>) -> Unit,
        itemObject: UpdatePhoneNumberRequestModel
    ): c_2

}
