/*
 * Declares ten asynchronous car-offer operations as an interface, with no implementation here.
 * Each operation reports its result only through the callback, never as a return value. The
 * returned Disposable lets a caller cancel that single request. The CompositeDisposable parameter
 * gives the caller one place to release many requests together.
 */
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
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Every call takes a compositeDisposable, a callback that receives a UseCaseResponse holding
 * either the typed result or an error, and a request model. Each returns a Disposable.
 */
interface CarOfferUseCases {

    /**
     * Unlike the other operations, this one takes the general BaseRequest instead of a request
     * model of its own, so no operation-specific fields travel with it.
     */
    fun getCancellationReasons(compositeDisposable: CompositeDisposable, onResponse: (UseCaseResponse<CancellationResonsResponseModel>)->Unit, request: BaseRequest): Disposable
    /**
     * Its request and response types are the same as cancelCarViewing's, so the types alone do not
     * tell the two calls apart.
     */
    fun confirmCarViewing(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<CarViewingResponseModel>)->Unit,request: CarViewingRequestModel): Disposable

    /**
     * Has its own request and response pair, separate from rejectPrice and updatePrice, so a
     * change to one of these price models leaves the other two calls unchanged.
     */
    fun acceptPrice(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<AcceptPriceResponseModel>)->Unit,request: AcceptPriceRequestModel): Disposable

    fun rejectPrice(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<RejectPriceResponseModel>)->Unit,request: RejectPriceRequestModel): Disposable

    fun sendFeedback(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<SendFeedbackResponseModel>)->Unit,request: SYCFeedbackRequestModel): Disposable

    /**
     * Takes GetMyCarRequestModel and answers with GetMyCarResponseModel, a different pair from
     * getMyCarDetails below.
     */
    fun getMyCar(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<GetMyCarResponseModel>)->Unit,request: GetMyCarRequestModel): Disposable

    /**
     * Shares both request and response types with confirmCarViewing, so a change to
     * CarViewingRequestModel or CarViewingResponseModel reaches both calls.
     */
    fun cancelCarViewing(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<CarViewingResponseModel>)->Unit,request: CarViewingRequestModel): Disposable

    fun updatePrice(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<UpdatePriceResponseModel>)->Unit,request: UpdatePriceRequestModel): Disposable

    fun getMyCarDetails(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<MyCarDetailseResponseModel>)->Unit,request: GetMyCarDetailseRequestModel): Disposable

    /**
     * Takes its own NotifyMeRequestModel but answers with CarViewingResponseModel, so a change to
     * that response type reaches this call as well as confirmCarViewing and cancelCarViewing.
     */
    fun notifyMe(compositeDisposable: CompositeDisposable,onResponse: (UseCaseResponse<CarViewingResponseModel>)->Unit,request: NotifyMeRequestModel): Disposable
}
