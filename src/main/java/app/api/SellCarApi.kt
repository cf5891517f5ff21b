/*
 * Declares the sell-your-car calls: inspection dates, car details, posting a car and its media,
 * submitting the request, abandoning it and releasing a time slot. Most calls return Single; the
 * two multipart uploads return Observable.
 */
package app.api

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
import okhttp3.MultipartBody
import io.reactivex.Observable
import io.reactivex.Single

interface SellCarApi {
    /**
     * Returns a plain List<InspectionDate> in a Single, with no wrapper model around it.
     */
    fun getInspectionDates(itemObject : InspectionDatesRequestModel): Single<List<InspectionDate>>
    /**
     * abandonSellCar and releaseTimeSlot both return PostSuccessResponse, the same type that
     * AdApi.applyForFinance returns.
     */
    fun abandonSellCar(itemObject : AbandonedSYCRequestModel): Single<PostSuccessResponse>
    /**
     * Takes the unbuilt MultipartBody.Builder, so parts can still be added before the call. The
     * result comes back in Observable, not Single.
     */
    fun postCar(itemObject : MultipartBody.Builder): Observable<PostCarResponse>
    /**
     * getSellYourCarDetails and getCarDetails both take only the shared BaseRequest but return
     * different models.
     */
    fun getSellYourCarDetails(itemObject : BaseRequest): Single<SellYourCarDetailsResponse>
    fun getCarDetails(itemObject : BaseRequest): Single<CarDetailsModel>
    /**
     * Media upload uses the same builder input and Observable<PostCarResponse> result as postCar.
     */
    fun postCarMedia(itemObject : MultipartBody.Builder): Observable<PostCarResponse>
    /**
     * Unlike postCar, this call takes a typed request model and returns a Single of
     * PostSYCResponse.
     */
    fun postSellYourCar(postSYCRequestModel: PostSYCRequestModel): Single<PostSYCResponse>
    fun releaseTimeSlot(postSYCRequestModel: ReleaseTimeSlotRequestModel): Single<PostSuccessResponse>
}
