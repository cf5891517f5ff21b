/*
 * Keeps the state of a sell-your-car flow and sends it to the backend as one of two kinds of
 * request. Construction starts loading the form options and the car catalog through use cases, and
 * the results come back through the private handlers, which fill LiveData or fire single-shot
 * events. The UI writes plain index fields that pick entries out of the loaded CarDetailsModel and
 * form lists. getCarTitle, postCar and submitSellYourCar read those lists with `!!`, so they need
 * the loads to have finished first. postCar uploads the car with its images as a multipart form,
 * and submitSellYourCar books an inspection; both store the returned ad id in adId.
 */
package app.sellcar.ui

import android.app.Application
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.ImageSaver
import app.common.LocaleDirection
import app.common.SingleLiveEvent
import app.usecase.AccountUseCase
import app.usecase.PostCarUseCase
import app.usecase.SellYourCarUseCases
import base.AppToastViewModel
import com.prirevel.consumerapp.domain.model.ConversionResponseModel
import com.prirevel.consumerapp.domain.model.PostSuccessResponse
import com.prirevel.consumerapp.domain.model.parameters.AbandonedSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import com.prirevel.consumerapp.domain.model.parameters.ConversionRequestModel
import com.prirevel.consumerapp.domain.model.parameters.InspectionDatesRequestModel
import com.prirevel.consumerapp.domain.model.parameters.PostSYCRequestModel
import com.prirevel.consumerapp.domain.model.parameters.ReleaseTimeSlotRequestModel
import com.prirevel.consumerapp.domain.model.responseapimodel.ErrorResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.SuccessResponse
import com.prirevel.consumerapp.domain.model.responseapimodel.UseCaseResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.PostSYCResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class SellACarViewModel(
    private val carDetailsUseCase: SellYourCarUseCases,
    private val postCarUseCase: PostCarUseCase,
    private val loginUserUseCase: AccountUseCase,
    application: Application
) : AppToastViewModel(application) {

    /**
     * Receives posting failures and anything passed to postItemError. errorEvent carries failures
     * from inspection dates, car details and inspection submission.
     */
    val itemError: SingleLiveEvent<String> = SingleLiveEvent()
    val errorEvent: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Set on each successful car-details load: true only when the model's aPIStatus equals 1.
     */
    val apiStatus: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var isRefreshing: Boolean = false
    private val _carDetailsLiveData: MutableLiveData<CarDetailsModel> = MutableLiveData()
    val carDetailsLiveData: LiveData<CarDetailsModel>
        get() = _carDetailsLiveData
    /**
     * Becomes true after the first successful car-details load, and nothing in this class sets it
     * back to false.
     */
    var isDetailsLoaded: Boolean = false
        private set

    private val _inspectionDates: MutableLiveData<List<InspectionDate>> = MutableLiveData()
    val inspectionDates: LiveData<List<InspectionDate>>
        get() = _inspectionDates

    /**
     * Sent unchanged as the Mileage form field and as the mileage of the inspection request.
     */
    var mileage = 0

    var estimatedPrice = 0

    private val _sellYourCarDetailsLiveData: MutableLiveData<SellYourCarDetailsResponse> = MutableLiveData()
    val sellYourCarDetailsLiveData: LiveData<SellYourCarDetailsResponse>
        get() = _sellYourCarDetailsLiveData

    var isSubmitting: Boolean = false


    var comments: String = ""



    var isNewVariant: Boolean = false


    private val _attachedFileLiveData: MutableLiveData<File?> = MutableLiveData()
    val attachedFileLiveData: LiveData<File?>
        get() = _attachedFileLiveData

    /**
     * Starts at 1, so the second package is chosen by default. A missing lstPackages yields
     * packageId 0, but an index past the end of an existing list throws.
     */
    var packageIndex: Int = 1
    private fun handleConversionResponse(response: UseCaseResponse<ConversionResponseModel>) {
    }

    /**
     * Overwritten by submitSellYourCar from its tag and sent as paymentType.
     */
    var inspectionType = 3


    /**
     * The dates land in inspectionDates, which submitSellYourCar later indexes with
     * inspectionDateIndex; failures go to errorEvent.
     */
    fun fetchInspectionDates(req: InspectionDatesRequestModel) =
        carDetailsUseCase.getInspectionDates(disposables, ::handleInspectionDates, req)

    /**
     * Joins the selected brand name, model name and year with single spaces. It throws if the
     * catalog has not loaded or an index is out of range.
     */
    fun getCarTitle() =
        carDetailsLiveData.value!!.lstBrandModelYear[brandIndex].brandName +
                " " +
                carDetailsLiveData.value!!.lstBrandModelYear[brandIndex].lstModels[modelIndex].modelName +
                " " +
                year

    fun requestConversion(req: ConversionRequestModel) =
        loginUserUseCase.convert(disposables, ::handleConversionResponse, req)

    /**
     * The form is built inside a coroutine because saving local images suspends on the IO
     * dispatcher. With a null adId the form goes to postCar; otherwise the form carries an ID part
     * and goes to postCarAlt.
     */
    fun postCar(mEmail: String, mMobile: String, mName: String, adId: Int?) {
        viewModelScope.launch {
            val requestBody = MultipartBody.Builder().apply {
                this.setType(MultipartBody.FORM)
                // If the catalog has not loaded, this throws inside the launched coroutine before
                // anything is sent.
                val carDetail = _carDetailsLiveData.value!!
                this.addFormDataPart("APIKey", "123456")
                this.addFormDataPart("LanguageID", LocaleDirection.getLanguageId().toString())
                this.addFormDataPart("Platform", "0")
                this.addFormDataPart(
                    "Devicename",
                    Build.MANUFACTURER + " " + Build.MODEL
                )
                if (adId != null) {
                    this.addFormDataPart("ID", adId.toString())
                }
                this.addFormDataPart("Mileage", mileage.toString())
                this.addFormDataPart("EstimatedPrice", estimatedPrice.toString())
                this.addFormDataPart(
                    "BrandID",
                    carDetail.lstBrandModelYear[brandIndex].brandID.toString()
                )
                this.addFormDataPart(
                    "ModelID",
                    carDetail.lstBrandModelYear[brandIndex].lstModels[modelIndex].modelID.toString()
                )
                this.addFormDataPart("Year", year.toString())
                this.addFormDataPart(
                    "TrimID",
                    carDetail.lstBrandModelYear[brandIndex].lstModels[modelIndex].trims[trimIndex].trimID.toString()
                )
                this.addFormDataPart(
                    "PaintID",
                    carDetail.lstPaint[paintIndex].paintID.toString()
                )
                this.addFormDataPart(
                    "OptionID",
                    carDetail.lstOption[optionIndex].optionID.toString()
                )
                this.addFormDataPart(
                    "SpecificationID",
                    carDetail.lstSpecification[specificationIndex].specificationID.toString()
                )
                this.addFormDataPart("FullName", mName)
                this.addFormDataPart("Email", mEmail)
                this.addFormDataPart("MobileNumber", mMobile)

                // The index counts positions in the full image list, in the order the images were
                // added.
                this.addFormDataPart("MainImage", mainImageIndex.toString())
                // An attached file is added only when one has been set through setAttachedFile.
                _attachedFileLiveData.value?.let { attachedFile ->
                    this.addFormDataPart(
                        "AttachedFile",
                        attachedFile.name,
                        attachedFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                    )
                }




                // Local images are saved to files and uploaded; https ones are sent as a comma-separated list.
                _imageUrisLiveData.value?.let { imgUrls ->
                    Log.e("TAG", "postCar: ${imgUrls.joinToString { "${it.scheme}" }}")
                    // A null scheme becomes the string "null" through the template, so such a URI
                    // is treated as local and saved to a file.
                    val urls = imgUrls.filter {
                        "${it.scheme}" != "https"
                    }
                    Log.e("TAG", "postCar:ll ${urls}")
                    for (i in 0 until urls.size) {

                        // Each local URI is saved with its position in the filtered list. The
                        // resulting file becomes another repeated RequestFile part, in the same
                        // order. A null result from saveImage throws at the `!!` below.
                        val imgFile = withContext(viewModelScope.coroutineContext + Dispatchers.IO) {
                            ImageSaver.saveImage(
                                urls[i],
                                appContext,
                                i
                            )
                        }
                        this.addFormDataPart(
                            "RequestFile",
                            imgFile!!.name,
                            imgFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                        )
                    }


                    // Remote https URIs are joined into one comma-separated string, such as two
                    // URIs becoming one value with a comma between them. With none, an empty
                    // string is sent. This part is added only when the image LiveData holds a
                    // value.
                    this.addFormDataPart("LstImages",
                        imgUrls.filter {
                            "${it.scheme}" == "https"
                        }.joinToString(",")
                    )
                }
            }

            Log.e("TAG", "postCar: $adId")
            if (adId == null)
                postCarUseCase.postCar(disposables, ::handlePostCarResponse, requestBody)
            else
                postCarUseCase.postCarAlt(disposables, ::handlePostCarResponse,requestBody)
        }
    }


    /**
     * Requires the inspection dates, the form details and the car catalog to be loaded; otherwise
     * a `!!` throws. The tag's text must parse as an Int, or toInt throws NumberFormatException
     * before any request is made.
     */
    fun submitSellYourCar(tag: Any) {

        inspectionType = tag.toString().toInt()

        val inspectionDate = _inspectionDates.value?.get(inspectionDateIndex)!!
        val inspectionLocation =
            _sellYourCarDetailsLiveData.value?.lstInspectionLocations?.get(inspectionLocationIndex)!!
        val carDetails = _carDetailsLiveData.value!!

        val brandId = carDetails.lstBrandModelYear[brandIndex].brandID
        val modelId = carDetails.lstBrandModelYear[brandIndex].lstModels[modelIndex].modelID
        val trimId =
            carDetails.lstBrandModelYear[brandIndex].lstModels[modelIndex].trims[trimIndex].trimID
        // Removes every 'Z' character, so a timestamp with a trailing UTC marker is sent without
        // it.
        val date = inspectionDate.date.replace("Z", "")
        val packageId =
            _sellYourCarDetailsLiveData.value?.lstPackages?.get(packageIndex)?.packageId ?: 0
        val packagePrice = inspectionLocation.price.toInt()
        // Takes the slot id string of the slot selected within the chosen inspection date.
        val slotIds = inspectionDate.timeSlots[timeSlotIndex].slotIdsString



        carDetailsUseCase.postSellYourCar(
            disposables, ::handlePostSycResponse, PostSYCRequestModel(
                brandID = brandId,
                modelID = modelId,
                trimID = trimId,
                mileage = mileage,
                estimatedPrice = estimatedPrice,
                year = year,
                inspectionLocation = inspectionLocation.id,
                cityId = cityId,
                areaId = areaId,
                inspectionDate = date,
                additionalDetails = comments,
                timeSlotId = slotIds,
                packageId = packageId,
                homeServiceFee = packagePrice,
                paymentType = inspectionType
            )
        )
    }

    /**
     * The response goes to handleReleaseTimeSlotResponse, which changes no state on success or on
     * error.
     */
    fun releaseTimeSlot(releaseTimeSlotRequestModel: ReleaseTimeSlotRequestModel) =
        carDetailsUseCase.releaseTimeSlot(
            disposables,
            ::handleReleaseTimeSlotResponse,
            releaseTimeSlotRequestModel
        )

    val postCarResponse: SingleLiveEvent<PostCarResponse> = SingleLiveEvent()
    /**
     * Starts at 0 and is replaced by the ad id from a successful postCar or inspection submission.
     */
    var adId: Int = 0
    val postSycResponse: SingleLiveEvent<PostSYCResponse> = SingleLiveEvent()
    private val _imageUrisLiveData = MutableLiveData<List<Uri>>()
    val imageUrisLiveData: LiveData<List<Uri>>
        get() = _imageUrisLiveData
    /**
     * Backing list for _imageUrisLiveData, which is assigned this same list instance each time.
     * Reassigning value still notifies observers, even though the reference is unchanged.
     */
    private val imageUris: MutableList<Uri> = ArrayList()
    /**
     * Appends in order and keeps duplicates; mainImageIndex is left untouched.
     */
    fun addImages(items: List<Uri>) {
        imageUris.addAll(items)
        _imageUrisLiveData.value = imageUris
    }

    /**
     * Removing an image before the main one shifts the main index down so it still names the same
     * image: with three images and main index 2, removing index 0 leaves main index 1. Removing
     * the main image itself leaves the index unchanged, so it then names whichever image slid into
     * that slot, or the new last image when the removed one was last.
     */
    fun removeImage(i: Int) {
        // An out-of-range index throws here, before mainImageIndex or the LiveData change.
        imageUris.removeAt(i)
        if (mainImageIndex > i)
            mainImageIndex--
        else if (mainImageIndex > 0 && mainImageIndex >= imageUris.size)
            mainImageIndex = imageUris.size - 1
        _imageUrisLiveData.value = imageUris
    }

    /**
     * Both loads start at construction, and their results arrive later through
     * handleSellYourCarForm and handleCarDetailsResponse.
     */
    init {
        loadSellYourCarDetails()
        loadCarDetails()
    }

    fun postItemError(itemErrorString: String) {
        itemError.value = itemErrorString
    }

    fun setAttachedFile(file: File?) {
        _attachedFileLiveData.value = file
    }

    /**
     * Form-load errors are shown as a toast instead of through errorEvent.
     */
    private fun handleSellYourCarForm(response: UseCaseResponse<SellYourCarDetailsResponse>) {
        // Any response kind other than success or error is ignored.
        when (response) {
            is SuccessResponse -> {
                _sellYourCarDetailsLiveData.value = response.value
            }

            is ErrorResponse -> {
                // A null message shows nothing.
                response.error.message?.let { showToast(it) }
            }

            else -> {

            }
        }
    }

    private fun handleInspectionDates(response: UseCaseResponse<List<InspectionDate>>) {
        when (response) {
            is SuccessResponse -> {
                _inspectionDates.value = response.value
            }

            is ErrorResponse -> {
                response.error.message?.let { postErrorMessage(it) }
            }

            else -> {

            }
        }
    }

    private fun handleCarDetailsResponse(response: UseCaseResponse<CarDetailsModel>) {
        when (response) {
            is SuccessResponse -> {
                handleCarDetailsSuccess(response.value)
            }

            is ErrorResponse -> {
                response.error.message?.let { postErrorMessage(it) }
            }

            else -> {

            }
        }
    }

    /**
     * Posting errors go to itemError, unlike the other requests, which report through
     * errorEvent.
     */
    private fun handlePostCarResponse(response: UseCaseResponse<PostCarResponse>) {
        when (response) {
            is SuccessResponse -> {
                handlePostCarSuccess(response.value)
            }

            is ErrorResponse -> {
                response.error.message?.let { postItemError(it) }
            }

            else -> {

            }
        }
    }

    /**
     * The model is stored before apiStatus fires, so an observer of apiStatus can already read
     * carDetailsLiveData.
     */
    private fun handleCarDetailsSuccess(model: CarDetailsModel) {
        _carDetailsLiveData.value = model
        isDetailsLoaded = true
        apiStatus.value = model.aPIStatus == 1
    }

    private fun postErrorMessage(it: String) {
        errorEvent.value = it
    }

    private fun handlePostCarSuccess(res: PostCarResponse) {
        postCarResponse.value = res
        // Keeps the server's ad id, so later requests in this view model can read it from adId.
        adId = res.adIID
    }

    private fun loadCarDetails() =
        carDetailsUseCase.getCarDetails(disposables, ::handleCarDetailsResponse, BaseRequest())

    private fun handlePostSycResponse(response: UseCaseResponse<PostSYCResponse>) {
        when (response) {
            is SuccessResponse -> {
                // adId is updated before the event fires, so observers of postSycResponse read the
                // new id.
                adId = response.value.adIID
                postSycResponse.value = response.value
            }

            is ErrorResponse -> {
                response.error.message?.let { postErrorMessage(it) }
            }

            else -> {

            }
        }
    }

    private fun loadSellYourCarDetails() =
        carDetailsUseCase.getSellYourCarDetails(
            disposables,
            ::handleSellYourCarForm,
            BaseRequest()
        )

    private fun handleReleaseTimeSlotResponse(response: UseCaseResponse<PostSuccessResponse>) {
        when (response) {
            is SuccessResponse -> {

            }

            is ErrorResponse -> {
                response.error.message?.let {

                }
            }

            else -> {

            }
        }
    }

    /**
     * On success, the returned id is kept in abandonedRequestId.
     */
    fun sendAbandonedRequest(abandonedSYCRequestModel: AbandonedSYCRequestModel) =
        carDetailsUseCase.abandonSellYourCar(
            disposables,
            ::handleAbandonedResponse,
            abandonedSYCRequestModel
        )

    private fun handleAbandonedResponse(response: UseCaseResponse<PostSuccessResponse>) {
        when (response) {
            is SuccessResponse -> {
                abandonedRequestId = response.value.abandonedRequestID
            }

            is ErrorResponse -> {
                // An error with a message resets the id to 0, while an error without a message
                // leaves the previous id in place.
                response.error.message?.let {
                    abandonedRequestId = 0
                }
            }

            else -> {

            }
        }
    }


    /**
     * cityId, areaId and year are sent as values. The other fields here are positions into the
     * loaded lists and must stay within those lists' sizes.
     */
    var cityId = 0
    var timeSlotIndex = 0
    var abandonedRequestId: Int = 0
    var inspectionDateIndex = 0
    var year = 0
    var specificationIndex = 0
    var optionIndex = 0

    /**
     * Nested indices: brandIndex selects in lstBrandModelYear, modelIndex in that brand's
     * lstModels, and trimIndex in that model's trims. Changing brandIndex without adjusting the
     * other two can leave them out of range.
     */
    var brandIndex = 0
    var modelIndex = 0
    var trimIndex = 0
    var paintIndex = 0
    /**
     * Adjusted by removeImage and sent as the MainImage form field.
     */
    var mainImageIndex = 0
    var inspectionLocationIndex = 0
    var areaId: Int = 0
}
