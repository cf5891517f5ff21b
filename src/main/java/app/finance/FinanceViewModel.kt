/*
 * Runs the apply-for-finance and eligibility-check requests through AdActionUseCases and exposes
 * each outcome as a SingleLiveEvent. Each public call hands the use case the disposables and a
 * callback. The callback sorts the UseCaseResponse: a success sets the matching event, and an
 * error passes its message to postError. A successful application also sets
 * AppHelper.dashboardNeedsReload before publishing its result.
 */
package app.finance

import app.common.AppHelper
import app.common.SingleLiveEvent
import app.usecase.AdActionUseCases
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.OFinanceRequestDetailsResponse
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.parameters.ApplyForFinanceRequest
import com.prirevel.consumerapp.domain.model.parameters.CheckEligibilityFinanceRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

/**
 * ViewModel responsible for managing the business logic of finance operations,
 * such as checking eligibility and applying for finance.
 *
 * @property financeUseCase Use case class to delegate API calls.
 */
class FinanceViewModel(private val financeUseCase: AdActionUseCases) : BaseViewModel() {

    /**
     * These events are kept private here, and observers reach them through the getters at the end.
     */
    private val applyForFinanceResult = SingleLiveEvent<PostSuccessResponse>()
    private val eligibilityResult = SingleLiveEvent<OFinanceRequestDetailsResponse>()

    /**
     * Handles API response for applying for finance.
     */
    private fun getApplyForFinanceResponse(res: UseCaseResponse<PostSuccessResponse>) {
        // An ErrorResponse whose message is null posts nothing, and any other response type is
        // ignored.
        when (res) {
            is SuccessResponse -> {
                // The reload flag is set before the value is published, so code reacting to the
                // result already sees it set.
                AppHelper.dashboardNeedsReload = true
                applyForFinanceResult.value = res.value
            }
            is ErrorResponse -> res.error.message?.let { postError(it) }
            else -> {}
        }
    }

    /**
     * This mirrors the finance handler, but without the dashboard reload flag.
     */
    private fun getEligibilityResponse(res: UseCaseResponse<OFinanceRequestDetailsResponse>) {
        when (res) {
            is SuccessResponse -> eligibilityResult.value = res.value
            is ErrorResponse -> res.error.message?.let { postError(it) }
            else -> {}
        }
    }

    /**
     * Initiates the API call to apply for finance.
     */

    fun applyForFinance(data: ApplyForFinanceRequest) {
        // The disposables from BaseViewModel go to the use case along with the request data and
        // the result callback.
        financeUseCase.applyForFinance(
            disposables,
            { res -> getApplyForFinanceResponse(res) },
            data
        )
    }

    fun checkEligibility(data: CheckEligibilityFinanceRequest) {
        financeUseCase.checkFinanceEligibility(
            disposables,
            { res -> getEligibilityResponse(res) },
            data
        )
    }

    /**
     * The getters return the same event instances on every call, so observers attached once keep
     * receiving later results.
     */
    fun getApplyForFinanceResult(): SingleLiveEvent<PostSuccessResponse> = applyForFinanceResult
    fun getEligibilityResult(): SingleLiveEvent<OFinanceRequestDetailsResponse> = eligibilityResult
}
