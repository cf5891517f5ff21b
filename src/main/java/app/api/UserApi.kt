/*
 * Declares the user-account calls: deep-link UTM lookup, password change, sending feedback and
 * loading the feedback form, updating customer info and loading user config. Each takes one
 * request object and returns one Single.
 */
package app.api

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

interface UserApi {
    /**
     * The UTM lookup has its own request and response pair and shares neither type with the other
     * calls here.
     */
    fun getDeeplinkUtm(itemObject : DeeplinkUTMRequestModel): Single<DeeplinkUTMResponseModel>
    fun changePassword(itemParameterObject: ChangePasswordRequestModel): Single<ChangePasswordResponseModel>
    fun sendFeedback(itemObject : SendFeedbackRequestModel): Single<SendFeedbackResponseModel>
    /**
     * Updating customer info returns LoginResponseModel, the same type that login and registration
     * return, so one handler can take all of these results.
     */
    fun updateCustomerInfo(itemParameterObject: UpdateCustomerInfoRequestModel): Single<LoginResponseModel>
    /**
     * Loading the user config takes only the shared BaseRequest.
     */
    fun getUserConfig(itemObjectParameterRequest: BaseRequest): Single<UserConfigResponseModel>
    /**
     * Returns the same SendFeedbackResponseModel as sendFeedback, and also the same type as
     * MyCarApi.sendSellCarFeedback.
     */
    fun getFeedbackForm(itemObject : BaseRequest): Single<SendFeedbackResponseModel>

}
