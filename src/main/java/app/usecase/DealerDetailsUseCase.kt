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
interface DealerDetailsUseCase {

    fun fetchDealerDetail(disposable: CompositeDisposable, callback : (UseCaseResponse<DealerDetailseResponseModel>) -> Unit, dealerDetailseRequestModel: DealerDetailseRequestModel): Disposable

    fun increasePhoneClicks(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable

    /**
     * This and the next two share the request and response types of increasePhoneClicks.
     */
    fun increaseWebsiteClicks(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable

    fun increaseChatClicks(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable

    fun increaseEmailClicks(disposable: CompositeDisposable, callback : (UseCaseResponse<IncreasingResponseModel>) -> Unit, increasingRequestModel: IncreasingRequestModel): Disposable
}
