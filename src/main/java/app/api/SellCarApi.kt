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
import uf.j_2
import uf.p_2

interface SellCarApi {
    fun getInspectionDates(itemObject : InspectionDatesRequestModel): p_2<List<InspectionDate>>
    fun abandonSellCar(itemObject : AbandonedSYCRequestModel): p_2<PostSuccessResponse>
    /**
     * Takes the unbuilt MultipartBody.Builder, so parts can still be added before the call. The
     * result comes back in j_2, not p_2.
     */
    fun postCar(itemObject : MultipartBody.Builder): j_2<PostCarResponse>
    fun getSellYourCarDetails(itemObject : BaseRequest): p_2<SellYourCarDetailsResponse>
    fun getCarDetails(itemObject : BaseRequest): p_2<CarDetailsModel>
    /**
     * Media upload uses the same builder input and j_2<PostCarResponse> result as postCar.
     */
    fun postCarMedia(itemObject : MultipartBody.Builder): j_2<PostCarResponse>
    fun postSellYourCar(postSYCRequestModel: PostSYCRequestModel): p_2<PostSYCResponse>
    /**
     * The parameter name matches postSellYourCar's, but its type is ReleaseTimeSlotRequestModel.
     */
    fun releaseTimeSlot(postSYCRequestModel: ReleaseTimeSlotRequestModel): p_2<PostSuccessResponse>
}
