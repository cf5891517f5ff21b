package app.usecase

import com.prirevel.consumerapp.domain.model.parameters.AcceptPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.CarViewingRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarRequestModel
import com.prirevel.consumerapp.domain.model.parameters.NotifyMeRequestModel
import com.prirevel.consumerapp.domain.model.parameters.RejectPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SYCFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePriceRequestModel
import com.prirevel.consumerapp.domain.model.AcceptPriceResponseModel
import com.prirevel.consumerapp.domain.model.CancellationResonsResponseModel
import com.prirevel.consumerapp.domain.model.CarViewingResponseModel
import com.prirevel.consumerapp.domain.model.GetMyCarResponseModel
import com.prirevel.consumerapp.domain.model.MyCarDetailseResponseModel
import com.prirevel.consumerapp.domain.model.RejectPriceResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UpdatePriceResponseModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import xf.b_2
import xf.c_2

/**
 * Every call takes a compositeDisposable, a callback that receives a UseCaseResponse holding
 * either the typed result or an error, and a request model. Each returns a c_2.
 */
interface CarOfferUseCases {

    /**
     * Takes the plain BaseRequest rather than a dedicated request model like the other calls.
     */
    fun getCancellationReasons(compositeDisposable: b_2, onResponse: (UseCaseResponse<CancellationResonsResponseModel>)->Unit, request: BaseRequest): c_2
    fun getCarViewing(compositeDisposable: b_2,onResponse: (UseCaseResponse<CarViewingResponseModel>)->Unit,request: CarViewingRequestModel): c_2

    fun acceptPrice(compositeDisposable: b_2,onResponse: (UseCaseResponse<AcceptPriceResponseModel>)->Unit,request: AcceptPriceRequestModel): c_2

    fun rejectPrice(compositeDisposable: b_2,onResponse: (UseCaseResponse<RejectPriceResponseModel>)->Unit,request: RejectPriceRequestModel): c_2

    fun sendFeedback(compositeDisposable: b_2,onResponse: (UseCaseResponse<SendFeedbackResponseModel>)->Unit,request: SYCFeedbackRequestModel): c_2

    fun getMyCar(compositeDisposable: b_2,onResponse: (UseCaseResponse<GetMyCarResponseModel>)->Unit,request: GetMyCarRequestModel): c_2

    /**
     * Shares both request and response types with getCarViewing, so a change to
     * CarViewingRequestModel or CarViewingResponseModel reaches both calls.
     */
    fun getCarViewingStatus(compositeDisposable: b_2,onResponse: (UseCaseResponse<CarViewingResponseModel>)->Unit,request: CarViewingRequestModel): c_2

    fun updatePrice(compositeDisposable: b_2,onResponse: (UseCaseResponse<UpdatePriceResponseModel>)->Unit,request: UpdatePriceRequestModel): c_2

    fun getMyCarDetails(compositeDisposable: b_2,onResponse: (UseCaseResponse<MyCarDetailseResponseModel>)->Unit,request: GetMyCarDetailseRequestModel): c_2

    /**
     * Also answers with CarViewingResponseModel, so changes to that model affect notifyMe as well
     * as the two viewing calls.
     */
    fun notifyMe(compositeDisposable: b_2,onResponse: (UseCaseResponse<CarViewingResponseModel>)->Unit,request: NotifyMeRequestModel): c_2
}
