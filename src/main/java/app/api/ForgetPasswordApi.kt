package app.api

import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import uf.p_2

interface ForgetPasswordApi {
           /**
            * Takes a ForgetPasswordRequestModel and returns its response wrapped in p_2.
            */
           fun forgetPassword(itemParameter: ForgetPasswordRequestModel): p_2<ForgetPasswordResponseModel>
}
