package app.repository

import app.api.IncreasingApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import io.reactivex.Single

class IncreasingRepositoryImpl(
    private val api: ConsumerApiService
) : IncreasingApi {
    /**
     * The four counter methods all take IncreasingRequestModel and return IncreasingResponseModel.
     * They differ only in the service call: offers go to increaseEmailClicks, bids to
     * increasePhoneClicks, stats to increaseChatClicks and details to increaseWebsiteClicks.
     */
    override fun getIncreasingOffers(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increaseEmailClicks(itemObjectParameter)
    }

    /**
     * Dealer details use their own request and response types.
     */
    override fun getDealerDetails(itemObjectParameter: DealerDetailseRequestModel): Single<DealerDetailseResponseModel> {
        return api.getDealerDetails(itemObjectParameter)
    }

    override fun getIncreasingBids(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increasePhoneClicks(itemObjectParameter)
    }

    override fun getIncreasingStats(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increaseChatClicks(itemObjectParameter)
    }

    override fun getIncreasingDetails(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increaseWebsiteClicks(itemObjectParameter)
    }
}
