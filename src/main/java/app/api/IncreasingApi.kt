package app.api

import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import io.reactivex.Single

/**
 * Offers, bids, stats and details all take IncreasingRequestModel and return
 * IncreasingResponseModel. Only the chosen method tells them apart.
 */
interface IncreasingApi {
    fun getIncreasingOffers(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
    /**
     * This is the only call here with its own request and response types.
     */
    fun getDealerDetails(itemObjectParameter: DealerDetailseRequestModel): Single<DealerDetailseResponseModel>
    fun getIncreasingBids(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
    fun getIncreasingStats(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
    fun getIncreasingDetails(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel>
}
