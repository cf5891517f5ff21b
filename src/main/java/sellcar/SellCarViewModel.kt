/*
 * Backs the sell-your-car flow by loading the car details once in init and keeping the picker
 * choices as indexes into their lists. It then turns those choices into a booking request. The
 * brand and model setters reset the indexes that depend on them, so that a new choice never keeps
 * a model or trim index from the old one. bookService reads the loaded details, so carDetails must
 * have arrived first. Its reply goes to bookServiceResult and its error message to errorEvent,
 * while load failures for car details and service data become toastMessage events.
 */
package sellcar

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.SingleLiveEvent
import app.usecase.SellYourCarUseCases
import app.usecase.ServiceUseCase
import base.AppToastViewModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.BookServiceRequest
import com.prirevel.consumerapp.domain.model.parameters.GetServiceRequest
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.BookServiceResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.ServiceDataResponse

class SellCarViewModel(
    private val allCarDetailsUseCase: SellYourCarUseCases,
    private val bookServiceUseCase: ServiceUseCase,
    application: Application,
    serviceID: Int
) : AppToastViewModel(application) {

    private var adId = 0
    /**
     * Index into lstBrandModelYear, and modelIndex and trimIndex index the lists beneath that
     * entry, whereas yearId holds the year value itself.
     */
    var selectedBrandIndex = 0
    var modelIndex = 0
    var trimIndex = 0
    var yearId = 0
    private val _carDetails: MutableLiveData<CarDetailsModel> = MutableLiveData()
    /**
     * Read-only view of _carDetails, so only the load callback inside this class replaces the
     * details.
     */
    val carDetails: LiveData<CarDetailsModel>
        get() = _carDetails
    val errorEvent = SingleLiveEvent<String>()
    val toastMessage: SingleLiveEvent<String> = SingleLiveEvent()
    val bookServiceResult = SingleLiveEvent<BookServiceResponse>()
    /**
     * Within this class it changes only through setYearSelected and is read back as
     * isTermsAccepted.
     */
    var termsAccepted = false

    /**
     * The booking screen reads the brand index and the "car chosen" flag under these names.
     */
    val brandIndex: Int get() = selectedBrandIndex
    val isTermsAccepted: Boolean get() = termsAccepted

    // The make, model, year and trim pickers share this view model with the booking screen and
    // store the choice through these.
    fun setSelectedBrand(index: Int) {
        selectedBrandIndex = index
        // The model and trim indexes point into the old brand's lists, so both go back to 0,
        // turning brand 3, model 2, trim 1 into brand 5, model 0, trim 0.
        modelIndex = 0
        trimIndex = 0
    }

    /** A new model starts at its first trim, since the old trim index belongs to the old model. */
    fun setSelectedModel(index: Int) {
        modelIndex = index
        trimIndex = 0
    }

    fun selectedMakeIndex(): Int = selectedBrandIndex

    fun selectedModelIndex(): Int = modelIndex

    /** The year picker reports the year itself, which bookService sends as yearId. */
    fun setSelectedYear(year: Int) {
        yearId = year
    }

    /** Once a year is picked the car is complete, and the booking screen shows the form. */
    fun setYearSelected(selected: Boolean) {
        termsAccepted = selected
    }

    fun setSelectedTrim(index: Int) {
        trimIndex = index
    }


    private fun postToast(message: String) {
        toastMessage.value = message
    }


    val serviceData: MutableLiveData<ServiceDataResponse> = MutableLiveData<ServiceDataResponse>()


    init {


        loadCarDetails()
    }

    private fun onBookServiceSuccess(response: BookServiceResponse) {
        bookServiceResult.value = response
        adId = response.adIID
    }

    private fun postServiceData(response: ServiceDataResponse) {
        serviceData.value = response
    }

    private fun postCarDetails(model: CarDetailsModel) {
        _carDetails.value = model
    }

    fun showError(itemErrorString: String) {
        errorEvent.value = itemErrorString
    }


    /**
     * Booking failures go to errorEvent, unlike load failures, which become toasts.
     */
    private fun getBookServiceResponse(response: UseCaseResponse<BookServiceResponse>) {

        when (response) {
            is SuccessResponse -> {
                onBookServiceSuccess(response.value)
            }

            is ErrorResponse -> {
                // An error whose message is null is dropped and shows nothing.
                response.error.message?.let { message ->

                    showError(message)
                }
            }
        }
    }

    /**
     * Called only from init, so the details are fetched once per view model instance.
     */
    private fun loadCarDetails() {

        allCarDetailsUseCase.getCarDetails(
            disposables,
            { getCarDetailsResponse(it) },
            BaseRequest()
        )
    }


    private fun getCarDetailsResponse(response: UseCaseResponse<CarDetailsModel>) {

        when (response) {
            is SuccessResponse -> {
                postCarDetails(response.value)

            }

            is ErrorResponse -> {
                // Shown as a toast, and a null message shows nothing.
                response.error.message?.let { message ->

                    postToast(message)
                }
            }
        }
    }


    private fun getServiceDataResponse(response: UseCaseResponse<ServiceDataResponse>) {

        when (response) {
            is SuccessResponse -> {
                postServiceData(response.value)
            }

            is ErrorResponse -> {
                response.error.message?.let { message ->

                    postToast(message)
                }
            }
        }
    }


    fun bookService(mEmail: String, mMobile: String, paymentId: Int, attachmentId: Int) {


        // Throws NullPointerException if the car details have not loaded yet, and
        // IndexOutOfBoundsException if a stored index is past its list. For example, brand 2,
        // model 0, trim 1 reads lstBrandModelYear[2].lstModels[0].trims[1].trimID.
        val request = _carDetails.value!!.let {
            val brandId = it.lstBrandModelYear[selectedBrandIndex].brandID
            // The single attachmentId is sent as a one-element list.
            BookServiceRequest(
                brandId,
                it.lstBrandModelYear[selectedBrandIndex].lstModels[modelIndex].modelID,
                it.lstBrandModelYear[selectedBrandIndex].lstModels[modelIndex].trims[trimIndex].trimID,
                yearId, mEmail, mMobile, paymentId, listOf(attachmentId)
            )
        }

        // The reply comes back through getBookServiceResponse, which sets bookServiceResult and
        // stores adId on success.
        bookServiceUseCase.bookService(disposables, { getBookServiceResponse(it) }, request)


    }


    /**
     * Fetches the data for the given service id, where success fills serviceData and a failure
     * becomes a toast.
     */
    fun loadServiceData(serviceId: Int) {
        val request = GetServiceRequest(serviceId)
        bookServiceUseCase.getServiceData(disposables, { getServiceDataResponse(it) }, request)
    }

}
