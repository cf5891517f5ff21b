/*
 * Covers the user's cars: listing and details, viewing appointments, price offers and cancellation
 * feedback. Each method forwards its request model to one ConsumerApiService call and returns that
 * Single unchanged. No state is kept beyond the injected service, and no call order is required.
 * Errors are not caught here and reach the subscriber through the returned Single.
 */
package app.repository

import app.api.MyCarApi
import app.remote.api.ConsumerApiService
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

/**
 * Keeps no cache, so each call reaches the service again.
 */
class MyCarRepositoryImpl(
    private val api: ConsumerApiService
) : MyCarApi {
    /**
     * cancelCarViewing and confirmCarViewing call the service methods of the same name. Both
     * take CarViewingRequestModel and return CarViewingResponseModel.
     */
    override fun cancelCarViewing(itemParameterObject: CarViewingRequestModel): Single<CarViewingResponseModel> {
        return api.cancelCarViewing(itemParameterObject)
    }

    override fun confirmCarViewing(itemParameterObject: CarViewingRequestModel): Single<CarViewingResponseModel> {
        return api.confirmCarViewing(itemParameterObject)
    }

    /**
     * acceptPrice and rejectPrice are separate calls with separate request and response types, and
     * neither is checked against the other here.
     */
    override fun acceptPrice(itemParameterObject: AcceptPriceRequestModel): Single<AcceptPriceResponseModel> {
        return api.acceptPrice(itemParameterObject)
    }

    override fun getMyCars(itemParameters: GetMyCarRequestModel): Single<GetMyCarResponseModel> {
        return api.getMyCars(itemParameters)
    }

    /**
     * Answers with CarViewingResponseModel, the same type as the two viewing calls above, so one
     * handler can read all three results.
     */
    override fun notifyMe(itemObject: NotifyMeRequestModel): Single<CarViewingResponseModel> {
        return api.getBuyerNotifyMe(itemObject)
    }

    /**
     * Details come from the dashboard car-details call, keyed by GetMyCarDetailseRequestModel.
     */
    override fun getMyCarDetails(itemParameter: GetMyCarDetailseRequestModel): Single<MyCarDetailseResponseModel> {
        return api.getDashboardCarDetails(itemParameter)
    }

    override fun sendSellCarFeedback(itemObject: SYCFeedbackRequestModel): Single<SendFeedbackResponseModel> {
        return api.cancelSyr(itemObject)
    }

    /**
     * The price update goes out through reducePrice, and the new value is not checked here.
     */
    override fun updatePrice(itemParameterObject: UpdatePriceRequestModel): Single<UpdatePriceResponseModel> {
        return api.reducePrice(itemParameterObject)
    }

    override fun rejectPrice(itemParameterObject: RejectPriceRequestModel): Single<RejectPriceResponseModel> {
        return api.rejectPrice(itemParameterObject)
    }

    /**
     * Reasons are fetched with a plain BaseRequest through getCancelFeedbackReasons and returned
     * unmapped.
     */
    override fun getCancellationReasons(itemObject: BaseRequest): Single<CancellationResonsResponseModel> {
        return api.getCancelFeedbackReasons(itemObject)
    }
}
