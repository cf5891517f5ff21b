package app.sellcar.ui

import android.net.Uri
import androidx.lifecycle.LiveData
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse
import java.io.File

/*
 * The sell screens read and write the activity-shared sell state of SellACarViewModel through
 * getter/setter calls and older names; these forward each of them to the property that holds it.
 */

val SellACarViewModel.carDetails: LiveData<CarDetailsModel>
    get() = carDetailsLiveData

fun SellACarViewModel.carDetails(): LiveData<CarDetailsModel> = carDetailsLiveData

@JvmName("getCarDetailsFun")
fun SellACarViewModel.getCarDetails(): LiveData<CarDetailsModel> = carDetailsLiveData

val SellACarViewModel.sellYourCarDetails: LiveData<SellYourCarDetailsResponse>
    get() = sellYourCarDetailsLiveData

@JvmName("getSellYourCarDetailsFun")
fun SellACarViewModel.getSellYourCarDetails(): LiveData<SellYourCarDetailsResponse> =
    sellYourCarDetailsLiveData

val SellACarViewModel.attachedFile: LiveData<File?>
    get() = attachedFileLiveData

@JvmName("getAttachedFileFun")
fun SellACarViewModel.getAttachedFile(): LiveData<File?> = attachedFileLiveData

@JvmName("getImageUrisFun")
fun SellACarViewModel.getImageUris(): LiveData<List<Uri>> = imageUrisLiveData

fun SellACarViewModel.getApiStatus(): LiveData<Boolean> = apiStatus

fun SellACarViewModel.getErrorMessage5(): LiveData<String> = errorMessage5

/** The result of postCar: a successful response here, an error message in getSubmitError. */
fun SellACarViewModel.getSubmitResponse(): LiveData<PostCarResponse> = postCarResponse

fun SellACarViewModel.getSubmitError(): LiveData<String> = itemError

fun SellACarViewModel.isDetailsLoaded(): Boolean = isDetailsLoaded

fun SellACarViewModel.isRefreshing(): Boolean = isRefreshing

fun SellACarViewModel.setRefreshing(value: Boolean) {
    isRefreshing = value
}

fun SellACarViewModel.isSubmitting(): Boolean = isSubmitting

/** The flow's active flag, which the landing page reads through isSubmitting(). */
fun SellACarViewModel.setActive(value: Boolean) {
    isSubmitting = value
}

fun SellACarViewModel.isTermsAccepted(): Boolean = isTermsAccepted

fun SellACarViewModel.setTermsAccepted(value: Boolean) {
    isTermsAccepted = value
}

fun SellACarViewModel.getBrandIndex(): Int = brandIndex

fun SellACarViewModel.getSelectedBrandIndex(): Int = brandIndex

fun SellACarViewModel.getSelectedBrandPosition(): Int = brandIndex

fun SellACarViewModel.setBrandIndex(value: Int) {
    brandIndex = value
}

fun SellACarViewModel.setSelectedCaAdvertisement(value: Int) {
    brandIndex = value
}

fun SellACarViewModel.getModelIndex(): Int = modelIndex

fun SellACarViewModel.getSelectedModelIndex(): Int = modelIndex

fun SellACarViewModel.setModelIndex(value: Int) {
    modelIndex = value
}

fun SellACarViewModel.setSelectedModelLine(value: Int) {
    modelIndex = value
}

fun SellACarViewModel.getTrimIndex(): Int = trimIndex

fun SellACarViewModel.getSelectedTrimIndex(): Int = trimIndex

fun SellACarViewModel.setTrimIndex(value: Int) {
    trimIndex = value
}

fun SellACarViewModel.getPaintIndex(): Int = paintIndex

fun SellACarViewModel.getSelectedPaintIndex(): Int = paintIndex

fun SellACarViewModel.setPaintIndex(value: Int) {
    paintIndex = value
}

fun SellACarViewModel.getOptionIndex(): Int = optionIndex

fun SellACarViewModel.getSelectedOptionIndex(): Int = optionIndex

fun SellACarViewModel.setOptionIndex(value: Int) {
    optionIndex = value
}

fun SellACarViewModel.getSpecificationIndex(): Int = specificationIndex

fun SellACarViewModel.getSelectedSpecificationIndex(): Int = specificationIndex

fun SellACarViewModel.setSpecificationIndex(value: Int) {
    specificationIndex = value
}

fun SellACarViewModel.getYear(): Int = year

fun SellACarViewModel.getSelectedYear(): Int = year

fun SellACarViewModel.setYear(value: Int) {
    year = value
}

fun SellACarViewModel.getMileage(): Int = mileage

/** As a Double, the form the mileage step's slider setup takes. */
fun SellACarViewModel.getSelectedMileage(): Double = mileage.toDouble()

fun SellACarViewModel.getKilometers(): Int = mileage

fun SellACarViewModel.setMileage(value: Int) {
    mileage = value
}

fun SellACarViewModel.getEstimatedPrice(): Int = estimatedPrice

fun SellACarViewModel.getPrice(): Int = estimatedPrice

fun SellACarViewModel.expectedPrice(): Int = estimatedPrice

fun SellACarViewModel.setEstimatedPrice(value: Int) {
    estimatedPrice = value
}

fun SellACarViewModel.getCarId(): Int = adId

fun SellACarViewModel.getPackageIndex(): Int = packageIndex

fun SellACarViewModel.getInspectionLocationIndex(): Int = inspectionLocationIndex

fun SellACarViewModel.getInspectionDateIndex(): Int = inspectionDateIndex

fun SellACarViewModel.getTimeSlotIndex(): Int = timeSlotIndex

fun SellACarViewModel.setConditionId(value: Int) {
    conditionId = value
}

fun SellACarViewModel.setNumberOfOwners(value: Int) {
    numberOfOwners = value
}

/** Index of the main photo in the current image list. */
fun SellACarViewModel.getMainPosition(): Int = mainImageIndex

fun SellACarViewModel.setMainPhoto(position: Int) {
    mainImageIndex = position
}

fun SellACarViewModel.removePhoto(position: Int) = removeImage(position)

/** The helpers of SellCarHelper.kt under the names the sell screens call them by. */
object SellCarHelper {
    fun submitSellCarRequest(context: android.content.Context, viewModel: SellACarViewModel, requestFrom: Int?) =
        app.sellcar.ui.submitSellCarRequest(context, viewModel, requestFrom)

    fun showCancelDialogWithDefaults(context: android.content.Context?, from: String, viewModel: SellACarViewModel) =
        showCancelDialog(context, from, viewModel)
}
