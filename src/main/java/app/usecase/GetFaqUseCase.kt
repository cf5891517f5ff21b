package app.usecase

import com.prirevel.consumerapp.domain.model.GetFaqResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

interface GetFaqUseCase {

    /**
     * The FAQ result reaches the caller only through the callback, as a UseCaseResponse.
     */
    fun fetchFaq(disposable: b_2, callback: (UseCaseResponse<GetFaqResponseModel>) -> Unit,baseRequest: BaseRequest): c_2

}
