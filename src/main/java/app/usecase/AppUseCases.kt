package app.usecase

import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Each fetch takes a b_2, returns a c_2 and delivers its result through the callback as a
 * UseCaseResponse, not as the return value.
 */
interface AppUseCases {

    fun fetchDealerDetail(disposable: b_2, callback : (UseCaseResponse<DealerDetailseResponseModel>) -> Unit, dealerDetailseRequestModel: DealerDetailseRequestModel): c_2

    fun fetchIncreasing(disposable: b_2, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): c_2

    /**
     * This and the next two share the request and response types of fetchIncreasing.
     */
    fun fetchIncreasingPage(disposable: b_2, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): c_2

    fun fetchIncreasingSummary(disposable: b_2, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): c_2

    fun fetchIncreasingDetails(disposable: b_2, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): c_2
}
