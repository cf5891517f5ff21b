/*
 * Holds the notification list, loading flag and status results for the notification screen. Each
 * public action calls the use case with the shared disposables and a private callback. The
 * callback posts a success value to its LiveData or passes the error message to postError. Fetched
 * pages are appended to one list that lives as long as the view model, and the first request
 * starts in init.
 */
package app.notificationlist

import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.NotificationUseCase
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.ChangeAllNotificationUnreadResponse
import com.prirevel.consumerapp.domain.model.ChangeNotificationStatusResponseModel
import com.prirevel.consumerapp.domain.model.LstNotification
import com.prirevel.consumerapp.domain.model.NotificationResponseModel
import com.prirevel.consumerapp.domain.model.parameters.ChangeNotificationRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotificationRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class NotificationViewModel(itemNotificationUseCase: NotificationUseCase) : BaseViewModel() {

    private val useCase = itemNotificationUseCase

    val notificationsLiveData = MutableLiveData<NotificationResponseModel>()

    /**
     * SingleLiveEvent delivers each value once, so a status result is not replayed to an observer
     * that attaches later.
     */
    private val statusLiveData = SingleLiveEvent<ChangeNotificationStatusResponseModel>()
    /**
     * Declared as MutableLiveData but holds a SingleLiveEvent, so observers still get each result
     * only once.
     */
    val unreadLiveData: MutableLiveData<ChangeAllNotificationUnreadResponse> =
        SingleLiveEvent<ChangeAllNotificationUnreadResponse>()
    /**
     * Set to true before each fetch and back to false by the fetch callback, before it checks
     * whether the fetch succeeded or failed.
     */
    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Nothing in this class removes rows from this list, so it grows with every fetched page.
     */
    val notifications = ArrayList<LstNotification>()


    private fun changeNotificationResponse(response: UseCaseResponse<ChangeNotificationStatusResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                postStatus(response.value as ChangeNotificationStatusResponseModel)
            }

            is ErrorResponse -> {
                response.error.message?.let {
                    postError(it)
                }
            }

        }
    }

    private fun getNotificationResponse(response: UseCaseResponse<NotificationResponseModel>) {
        // Cleared first so an error response also ends the loading state.
        loadingLiveData.value = false
        when (response) {
            is SuccessResponse -> {
                postNotifications(response.value as NotificationResponseModel)
            }

            is ErrorResponse -> {
                response.error.message?.let {
                    postError(it)
                }
            }

        }
    }

    private fun getchangingAllNotificationUnreadResponse(response: UseCaseResponse<ChangeAllNotificationUnreadResponse>) {
        when (response) {
            is SuccessResponse -> {
                postUnreadAll(response.value as ChangeAllNotificationUnreadResponse)
            }

            is ErrorResponse -> {
                response.error.message?.let {
                    postError(it)
                }
            }

        }
    }

    private fun postStatus(model: ChangeNotificationStatusResponseModel) {
        statusLiveData.value = model
    }

    // Keeps the rows of earlier pages and appends the new ones
    private fun postNotifications(model: NotificationResponseModel) {
        // Example: if page one returns 10 rows and page two returns 5, observers see 15. A null or
        // empty page leaves the list unchanged but still posts the model.
        val lst = model.lstNotifications
        if (!lst.isNullOrEmpty()) {
            notifications.addAll(lst)
        }
        // The model is given the shared list itself, so every post carries the same ArrayList
        // instance.
        model.lstNotifications = notifications
        notificationsLiveData.value = model
    }

    /**
     * Kotlin runs initializers in source order, and this block sits after useCase, loadingLiveData
     * and notifications. Moving it above them would run the fetch before they are set.
     */
    init {
        loadNotifications(NotificationRequestModel(1))
    }

    fun postUnreadAll(value: ChangeAllNotificationUnreadResponse) {
        unreadLiveData.value = value
    }

    /**
     * The use case call changes the read state of all notifications, and its result reaches
     * unreadLiveData through the callback.
     */
    fun markAllUnread() {
        useCase.changeAllNotificationsRead(disposables, this::getchangingAllNotificationUnreadResponse)
    }

    fun changeNotificationStatus(itemObjectParameter: ChangeNotificationRequestModel) {
        useCase.changeNotificationStatus(disposables, this::changeNotificationResponse, itemObjectParameter)
    }

    /**
     * The loading flag is raised before the use case call, so it is already true when the callback
     * clears it.
     */
    fun loadNotifications(itemObjectParameter: NotificationRequestModel) {
        loadingLiveData.value = true
        useCase.fetchNotifications(disposables, this::getNotificationResponse, itemObjectParameter)
    }

}
