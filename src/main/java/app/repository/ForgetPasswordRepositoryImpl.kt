/*
 * Starts password recovery by passing the ForgetPasswordRequestModel to
 * ConsumerApiService.forgotPassword. The Single, success or error, reaches the caller unchanged,
 * and nothing is stored here.
 */
package app.repository

import app.api.ForgetPasswordApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import io.reactivex.Single

class ForgetPasswordRepositoryImpl(
    private val api: ConsumerApiService
) : ForgetPasswordApi {
    override fun forgetPassword(itemParameter: ForgetPasswordRequestModel): Single<ForgetPasswordResponseModel> {
        return api.forgotPassword(itemParameter)
    }
}
