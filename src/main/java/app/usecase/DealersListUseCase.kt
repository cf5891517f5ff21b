package app.usecase

import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

interface DealersListUseCase {
    /**
     * The dealer list arrives through onResponse, not through the returned value.
     */
    fun getDealersList(compositeDisposable: b_2, onResponse: (UseCaseResponse<LstDealersModel>) -> Unit, itemObject: GetDealersLstRequestModel):c_2
}
