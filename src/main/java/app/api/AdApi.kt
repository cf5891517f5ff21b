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
import uf.p_2

/**
 * Every call takes one request object and returns its result wrapped in p_2, typed by that call's
 * response model.
 */
interface AdApi {
    fun getAdDetails(itemObject : AdDetailsRequest): p_2<AdDetailsModel>
    fun checkFinanceEligibility(itemObject : CheckEligibilityFinanceRequest): p_2<OFinanceRequestDetailsResponse>
    fun submitMakingOffer(itemObject : SubmitMakingOfferRequestModel): p_2<SubmitMakingOfferResponseModel>
    /**
     * Views and price increments share IncreamentAdRequest, and both results are typed Any, so
     * callers get no typed payload.
     */
    fun increaseAdViews(itemObject : IncreamentAdRequest): p_2<Any>
    fun increaseAdPrice(itemObject : IncreamentAdRequest): p_2<Any>
    /**
     * Returns PostSuccessResponse, the same result type SellCarApi.abandonSellCar uses.
     */
    fun applyForFinance(itemObject : ApplyForFinanceRequest): p_2<PostSuccessResponse>
    fun postAdMessage(itemObject : PostAdMessageRequest): p_2<PostAdMessageResponse>
    fun setPriceAlert(itemObject : PriceAlertRequestModel): p_2<PriceAlertResponseModel>
}
