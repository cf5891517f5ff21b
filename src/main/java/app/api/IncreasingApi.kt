package app.api

import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import uf.p_2

/**
 * Offers, bids, stats and details all take IncreasingRequestModel and return
 * IncreasingResponseModel. Only the chosen method tells them apart.
 */
interface IncreasingApi {
    fun getIncreasingOffers(itemObjectParameter: IncreasingRequestModel): p_2<IncreasingResponseModel>
    /**
     * This is the only call here with its own request and response types.
     */
    fun getDealerDetails(itemObjectParameter: DealerDetailseRequestModel): p_2<DealerDetailseResponseModel>
    fun getIncreasingBids(itemObjectParameter: IncreasingRequestModel): p_2<IncreasingResponseModel>
    fun getIncreasingStats(itemObjectParameter: IncreasingRequestModel): p_2<IncreasingResponseModel>
    fun getIncreasingDetails(itemObjectParameter: IncreasingRequestModel): p_2<IncreasingResponseModel>
}
