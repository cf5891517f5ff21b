/*
 * Drives the sell-your-car flow: time slots, abandoning or posting the request, car details, and
 * two multipart uploads. Most methods return the service's Single unchanged. The two upload
 * methods instead take a MultipartBody.Builder, build it here and return an Observable. The
 * injected service is the only state.
 */
package app.repository

import app.api.SellCarApi
import app.remote.api.ConsumerApiService
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.parameters.AbandonedSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.InspectionDatesRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PostSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ReleaseTimeSlotRequestModel
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.PostSYCResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse
import io.reactivex.Observable
import io.reactivex.Single

import okhttp3.MultipartBody

class SellCarRepositoryImpl(
    private val api: ConsumerApiService
) : SellCarApi {
    /**
     * The slot list arrives as a bare List<InspectionDate>, with no wrapping response model.
     */
    override fun getInspectionDates(itemObject: InspectionDatesRequestModel): Single<List<InspectionDate>> {
        return api.getAvailableTimeSlots(itemObject)
    }

    override fun abandonSellCar(itemObject: AbandonedSYCRequestModel): Single<PostSuccessResponse> {
        return api.postAbandonedRequest(itemObject)
    }

    /**
     * build() runs when this method is called, not on subscription. A builder with no parts
     * therefore makes OkHttp throw IllegalStateException straight from this method, not through
     * the Observable.
     */
    override fun postCar(itemObject: MultipartBody.Builder): Observable<PostCarResponse> {
        return api.postInstantCashOffer(itemObject.build())
    }

    override fun getSellYourCarDetails(itemObject: BaseRequest): Single<SellYourCarDetailsResponse> {
        return api.getSellYourCarDetails(itemObject)
    }

    override fun getCarDetails(itemObject: BaseRequest): Single<CarDetailsModel> {
        return api.getAllCarDetails(itemObject)
    }

    /**
     * Follows the same build-then-send pattern as postCar, sent to editInstantCashOffer instead,
     * with the same empty-builder failure.
     */
    override fun postCarMedia(itemObject: MultipartBody.Builder): Observable<PostCarResponse> {
        return api.editInstantCashOffer(itemObject.build())
    }

    override fun postSellYourCar(postSYCRequestModel: PostSYCRequestModel): Single<PostSYCResponse> {
        return api.postSellYourCar(postSYCRequestModel)
    }

    override fun releaseTimeSlot(postSYCRequestModel: ReleaseTimeSlotRequestModel): Single<PostSuccessResponse> {
        return api.releaseTimeSlot(postSYCRequestModel)
    }
}
