/*
 * Sends each ad-screen request to one ConsumerApiService call and returns that call's Single as
 * is, with no mapping, caching or error handling in between. The injected service is the only
 * state. The methods do not depend on each other, so they can be called in any order. Any failure
 * reaches the caller through the returned Single. No scheduler is chosen here, so threading is
 * left to whoever subscribes.
 */
package app.repository

import app.api.AdApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.AdDetailsModel
import com.prirevel.consumerapp.domain.model.OFinanceRequestDetailsResponse
import com.prirevel.consumerapp.domain.model.PostAdMessageResponse
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.PriceAlertResponseModel
import com.prirevel.consumerapp.domain.model.SubmitMakingOfferResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AdDetailsRequest
import com.prirevel.consumerapp.domain.model.parameters.ApplyForFinanceRequest
import com.prirevel.consumerapp.domain.model.parameters.CheckEligibilityFinanceRequest
import com.prirevel.consumerapp.domain.model.parameters.IncreamentAdRequest
import com.prirevel.consumerapp.domain.model.parameters.PostAdMessageRequest
import com.prirevel.consumerapp.domain.model.parameters.PriceAlertRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SubmitMakingOfferRequestModel
import io.reactivex.Single

/**
 * Holds only the injected service and keeps no per-call state, so one instance can serve every ad
 * request.
 */
class AdRepositoryImpl(
    private val api: ConsumerApiService
) : AdApi {
    override fun getAdDetails(itemObject: AdDetailsRequest): Single<AdDetailsModel> {
        return api.getAdDetails(itemObject)
    }

    override fun checkFinanceEligibility(itemObject: CheckEligibilityFinanceRequest): Single<OFinanceRequestDetailsResponse> {
        return api.validateFinance(itemObject)
    }

    override fun submitMakingOffer(itemObject: SubmitMakingOfferRequestModel): Single<SubmitMakingOfferResponseModel> {
        return api.postMakingOffer(itemObject)
    }

    /**
     * Both counter methods take an IncreamentAdRequest but reach different service calls: this one
     * reaches increaseAdClicks and the next one reaches increaseChatCount.
     */
    override fun increaseAdViews(itemObject: IncreamentAdRequest): Single<Any> {
        return api.increaseAdClicks(itemObject)
    }

    override fun increaseChatCount(itemObject: IncreamentAdRequest): Single<Any> {
        return api.increaseChatCount(itemObject)
    }

    override fun applyForFinance(itemObject: ApplyForFinanceRequest): Single<PostSuccessResponse> {
        return api.checkFinanceEligibility(itemObject)
    }

    /**
     * No field of the message request is read or checked here; it goes to postAdMessage as given.
     */
    override fun postAdMessage(itemObject: PostAdMessageRequest): Single<PostAdMessageResponse> {
        return api.postAdMessage(itemObject)
    }

    /**
     * A single service call covers both adding and removing a price alert, and this method does
     * not choose between the two.
     */
    override fun setPriceAlert(itemObject: PriceAlertRequestModel): Single<PriceAlertResponseModel> {
        return api.addOrRemovePriceDropAlert(itemObject)
    }
}
