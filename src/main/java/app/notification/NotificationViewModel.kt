/*
 * Connects the notification, user-config and feedback use cases to observers. Each public method
 * passes a use case the inherited `disposables`, a request object and a bound private handler.
 * Each handler unpacks a `SuccessResponse` value into a LiveData field, or sends an
 * `ErrorResponse` message to `postError`. Handlers assign through `value` instead of `postValue`,
 * so the use cases must call them back on the main thread. No call order is required between the
 * loaders, since each one writes only its own LiveData.
 */
package app.notification

import androidx.lifecycle.MutableLiveData

import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.DeeplinkUTMResponseModel
import com.prirevel.consumerapp.domain.model.GetUnReadNotificationResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UserConfigResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SendFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

import app.usecase.FeedbackConfigUseCases
import app.usecase.NotificationUseCase

import base.BaseViewModel

class NotificationViewModel constructor(
    private val itemNotificationUseCase: NotificationUseCase,
    private val itemUserConfigUseCase: FeedbackConfigUseCases,
) : BaseViewModel() {


    /**
     * Holds the latest unread-notification result. It is written only through
     * `postNotificationCount` after a successful `loadNotificationCount`.
     */
    val notificationLiveData = MutableLiveData<GetUnReadNotificationResponseModel>()
    /**
     * Receives the config delivered by `loadUserConfig`. Failures leave the previous value in
     * place.
     */
    val userConfigLiveData = MutableLiveData<UserConfigResponseModel>()

    /**
     * Receives the response to `sendFeedback` only. `requestReviewLater` shares this response type
     * but never writes here.
     */
    val feedbackLiveData = MutableLiveData<SendFeedbackResponseModel>()

    /**
     * Splits the use-case result. A success goes to `notificationLiveData`, and an error with a
     * null message is dropped without reaching `postError`.
     */
    private fun getNotificationCountResponse(response: UseCaseResponse<GetUnReadNotificationResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                postNotificationCount(response.value)
            }
            is ErrorResponse -> {
                response.error.message?.let { postError(it) }
            }
        }
    }

    private fun getReviewLaterResponse(response: UseCaseResponse<SendFeedbackResponseModel>) {
        when (response) {
            is SuccessResponse -> {
            }
            is ErrorResponse -> {
                response.error.message
            }
        }
    }

    private fun getSendFeedbackResponse(response: UseCaseResponse<SendFeedbackResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                feedbackLiveData.value = response.value
            }
            is ErrorResponse -> {
                response.error.message?.let { postError(it) }
            }
        }
    }

    private fun getUserConfigResponse(response: UseCaseResponse<UserConfigResponseModel>) {
        when (response) {
            is SuccessResponse -> {
                userConfigLiveData.value = response.value
            }
            is ErrorResponse -> {
                response.error.message?.let { postError(it) }
            }
        }
    }

    private fun postDeepLinkUTMResponse(response: UseCaseResponse<DeeplinkUTMResponseModel>) {
        when (response) {
            is SuccessResponse -> {
            }
            is ErrorResponse -> {
                response.error.message
            }
        }
    }


    /**
     * Single place where `notificationLiveData` is updated. Its `value` setter must run on the
     * main thread.
     */
    private fun postNotificationCount(notificationCount: GetUnReadNotificationResponseModel) {
        notificationLiveData.value = notificationCount
    }



    /**
     * Maps the checked radio button to its rating, 5 when none matches.
     */
    fun getCheckedRadioIndex(checkedRadioButtonId: Int?): Int {
        // A null id falls through to `else`. For example, null gives 5, while `R.id.rb_0` gives 0,
        // so a zero rating is distinct from no selection.
        return when (checkedRadioButtonId) {
            R.id.rb_1 -> 1
            R.id.rb_2 -> 2
            R.id.rb_3 -> 3
            R.id.rb_4 -> 4
            R.id.rb_5 -> 5
            R.id.rb_6 -> 6
            R.id.rb_7 -> 7
            R.id.rb_8 -> 8
            R.id.rb_9 -> 9
            R.id.rb_10 -> 10
            R.id.rb_0 -> 0
            else -> 5
        }
    }


    /**
     * get NotificationCount
     * @param itmParamObject
     */
    fun loadNotificationCount(itmParamObject: BaseRequest) {
        // Results arrive in `getNotificationCountResponse`. The subscription is tracked in
        // `disposables`, so it ends with the view model.
        itemNotificationUseCase.fetchUnreadNotifications(
            disposables,
            ::getNotificationCountResponse,
            itmParamObject
        )
    }

    /**
     * Load user config
     */
    fun loadUserConfig() {
        // Sends an empty `BaseRequest`, so the config depends on no caller input.
        itemUserConfigUseCase.getUserConfig(
            disposables,
            ::getUserConfigResponse,
            BaseRequest()
        )
    }

    fun postDeepLinkUTM(request: DeeplinkUTMRequestModel) {
        itemUserConfigUseCase.getDeeplinkUtm(
            disposables,
            ::postDeepLinkUTMResponse,
            request
        )
    }


    fun requestReviewLater() {
        itemUserConfigUseCase.submitFeedbackBase(
            disposables,
            ::getReviewLaterResponse,
            BaseRequest()
        )
    }

    /**
     * `ids!!` throws NullPointerException when `ids` is null, before any request reaches the use
     * case. The arguments are reordered into the constructor as (msg, stars, ids, adid, npsType).
     */
    fun sendFeedback(ids: List<Int>?, stars: Int, msg: String, adid: Int?, npsType: Int) {
        itemUserConfigUseCase.sendFeedback(
            disposables,
            ::getSendFeedbackResponse,
            SendFeedbackRequestModel(msg, stars, ids!!, adid, npsType)
        )
    }

}
