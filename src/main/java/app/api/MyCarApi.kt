/*
 * Declares the calls for a user's own listed cars: listing and loading them, confirming or
 * cancelling a viewing, and accepting, updating or rejecting a price. It also covers notify-me,
 * sell-car feedback and loading cancellation reasons. Each call takes one request object and
 * returns one Single.
 */
package app.api

import com.prirevel.consumerapp.domain.model.AcceptPriceResponseModel
import com.prirevel.consumerapp.domain.model.CancellationResonsResponseModel
import com.prirevel.consumerapp.domain.model.CarViewingResponseModel
import com.prirevel.consumerapp.domain.model.GetMyCarResponseModel
import com.prirevel.consumerapp.domain.model.MyCarDetailseResponseModel
import com.prirevel.consumerapp.domain.model.RejectPriceResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UpdatePriceResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AcceptPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.CarViewingRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotifyMeRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RejectPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SYCFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePriceRequestModel
import io.reactivex.Single

interface MyCarApi {
    /**
     * cancelCarViewing and confirmCarViewing take the same CarViewingRequestModel and return the
     * same CarViewingResponseModel. Only the method differs.
     */
    fun cancelCarViewing(itemParameterObject : CarViewingRequestModel): Single<CarViewingResponseModel>
    fun confirmCarViewing(itemParameterObject : CarViewingRequestModel): Single<CarViewingResponseModel>
    /**
     * Accept, update and reject each have their own request and response pair, so a price action's
     * result type shows which action it answers.
     */
    fun acceptPrice(itemParameterObject : AcceptPriceRequestModel): Single<AcceptPriceResponseModel>
    /**
     * The list call returns GetMyCarResponseModel, while getMyCarDetails returns the separate
     * MyCarDetailseResponseModel for a single car.
     */
    fun getMyCars(itemParameters: GetMyCarRequestModel): Single<GetMyCarResponseModel>
    /**
     * notifyMe returns CarViewingResponseModel, the same type as the two viewing calls above, so
     * one result handler can serve all three.
     */
    fun notifyMe(itemObject : NotifyMeRequestModel): Single<CarViewingResponseModel>
    fun getMyCarDetails(itemParameter: GetMyCarDetailseRequestModel): Single<MyCarDetailseResponseModel>
    /**
     * SendFeedbackResponseModel is the same type that UserApi's sendFeedback and getFeedbackForm
     * return.
     */
    fun sendSellCarFeedback(itemObject : SYCFeedbackRequestModel): Single<SendFeedbackResponseModel>
    fun updatePrice(itemParameterObject : UpdatePriceRequestModel): Single<UpdatePriceResponseModel>
    fun rejectPrice(itemParameterObject : RejectPriceRequestModel): Single<RejectPriceResponseModel>
    /**
     * Takes only the shared BaseRequest, which means the call carries no car-specific request
     * fields.
     */
    fun getCancellationReasons(itemObject: BaseRequest): Single<CancellationResonsResponseModel>
}
