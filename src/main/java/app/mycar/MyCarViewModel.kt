/*
 * Loads cars page by page through CarOfferUseCases and exposes them as LiveData. fetchMyCars
 * raises the loading flag. The use-case callback clears the gathered list on a successful page-1
 * result, then hands the result to getMyCarResponse. That method lowers the flag and either
 * appends the page or posts the error message. Each success publishes the response with its list
 * replaced by every car gathered so far.
 */
package app.mycar

import androidx.lifecycle.MutableLiveData
import app.usecase.CarOfferUseCases
import base.BaseViewModel
import com.prirevel.consumerapp.domain.model.GetMyCarResponseModel
import com.prirevel.consumerapp.domain.model.MyCar
import com.prirevel.consumerapp.domain.model.parameters.GetMyCarRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse

class MyCarViewModel(private val itemUseCase: CarOfferUseCases) : BaseViewModel() {

    private var carResponse = MutableLiveData<GetMyCarResponseModel>()
    private var loading = MutableLiveData<Boolean>()

    private val cars = ArrayList<MyCar>()

    private fun getMyCarResponse(useCaseResponse: UseCaseResponse<GetMyCarResponseModel>) {
        // Lowered for both success and error, before the result is handled.
        loading.value = false
        when (useCaseResponse) {

            is SuccessResponse -> appendCars(useCaseResponse.value)
            is ErrorResponse -> useCaseResponse.error.message?.let { postError(it) }
        }
    }

    private fun appendCars(carResponse: GetMyCarResponseModel) {
        cars.addAll(carResponse.lstMyCars)
        // Example: page 1 with 10 cars, then page 2 with 5, publishes lstMyCars holding all 15,
        // and it is the cars list itself.
        carResponse.lstMyCars = cars
        this.carResponse.value = carResponse
    }

    /**
     * Returns the backing list itself, so later appends show through it.
     */
    fun getCars() = cars

    fun getLoading() = loading

    /** Page 1 starts the list again (MyCarListFragment asks for it each time its view is created). */
    fun fetchMyCars(getMyCarRequest: GetMyCarRequestModel) {

        loading.value = true
        itemUseCase.getMyCar(
            disposables,
            { if (getMyCarRequest.pageID == 1 && it is SuccessResponse) cars.clear(); getMyCarResponse(it) },
            getMyCarRequest
        )
    }

    fun getCarResponse() = carResponse

}
