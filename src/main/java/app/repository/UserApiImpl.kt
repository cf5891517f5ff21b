/*
 * Maps the six UserApi operations onto ConsumerApiService calls, several of them under different
 * names: campaign tracking, password change, feedback, customer update, user config and a deferred
 * feedback form. Each method hands its request model over unchanged and returns the service's
 * Single, so subscription and errors belong to the caller.
 */
package app.repository

import app.api.UserApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.ChangePasswordResponseModel
import com.prirevel.consumerapp.domain.model.DeeplinkUTMResponseModel
import com.prirevel.consumerapp.domain.model.LoginResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UserConfigResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ChangePasswordRequestModel
import com.prirevel.consumerapp.domain.model.parameters.DeeplinkUTMRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SendFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdateCustomerInfoRequestModel
import io.reactivex.Single

class UserApiImpl (private val api: ConsumerApiService) : UserApi {

    override fun getDeeplinkUtm(itemObject: DeeplinkUTMRequestModel): Single<DeeplinkUTMResponseModel> {
        // Deeplink UTM data is obtained by the service's trackCampaign call.
        return this.api.trackCampaign(itemObject);
    }

    override fun changePassword(itemParameterObject: ChangePasswordRequestModel): Single<ChangePasswordResponseModel> {
        return this.api.changePassword(itemParameterObject);
    }

    override fun sendFeedback(itemObject: SendFeedbackRequestModel): Single<SendFeedbackResponseModel> {
        // Sending feedback posts a review through postReview.
        return this.api.postReview(itemObject)
    }

    override fun updateCustomerInfo(itemParameterObject: UpdateCustomerInfoRequestModel): Single<LoginResponseModel> {
        // A customer-info update answers with a LoginResponseModel, as login does.
        return api.updateCustomer(itemParameterObject)
    }

    override fun getUserConfig(itemObjectParameterRequest: BaseRequest): Single<UserConfigResponseModel> {
        return api.getUserConfig(itemObjectParameterRequest);
    }

    override fun getFeedbackForm(itemObject: BaseRequest): Single<SendFeedbackResponseModel> {
        // The feedback form is requested via postReviewLater and shares SendFeedbackResponseModel
        // with sendFeedback.
        return this.api.postReviewLater(itemObject)
    }
}
