package app.api

import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import uf.p_2

interface DealersApi {
    /**
     * Returns the dealers list model wrapped in p_2 for the given request.
     */
    fun getDealers(itemObjectParameter: GetDealersLstRequestModel): p_2<LstDealersModel>
}
