/*
 * Two view models turn use-case callbacks into LiveData for dashboard screens. DashboardViewModel
 * starts loading page 1 as soon as it is built and keeps every page's rows in buyerActivities, so
 * each success publishes the whole list gathered so far; it also sends notify-me requests.
 * DashboardOffersViewModel fetches an offer's details and history and sends notify-me and
 * cancel-viewing requests, putting each success into its own LiveData. In both classes requests
 * run under the inherited disposables, and errors that carry a message go to postError.
 */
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
import com.prirevel.consumerapp.domain.model.DashBoardDetailsResponseModel
import com.prirevel.consumerapp.domain.model.DashBoardHistoryResponseModel
import com.prirevel.consumerapp.domain.model.parameters.CarViewingRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DashBoardDetailsRequest

class DashboardViewModel(
    private val itemDashBoardUseCase: DashBoardUseCase,
    private val itemUseCase: CarOfferUseCases
) : BaseViewModel() {

    val dashBoardLiveData = MutableLiveData<DashBoardResponseModel>()
    /**
     * Grows with each successful page and is emptied only from outside; the fragment clears it
     * before reloading page 1.
     */
    val buyerActivities = arrayListOf<BuyerActivity>()
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Only the class itself can replace this object; requestNotifyMe's success result is written
     * here.
     */
    var carViewingLiveData: MutableLiveData<CarViewingResponseModel> = SingleLiveEvent()
        private set

    private fun getDashBoardItem(response: UseCaseResponse<DashBoardResponseModel>) {
        // Cleared on every response before success is checked, so the spinner also stops after
        // failures.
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

    /**
     * A successful call can still carry an aPIStatus other than 1, and then the server's
     * aPIMessage goes straight to errorMessage. On status 1 the page's rows are appended and the
     * response's list is replaced by the shared accumulator. For example, 10 held rows plus a
     * 10-row page publish a model whose buyerActivity holds 20, and observers get the same list
     * object each time.
     */
    private fun appendBuyerActivities(item: DashBoardResponseModel) {
        if (item.aPIStatus == 1) {
            buyerActivities.addAll(item.buyerActivity)
            item.buyerActivity = buyerActivities
            dashBoardLiveData.value = item
        } else {
            errorMessage.value = item.aPIMessage
        }
    }

    /**
     * Sets loading before the request; getDashBoardItem clears it when the response arrives.
     */
    fun loadDashBoard(itemParameterObject: DashBoardRequest) {
        loadingLiveData.value = true
        itemDashBoardUseCase.getDashBoard(disposables, ::getDashBoardItem, itemParameterObject)
    }

    fun requestNotifyMe(adId: Int) {
        val parameters = NotifyMeRequestModel(adId)
        itemUseCase.notifyMe(disposables, ::notifyMe, parameters)

    }

    /**
     * Runs when the view model is created, so the first page starts loading before any view
     * observes; the fragment requests later pages and reloads.
     */
    init {
        loadDashBoard(DashBoardRequest(pageID = 1))
    }

}

/**
 * Holds no paging state: each response replaces the previous value in its own LiveData.
 */
class DashboardOffersViewModel(private val itemDashBoardUseCase: DashBoardUseCase, private val itemUseCase: CarOfferUseCases) : BaseViewModel() {


    val dashBoardDetails: MutableLiveData<DashBoardDetailsResponseModel> = MutableLiveData()
    val dashBoardHistory: MutableLiveData<DashBoardHistoryResponseModel> = MutableLiveData()

    /**
     * Written only on success of rejectCarViewingRequest(id) and notifyMe(id) respectively.
     */
    var rejectCarViewingResult: MutableLiveData<CarViewingResponseModel> = SingleLiveEvent()
    var notifyMeResult: MutableLiveData<CarViewingResponseModel> = SingleLiveEvent()

    /**
     * As in the other handlers here, an error whose message is null is dropped without any signal.
     */
    private fun getDashBoardDetailsItem(response: UseCaseResponse<DashBoardDetailsResponseModel>) {

        when (response) {
            is SuccessResponse -> {
                postDashBoardDetails(response.value)
            }

            is ErrorResponse -> {
                response.error.message?.let { message -> postError(message) }
            }
        }
    }


    private fun getDashBoardHistoryRes(response: UseCaseResponse<DashBoardHistoryResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                dashBoardHistory.value = response.value
            }

            is ErrorResponse -> {
                response.error.message?.let { message -> postError(message) }
            }
        }
    }

    private fun notifyMe(response: UseCaseResponse<CarViewingResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                notifyMeResult.value = response.value
            }

            is ErrorResponse -> {
                response.error.message?.let { message -> postError(message) }
            }
        }
    }

    private fun rejectCarViewingRequest(response: UseCaseResponse<CarViewingResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                rejectCarViewingResult.value = response.value
            }

            is ErrorResponse -> {
                response.error.message?.let { message -> postError(message) }
            }
        }
    }

    private fun postDashBoardDetails(model: DashBoardDetailsResponseModel) {
        dashBoardDetails.value = model
    }

    fun fetchDashBoardDetails(itemParameterObject: DashBoardDetailsRequest) {
        itemDashBoardUseCase.getDashBoardDetails(disposables, ::getDashBoardDetailsItem, itemParameterObject)

    }

    fun fetchDashBoardHistory(itemParameterObject: DashBoardDetailsRequest) {
        itemDashBoardUseCase.getDashBoardHistory(disposables, ::getDashBoardHistoryRes, itemParameterObject)

    }

    /**
     * Shares its name with the private result handler. The Int parameter selects this overload,
     * and ::notifyMe resolves to the handler through the callback type the use case expects.
     */
    fun notifyMe(id: Int) {
        val model = NotifyMeRequestModel(id)
        itemUseCase.notifyMe(disposables, ::notifyMe, model)
    }

    fun rejectCarViewingRequest(id: Int) {
        // The id is wrapped in CarViewingRequestModel and sent through cancelCarViewing, whose
        // result lands in rejectCarViewingResult.
        val model = CarViewingRequestModel(id)
        itemUseCase.cancelCarViewing(disposables, ::rejectCarViewingRequest, model)

    }

}
