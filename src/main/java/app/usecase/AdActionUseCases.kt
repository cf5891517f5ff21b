/*
 * Declares the actions a user can take on one ad listing: making an offer, counting views and
 * chats, price alerts, checking finance eligibility and applying for finance, fetching details and
 * messaging the seller. Every method takes the caller's CompositeDisposable, a callback that
 * receives a UseCaseResponse, and a typed request, and it returns a Disposable. This is the same
 * shape as forgetPassword in ForgetPasswordUseCaseImpl, which starts the call at once, tracks it
 * in the composite and reports success or failure through the callback.
 */
package app.usecase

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
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface AdActionUseCases {
    fun submitMakingOffer(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<SubmitMakingOfferResponseModel>, Unit>,
        request: SubmitMakingOfferRequestModel
    ): Disposable

    /**
     * The success payload is typed Any, so a caller that reads it must check or cast it itself;
     * both counting methods share this untyped result.
     */
    fun incrementAdViews(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<Any>, Unit>,
        request: IncreamentAdRequest
    ): Disposable

    /**
     * Takes the same request type as incrementAdViews, so only the method called tells a chat
     * apart from a view.
     */
    fun increaseChatCount(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<Any>, Unit>,
        request: IncreamentAdRequest
    ): Disposable

    fun setPriceAlert(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<PriceAlertResponseModel>, Unit>,
        request: PriceAlertRequestModel
    ): Disposable

    /**
     * checkFinanceEligibility answers with OFinanceRequestDetailsResponse, while applyForFinance
     * takes its own ApplyForFinanceRequest and answers with PostSuccessResponse; the signatures
     * impose no order between the two calls.
     */
    fun checkFinanceEligibility(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<OFinanceRequestDetailsResponse>, Unit>,
        request: CheckEligibilityFinanceRequest
    ): Disposable

    fun getAdDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<AdDetailsModel>, Unit>,
        request: AdDetailsRequest
    ): Disposable

    fun applyForFinance(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<PostSuccessResponse>, Unit>,
        request: ApplyForFinanceRequest
    ): Disposable

    fun postAdMessage(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<PostAdMessageResponse>, Unit>,
        request: PostAdMessageRequest
    ): Disposable
}
