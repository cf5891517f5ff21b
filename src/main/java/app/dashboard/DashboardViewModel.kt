package app.dashboard

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.CarOfferUseCases
import app.usecase.DashBoardUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.BuyerActivity
import com.prirevel.consumerapp.domain.model.CarViewingResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardResponseModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardRequest
import com.prirevel.consumerapp.domain.model.parameters.NotifyMeRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class DashboardViewModel(
    private val itemDashBoardUseCase: DashBoardUseCase,
    private val itemUseCase: CarOfferUseCases
) : BaseViewModel() {

    val dashBoardLiveData = MutableLiveData<DashBoardResponseModel>()
    val buyerActivities = arrayListOf<BuyerActivity>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Only notifyMe writes this; the setter is private.
     */
    var carViewingLiveData: MutableLiveData<CarViewingResponseModel> = SingleLiveEvent()
        private set

    private fun getDashBoardItem(response: UseCaseResponse<DashBoardResponseModel>) {
        // Loading is switched off before branching, so it ends on both success and error.
        loadingLiveData.value = false
        when (response) {
            is SuccessResponse -> {
                appendBuyerActivities(response.value)
            }
            is ErrorResponse -> response.error.message?.let { postError(it) }
        }
    }

    private fun notifyMe(response: UseCaseResponse<CarViewingResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                carViewingLiveData.value = response.value
            }
            is ErrorResponse -> response.error.message?.let {
                postError(it)
            }
        }
    }

    private fun appendBuyerActivities(item: DashBoardResponseModel) {
        // An aPIStatus other than 1 counts as a failure, and its aPIMessage is shown.
        if (item.aPIStatus == 1) {
            buyerActivities.addAll(item.buyerActivity)
            // Pages accumulate: after a 10-item page 1 and a 10-item page 2, the emitted model
            // holds all 20 items.
            item.buyerActivity = buyerActivities
            dashBoardLiveData.value = item
        } else {
            errorMessage.value = item.aPIMessage
        }
    }

    fun loadDashBoard(itemParameterObject: DashBoardRequest) {
        loadingLiveData.value = true
        itemDashBoardUseCase.getDashBoard(disposables, ::getDashBoardItem, itemParameterObject)
    }

    fun requestNotifyMe(adId: Int) {
        val parameters = NotifyMeRequestModel(adId)
        itemUseCase.notifyMe(disposables, ::notifyMe, parameters)

    }

    /**
     * Page 1 is requested as soon as the view model is created, so the fragment gets its first
     * data without asking for it.
     */
    init {
        loadDashBoard(DashBoardRequest(pageID = 1))
    }

}
