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
import uf.p_2

/**
 * Several methods here reach service calls whose names differ from their own, so trace by the
 * service name.
 */
class MyCarRepositoryImpl(
    private val api: ConsumerApiService
) : MyCarApi {
    /**
     * getCarViewing calls cancelCarViewing and getCarViewingSlots calls confirmCarViewing. Both
     * take CarViewingRequestModel and return CarViewingResponseModel.
     */
    override fun getCarViewing(itemParameterObject: CarViewingRequestModel): p_2<CarViewingResponseModel> {
        return api.cancelCarViewing(itemParameterObject)
    }

    override fun getCarViewingSlots(itemParameterObject: CarViewingRequestModel): p_2<CarViewingResponseModel> {
        return api.confirmCarViewing(itemParameterObject)
    }

    override fun acceptPrice(itemParameterObject: AcceptPriceRequestModel): p_2<AcceptPriceResponseModel> {
        return api.acceptPrice(itemParameterObject)
    }

    override fun getMyCars(itemParameters: GetMyCarRequestModel): p_2<GetMyCarResponseModel> {
        return api.getMyCars(itemParameters)
    }

    /**
     * Shares the viewing response type but goes to getBuyerNotifyMe.
     */
    override fun notifyMe(itemObject: NotifyMeRequestModel): p_2<CarViewingResponseModel> {
        return api.getBuyerNotifyMe(itemObject)
    }

    override fun getMyCarDetails(itemParameter: GetMyCarDetailseRequestModel): p_2<MyCarDetailseResponseModel> {
        return api.getDashboardCarDetails(itemParameter)
    }

    /**
     * Sell-car feedback is sent through cancelSyr.
     */
    override fun sendSellCarFeedback(itemObject: SYCFeedbackRequestModel): p_2<SendFeedbackResponseModel> {
        return api.cancelSyr(itemObject)
    }

    /**
     * Updating the price goes through reducePrice with the request passed unchanged.
     */
    override fun updatePrice(itemParameterObject: UpdatePriceRequestModel): p_2<UpdatePriceResponseModel> {
        return api.reducePrice(itemParameterObject)
    }

    override fun rejectPrice(itemParameterObject: RejectPriceRequestModel): p_2<RejectPriceResponseModel> {
        return api.rejectPrice(itemParameterObject)
    }

    /**
     * Cancellation reasons come from getCancelFeedbackReasons and need only a base request.
     */
    override fun getCancellationReasons(itemObject: BaseRequest): p_2<CancellationResonsResponseModel> {
        return api.getCancelFeedbackReasons(itemObject)
    }
}
