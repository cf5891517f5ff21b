package app.repository

import app.api.ForgetPasswordApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import uf.p_2

class ForgetPasswordRepositoryImpl(
    private val api: ConsumerApiService
) : ForgetPasswordApi {
    /**
     * Passes the request unchanged to forgotPassword. The service spells it "forgot", not
     * "forget".
     */
    override fun forgetPassword(itemParameter: ForgetPasswordRequestModel): p_2<ForgetPasswordResponseModel> {
        return api.forgotPassword(itemParameter)
    }
}
