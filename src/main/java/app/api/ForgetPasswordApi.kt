package app.api

import com.prirevel.consumerapp.domain.model.ForgetPasswordResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ForgetPasswordRequestModel
import io.reactivex.Single

interface ForgetPasswordApi {
           /**
            * Takes a ForgetPasswordRequestModel and returns its response wrapped in Single.
            */
           fun forgetPassword(itemParameter: ForgetPasswordRequestModel): Single<ForgetPasswordResponseModel>
}
