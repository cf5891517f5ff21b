/*
 * Sends an ad message through the use case and relays the outcome. postMessage builds the request
 * and passes the shared disposables and getPostMessageResponse to the use case as its callback. A
 * success marks the dashboard for reload and publishes the response. An error forwards only its
 * message, through postError, so an error with a null message reaches no observer.
 */
package admessage

import androidx.lifecycle.LiveData
import app.common.AppHelper
import app.common.SingleLiveEvent
import app.usecase.AdActionUseCases
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.PostAdMessageResponse
import com.prirevel.consumerapp.domain.model.parameters.PostAdMessageRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class PostAdMessageViewModel(
    private val getAdDetailsUseCase: AdActionUseCases
) : BaseViewModel() {

    /**
     * Carries success values only; failures travel through postError instead.
     */
    val responseLiveData = SingleLiveEvent<PostAdMessageResponse?>()

    private fun getPostMessageResponse(response: UseCaseResponse<PostAdMessageResponse>) {
        with(response) {
            if (this is SuccessResponse) {
                // The reload flag is set before the response is published, so code reacting to the
                // response already sees it.
                AppHelper.dashboardNeedsReload = true
                responseLiveData.value = value
            } else if (this is ErrorResponse) {
                error.message?.let { postError(it) }
            }
        }
    }

    /**
     * Callers pass fields in this order, but the request below takes them in a different order.
     */
    fun postMessage(
        advertisementId: Int,
        name: String,
        message: String,
        email: String,
        mobile: String,
        inquiry: String,
        scheduleDate: String,
        alternateScheduleDate: String,
        parentCategoryId: Int
    ) {
        // Arguments are placed by position, so the request receives email before message and name,
        // and inquiry after parentCategoryId. The final 2 is passed unchanged.
        getAdDetailsUseCase.postAdMessage(disposables,
            ::getPostMessageResponse,
            PostAdMessageRequest(
                advertisementId,
                email,
                message,
                name,
                mobile,
                scheduleDate,
                alternateScheduleDate,
                parentCategoryId,
                inquiry,
                2
            ))
    }

    /**
     * The form GeneralInquiryFragment calls: the same request as postMessage, with the setup
     * option text as the inquiry and the setup option id as the parent category.
     */
    fun postAdMessage(
        adId: Int,
        name: String,
        message: String,
        email: String,
        mobile: String,
        type: String,
        chatText: String,
        cardNumber: String,
        setupOptionId: Int
    ) = postMessage(adId, name, message, email, mobile, type, chatText, cardNumber, setupOptionId)

    /** The posted responses; a success always carries a response. */
    @Suppress("UNCHECKED_CAST")
    fun postAdMessageResponse(): LiveData<PostAdMessageResponse> =
        responseLiveData as LiveData<PostAdMessageResponse>

}
