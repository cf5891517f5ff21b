package app.api

import com.prirevel.consumerapp.domain.model.LstDealersModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import io.reactivex.Single

interface DealersApi {
    /**
     * Returns the dealers list model wrapped in Single for the given request.
     */
    fun getDealers(itemObjectParameter: GetDealersLstRequestModel): Single<LstDealersModel>
}
