package app.repository

import app.api.HowItWorksApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.HowPrirevelWorksSellBuyResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import io.reactivex.Single

class HowItWorksRepositoryImpl(
    private val api: ConsumerApiService
) : HowItWorksApi {
    /**
     * Forwards the base request unchanged to getHowPrirevelWorksSellBuy and returns its result
     * without mapping.
     */
    override fun getHowPrirevelWorks(itemParameter: BaseRequest): Single<HowPrirevelWorksSellBuyResponseModel> {
        return api.getHowPrirevelWorksSellBuy(itemParameter)
    }
}
