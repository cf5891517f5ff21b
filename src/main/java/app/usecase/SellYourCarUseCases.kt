/*
 * Declares the sell-your-car flow: posting a car, reading the flow's details and the car details,
 * abandoning the flow, fetching inspection dates and releasing a time slot. Each method starts one
 * call from a CompositeDisposable, a callback for the UseCaseResponse and a request, and returns
 * the Disposable that cancels it.
 */
package app.usecase

import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.parameters.AbandonedSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.InspectionDatesRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PostSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ReleaseTimeSlotRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import com.prirevel.consumerapp.domain.model.sellCarModels.PostSYCResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

interface SellYourCarUseCases {
    fun postSellYourCar(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<PostSYCResponse>, Unit>,
        request: PostSYCRequestModel
    ): Disposable

    /**
     * getSellYourCarDetails and getCarDetails both take a plain BaseRequest, so only the method
     * chosen decides which of the two models comes back.
     */
    fun getSellYourCarDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<SellYourCarDetailsResponse>, Unit>,
        request: BaseRequest
    ): Disposable

    fun getCarDetails(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<CarDetailsModel>, Unit>,
        request: BaseRequest
    ): Disposable

    /**
     * Abandoning the flow and releasing a time slot both answer with PostSuccessResponse rather
     * than a flow-specific model.
     */
    fun abandonSellYourCar(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<PostSuccessResponse>, Unit>,
        request: AbandonedSYCRequestModel
    ): Disposable

    /**
     * The success value is a List of InspectionDate, the only collection result among these
     * methods.
     */
    fun getInspectionDates(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<List<InspectionDate>>, Unit>,
        request: InspectionDatesRequestModel
    ): Disposable

    fun releaseTimeSlot(
        compositeDisposable: CompositeDisposable,
        onResponse: Function1<UseCaseResponse<PostSuccessResponse>, Unit>,
        request: ReleaseTimeSlotRequestModel
    ): Disposable

}
