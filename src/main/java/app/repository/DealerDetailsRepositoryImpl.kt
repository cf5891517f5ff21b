/*
 * Passes each DealerDetailsApi request unchanged to the ConsumerApiService method of the same name
 * and returns that method's Single as it is. Nothing is subscribed, scheduled or mapped here. When
 * the request runs, on which thread, and how its errors are handled are all left to whoever
 * subscribes.
 */
package app.repository

import app.api.DealerDetailsApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import io.reactivex.Single

/**
 * The ConsumerApiService from the constructor is the only state, and all five methods share it;
 * the class keeps nothing between calls, so no reply is cached.
 */
class DealerDetailsRepositoryImpl(
    private val api: ConsumerApiService
) : DealerDetailsApi {
    /**
     * The four counter methods all take IncreasingRequestModel and return IncreasingResponseModel.
     * Each calls the service method of the same name.
     */
    override fun increaseEmailClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increaseEmailClicks(itemObjectParameter)
    }

    /**
     * Dealer details use their own request and response types.
     */
    override fun getDealerDetails(itemObjectParameter: DealerDetailseRequestModel): Single<DealerDetailseResponseModel> {
        return api.getDealerDetails(itemObjectParameter)
    }

    override fun increasePhoneClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increasePhoneClicks(itemObjectParameter)
    }

    override fun increaseChatClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increaseChatClicks(itemObjectParameter)
    }

    override fun increaseWebsiteClicks(itemObjectParameter: IncreasingRequestModel): Single<IncreasingResponseModel> {
        return api.increaseWebsiteClicks(itemObjectParameter)
    }
}
