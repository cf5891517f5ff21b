package app.usecase

import com.prirevel.consumerapp.domain.model.DealerDetailseResponseModel
import com.prirevel.consumerapp.domain.model.IncreasingResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DealerDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.IncreasingRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Each fetch takes a CompositeDisposable, returns a Disposable and delivers its result through the callback as a
 * UseCaseResponse, not as the return value.
 */
interface AppUseCases {

    fun fetchDealerDetail(disposable: CompositeDisposable, callback : (UseCaseResponse<DealerDetailseResponseModel>) -> Unit, dealerDetailseRequestModel: DealerDetailseRequestModel): Disposable

    fun fetchIncreasing(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable

    /**
     * This and the next two share the request and response types of fetchIncreasing.
     */
    fun fetchIncreasingPage(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable

    fun fetchIncreasingSummary(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable

    fun fetchIncreasingDetails(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable
}
