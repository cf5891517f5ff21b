/*
 * Declares the ad-page calls as an interface: loading an ad's details, checking and applying for
 * finance, making an offer, posting a message, setting a price alert and bumping the view and chat
 * counters. The interface holds no state and sets no call order; a caller subscribes to each
 * returned Single and gets either one result or one error.
 */
package app.api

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
 * Every call takes one request object and returns its result wrapped in Single, typed by that call's
 * response model.
 */
interface AdApi {
    fun getAdDetails(itemObject : AdDetailsRequest): Single<AdDetailsModel>
    /**
     * The eligibility check has its own request type but is separate from applyForFinance below,
     * which takes ApplyForFinanceRequest; nothing here makes one call depend on the other.
     */
    fun checkFinanceEligibility(itemObject : CheckEligibilityFinanceRequest): Single<OFinanceRequestDetailsResponse>
    fun submitMakingOffer(itemObject : SubmitMakingOfferRequestModel): Single<SubmitMakingOfferResponseModel>
    /**
     * increaseAdViews and increaseChatCount take the same IncreamentAdRequest and return
     * Single<Any>, so a caller gets no typed body back and can only react to success or error.
     */
    fun increaseAdViews(itemObject : IncreamentAdRequest): Single<Any>
    fun increaseChatCount(itemObject : IncreamentAdRequest): Single<Any>
    /**
     * PostSuccessResponse is the same result type that abandonSellCar and releaseTimeSlot return
     * in SellCarApi.
     */
    fun applyForFinance(itemObject : ApplyForFinanceRequest): Single<PostSuccessResponse>
    fun postAdMessage(itemObject : PostAdMessageRequest): Single<PostAdMessageResponse>
    fun setPriceAlert(itemObject : PriceAlertRequestModel): Single<PriceAlertResponseModel>
}
