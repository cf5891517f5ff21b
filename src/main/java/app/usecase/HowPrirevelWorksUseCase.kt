package app.usecase

import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

interface HowPrirevelWorksUseCase {

    /**
     * Takes only a BaseRequest and delivers the result through onResponse.
     */
    fun fetchHowPrirevelWorks(
        compositeDisposable: b_2,
        onResponse: (UseCaseResponse<HowPrirevelWorksSellBuyResponseModel>) -> Unit, itemObject: BaseRequest): c_2

}
