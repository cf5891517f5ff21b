/*
 * Holds top-level helpers for the sell-car flow. submitSellCarRequest reads the view model's
 * selected indices and loaded lists, turns them into IDs and sends an abandoned request model
 * through the view model. showCancelDialog asks the user to confirm leaving and logs an analytics
 * event for either answer. On confirm, it submits the request and finishes the hosting Activity.
 */
package app.sellcar.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.core.content.PermissionChecker
import app.prefs.SharedPrefsStore
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.parameters.AbandonedSYCRequestModel
import extensions.logAnalyticsEvent

fun isNotificationPermissionGranted(context: Context):Boolean{
    // Below Android 13 (TIRAMISU), POST_NOTIFICATIONS is not a runtime permission, so
    // notifications are treated as allowed.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        true
    } else
        PermissionChecker.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PermissionChecker.PERMISSION_GRANTED
}

/** Builds an abandoned sell-car request from the current selections and hands it to the view model. */
fun submitSellCarRequest(context: Context, viewModel: SellACarViewModel, requestFrom:Int?){
    // Any exception in the lookups below, such as an index outside its list, is caught and
    // ignored, so nothing is sent and no error appears.
    try {
        // Index 0 is treated as no selection. A brandIndex of 0 sends nothing, and trim, paint,
        // option and specification indices of 0 map to ID 0.
        if(viewModel.brandIndex != 0){
            viewModel.carDetailsLiveData.value?.lstBrandModelYear?.get(viewModel.brandIndex)?.let { selectedBrand->

                val sharedPrefs = SharedPrefsStore.getInstance(context)
                // With no stored device token, an empty string is sent.
                val token = sharedPrefs.getObject("deviceToken", String::class.java) ?: ""
                val brandId = selectedBrand.brandID //brand
                val modelId = if(viewModel.modelIndex == 0) 0 else selectedBrand.lstModels[viewModel.modelIndex].modelID//model
                val notificationAccepted = isNotificationPermissionGranted(context)//Notification
                // A mileage of exactly 30000 is sent as 0; any other value is passed through.
                val mileage = if(viewModel.mileage == 30000) 0 else viewModel.mileage //Mileage
                val sellerPrice = if(viewModel.estimatedPrice == 0) 0 else viewModel.estimatedPrice //Estimated Price
                val year = if(viewModel.year == 0) 0 else viewModel.year //Year
                val trimBodyID = if(viewModel.trimIndex == 0) 0 else selectedBrand.lstModels[viewModel.modelIndex].trims[viewModel.trimIndex].trimID
                val paintID = if(viewModel.paintIndex == 0) 0 else viewModel.carDetailsLiveData.value?.lstPaint?.get(viewModel.paintIndex)?.paintID ?: 0
                val optionID = if(viewModel.optionIndex == 0) 0 else viewModel.carDetailsLiveData.value?.lstOption?.get(viewModel.optionIndex)?.optionID ?: 0
                val specificationID = if(viewModel.specificationIndex == 0) 0 else viewModel.carDetailsLiveData.value?.lstSpecification?.get(viewModel.specificationIndex)?.specificationID ?: 0

                val abandonedRequestId = viewModel.abandonedRequestId

                // Package, location, date and time slot are not checked for index 0. They are
                // looked up directly and become null when their lists have not loaded.
                val packageId = viewModel.sellYourCarDetailsLiveData.value?.lstPackages?.get(viewModel.packageIndex)?.packageId
                val locationId = viewModel.sellYourCarDetailsLiveData.value?.lstInspectionLocations?.get(viewModel.inspectionLocationIndex)?.id
                // Every "Z" is removed from the selected date string before sending.
                val inspectionDate = viewModel.inspectionDates.value?.get(viewModel.inspectionDateIndex)?.date?.replace("Z", "")
                val timeSlot = viewModel.inspectionDates.value?.get(viewModel.inspectionDateIndex)?.timeSlots?.get(viewModel.timeSlotIndex)?.slotIdsString

                val model = AbandonedSYCRequestModel(
                    brandID = brandId
                    , modelID = modelId
                    , mileage = mileage
                    , estimatedPrice = sellerPrice
                    , year = year
                    , trimID = trimBodyID
                    , paintID = paintID
                    , optionID = optionID
                    , specificationID = specificationID
                    , deviceToken = token
                    , receiveNotifications = notificationAccepted
                    , requestFrom = requestFrom
                    , abandonedRequestID = abandonedRequestId
                    , packageId = packageId
                    , inspectionLocation = locationId
                    , inspectionDate = inspectionDate
                    , timeslotIds = timeSlot

                )
                viewModel.sendAbandonedRequest(model)
            }
        }

    } catch (e: Exception) {
    }
}

/**
 * Does nothing when context is null. requestFrom defaults to 2 and is passed on to the submitted
 * request.
 */
fun showCancelDialog(context: Context?, from: String, viewModel: SellACarViewModel, requestFrom: Int? = 2) {
   if(context != null) {
       val dialog = Dialog(context)
       dialog.setContentView(R.layout.dialog_action_confirmation)
       val window = dialog.window
       window?.setBackgroundDrawableResource(R.drawable.bg_round_corner_all_whit)
       dialog.setCancelable(true)
       dialog.setCanceledOnTouchOutside(true)

       val cancelBtn = dialog.findViewById<Button>(R.id.button_no)
       // "No" logs the event with the caller's from value and only closes the dialog.
       cancelBtn.setOnClickListener {
           val params = Bundle().apply {
               putString("type", from)
               putString("confirm_cancel", "no")
           }
           context.logAnalyticsEvent("sell_car_cancel", bundle = params)
           dialog.dismiss()
       }

       dialog.show()

       val confirmBtn = dialog.findViewById<Button>(R.id.btn_yes)
       // "Yes" always logs type "car_make", whatever from is. It then submits the request, closes
       // the dialog and finishes the screen, so context must be an Activity or the cast throws.
       confirmBtn.setOnClickListener {
           val params = Bundle().apply {
               putString("type", "car_make")
               putString("confirm_cancel", "yes")
           }
           context.logAnalyticsEvent("sell_car_cancel", bundle = params)
           submitSellCarRequest(context, viewModel, requestFrom)
           dialog.dismiss()
           (context as Activity).finish()
       }
   }
}
