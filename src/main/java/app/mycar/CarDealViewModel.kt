/*
 * Turns screen actions into use-case calls and publishes the results as observable values: car
 * details, viewing confirm or cancel, price accept, reject or update, feedback, ad messages and
 * cancellation reasons. Each public action passes the shared `disposables`, a callback reference
 * and a request model to `itemUseCase` or `getAdDetailsUseCase`. Each callback splits the
 * `UseCaseResponse`: a `SuccessResponse` value goes to its own field, and an `ErrorResponse`
 * message goes to the error channel. `fetchCarDetails` must succeed before either viewing action,
 * because both read the stored details.
 */
package app.mycar

import androidx.lifecycle.MutableLiveData

import app.common.SingleLiveEvent

import app.usecase.AdActionUseCases
import app.usecase.CarOfferUseCases

import base.BaseViewModel

import com.prirevel.consumerapp.domain.model.AcceptPriceResponseModel
import com.prirevel.consumerapp.domain.model.CancellationResonsResponseModel
import com.prirevel.consumerapp.domain.model.CarViewingResponseModel
import com.prirevel.consumerapp.domain.model.MyCarDetailseResponseModel
import com.prirevel.consumerapp.domain.model.PostAdMessageResponse
import com.prirevel.consumerapp.domain.model.RejectPriceResponseModel
import com.prirevel.consumerapp.domain.model.SendFeedbackResponseModel
import com.prirevel.consumerapp.domain.model.UpdatePriceResponseModel
import com.prirevel.consumerapp.domain.model.parameters.AcceptPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.CarViewingRequestModel
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarDetailseRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PostAdMessageRequest
import com.prirevel.consumerapp.domain.model.parameters.RejectPriceRequestModel
import com.prirevel.consumerapp.domain.model.parameters.SYCFeedbackRequestModel
import com.prirevel.consumerapp.domain.model.parameters.UpdatePriceRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class CarDealViewModel(
    private val itemUseCase: CarOfferUseCases, private val getAdDetailsUseCase: AdActionUseCases
    ) : BaseViewModel() {
    private val acceptCarViewingResponse = SingleLiveEvent<CarViewingResponseModel>()
    private val rejectCarViewingResponse = SingleLiveEvent<CarViewingResponseModel>()
    private val acceptPriceResponse = SingleLiveEvent<AcceptPriceResponseModel>()
    private val rejectPriceResponse = SingleLiveEvent<RejectPriceResponseModel>()
    private val updatePriceResponse = SingleLiveEvent<UpdatePriceResponseModel>()
    /**
     * Unlike most results here, this keeps the last loaded details, which the viewing actions read
     * later; it is replaced only on success, so a failed reload leaves the earlier details in
     * place.
     */
    private val carDetails = MutableLiveData<MyCarDetailseResponseModel>()
    /**
     * Only `setError` writes this; the feedback and car-details callbacks call `postError`
     * instead, so their failures never reach this field through this file's code.
     */
    private val errorMessage4 = MutableLiveData<String>()
    private val cancellationReasonsResult = SingleLiveEvent<CancellationResonsResponseModel>()
    private val sendFeedbackResult = SingleLiveEvent<SendFeedbackResponseModel>()
    private val postMessageStatus = SingleLiveEvent<Int>()


    fun fetchCancellationReasons() {
        // Cancellation reasons need no parameters, so an empty `BaseRequest` is sent.
        itemUseCase.getCancellationReasons(disposables, ::getCancellationReasonsResponse, BaseRequest())
    }

    private fun getCancellationReasonsResponse(response: UseCaseResponse<CancellationResonsResponseModel>) {
        if (response is SuccessResponse) {
            cancellationReasonsResult.value = response.value
        } else if (response is ErrorResponse) {
            // An `ErrorResponse` whose message is null is dropped, and no error is shown.
            response.error.message?.let { setError(it) }
        }
    }

    private fun setRejectPrice(value: RejectPriceResponseModel?) {
        rejectPriceResponse.value = value
    }

    fun fetchCarDetails(itemParameter: GetMyCarDetailseRequestModel) {
        itemUseCase.getMyCarDetails(disposables, ::getCarDetailse, itemParameter)
    }

    /**
     * Calling this before `carDetails` has a value throws a NullPointerException, and a listing
     * with fewer than three steps throws IndexOutOfBoundsException.
     */
    fun acceptCarViewing() {
        // the third step of the listing holds the viewing request id
        val actionId = carDetails.value!!.lstSteps[2].iD
        itemUseCase.confirmCarViewing(disposables,::acceptCarViewingRequest ,
                CarViewingRequestModel(actionId))
    }


    fun rejectCarViewing() {
        // Uses the same step index as `acceptCarViewing`, so confirm and cancel always target the
        // same request id.
        val actionId = carDetails.value!!.lstSteps[2].iD
        itemUseCase.cancelCarViewing(disposables,::rejectCarViewingRequest
                , CarViewingRequestModel(actionId))
    }




    fun rejectPriceRequest(itemParameter: RejectPriceRequestModel) {
        itemUseCase.rejectPrice(disposables,::rejectPrice,itemParameter)
    }


    /**
     * The arguments are reordered for the request: `SYCFeedbackRequestModel` takes rating first,
     * then ids, then msg.
     */
    fun sendFeedback(ids: List<Int>,
                     msg: String, rating: Int) {
        itemUseCase.sendFeedback(disposables,::getSendFeedbackResponse,
                SYCFeedbackRequestModel (rating, ids, msg))
    }


    fun postAdMessage(adId: Int, name: String, message: String,
                      email: String, mobile: String, inquiry: String,
                      scheduleDate: String, alternateScheduleDate: String, typeId: Int) {
        // The request's argument order differs from this method's parameter order, with email
        // second and inquiry ninth, so a change to either signature must keep the mapping aligned;
        // the trailing 1 is fixed for every call.
        getAdDetailsUseCase.postAdMessage(disposables,::getPostMessageResponse
                ,PostAdMessageRequest(adId, email, message, name, mobile,
                scheduleDate, alternateScheduleDate, typeId, inquiry, 1))
    }



    fun updatePrice(itemId: Int, price: Int) {
        // `::updatePriceResponse` shares its name with a field, and here it resolves to the
        // callback function because the use case expects a function.
        itemUseCase.updatePrice(disposables,::updatePriceResponse,
                UpdatePriceRequestModel (itemId, price))
    }
    fun submitAcceptPrice(itemParameterObject: AcceptPriceRequestModel) {
        itemUseCase.acceptPrice(disposables,::acceptPrice, itemParameterObject)

    }

    private fun setAcceptPrice(acc: AcceptPriceResponseModel?) {
        acceptPriceResponse.value = acc
    }

    private fun rejectCarViewingRequest(result: UseCaseResponse<CarViewingResponseModel>) {
        if (result is SuccessResponse) {
            rejectCarViewingResponse.value = result.value
        } else if (result is ErrorResponse) {
            result.error.message?.let { setError(it) }
        }
    }

    private fun acceptCarViewingRequest(result: UseCaseResponse<CarViewingResponseModel>) {
        if (result is SuccessResponse) {
            acceptCarViewingResponse.value = result.value
        } else if (result is ErrorResponse) {
            result.error.message?.let { setError(it) }
        }
    }

    private fun getSendFeedbackResponse(result: UseCaseResponse<SendFeedbackResponseModel>) {
        if (result is SuccessResponse){
            sendFeedbackResult.value = result.value
        } else if (result is ErrorResponse) {
            // This path uses the base class's `postError` rather than `setError`.
            result.error.message?.let { postError(it) }
        }
    }

    private fun getPostMessageResponse(result: UseCaseResponse<PostAdMessageResponse>) {
        if (result is SuccessResponse) {
            // A success response counts only when `aPIStatus` is 1, so observers of
            // `postMessageStatus` only ever receive 1; any other status reports the fixed text
            // "Error".
            if (result.value.aPIStatus == 1) {
                postMessageStatus.value = result.value.aPIStatus
            } else {
                setError("Error")
            }
        } else if (result is ErrorResponse) {
            result.error.message?.let { setError(it) }
        }
    }

    private fun acceptPrice(result: UseCaseResponse<AcceptPriceResponseModel>) {
        if (result is SuccessResponse) {
            // Routed through `setAcceptPrice` and not assigned inline, unlike most callbacks; the
            // effect is the same.
            setAcceptPrice(result.value)
        } else if (result is ErrorResponse) {
            result.error.message?.let { setError(it) }
        }
    }


    /**
     * Named like the field it writes; `updatePriceResponse.value` inside refers to the property.
     */
    private fun updatePriceResponse(result: UseCaseResponse<UpdatePriceResponseModel>) {
        if (result is SuccessResponse) {
            updatePriceResponse.value = result.value
        } else if (result is ErrorResponse) {
            result.error.message?.let { setError(it) }
        }
    }

    private fun getCarDetailse(result: UseCaseResponse<MyCarDetailseResponseModel>) {
        if (result is SuccessResponse) {
            carDetails.value = result.value
        } else if (result is ErrorResponse) {
            // Like the feedback callback, a failed details load goes to `postError`, so the
            // `carDetails` observers see nothing change.
            result.error.message?.let { postError(it) }
        }
    }

    private fun rejectPrice(result: UseCaseResponse<RejectPriceResponseModel>) {
        if (result is SuccessResponse) {
            setRejectPrice(result.value)
        } else if (result is ErrorResponse) {
            result.error.message?.let { setError(it) }
        }
    }

    /**
     * Returns the backing object itself, so every observer attaches to the same instance that the
     * callbacks update.
     */
    fun getCarDetails(): MutableLiveData<MyCarDetailseResponseModel> {
        return carDetails
    }

    fun getErrorMessage4(): MutableLiveData<String> {
        return errorMessage4
    }

    /**
     * Assigning `value` directly on LiveData must happen on the main thread, so callbacks that use
     * this assume the use cases deliver results there.
     */
    private fun setError(message: String) {
        errorMessage4.value = message
    }
    fun getCancellationReasonsResult(): SingleLiveEvent<CancellationResonsResponseModel> {
        return cancellationReasonsResult
    }

    fun getRejectCarViewingResponse(): SingleLiveEvent<CarViewingResponseModel> {
        return rejectCarViewingResponse
    }

    /**
     * Declared as `MutableLiveData` while the field is a `SingleLiveEvent`; this compiles only
     * because the event type is a `MutableLiveData` subtype.
     */
    fun getAcceptPriceResponse(): MutableLiveData<AcceptPriceResponseModel> {
        return acceptPriceResponse
    }

    fun getAcceptCarViewingResponse(): SingleLiveEvent<CarViewingResponseModel> {
        return acceptCarViewingResponse
    }

    fun getRejectPriceResponse(): MutableLiveData<RejectPriceResponseModel> {
        return rejectPriceResponse
    }

    fun getUpdatePriceResponse(): SingleLiveEvent<UpdatePriceResponseModel> {
        return updatePriceResponse
    }

    fun getSendFeedbackResult(): SingleLiveEvent<SendFeedbackResponseModel> {
        return sendFeedbackResult
    }
    /**
     * Emits only the status value 1, because `getPostMessageResponse` filters out every other
     * status.
     */
    fun getPostMessageStatus(): SingleLiveEvent<Int> {
        return postMessageStatus
    }
}
