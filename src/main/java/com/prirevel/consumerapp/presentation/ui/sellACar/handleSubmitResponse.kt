package com.prirevel.consumerapp.presentation.ui.sellACar

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.navigation.fragment.findNavController
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.OCarObject
import com.prirevel.consumerapp.domain.model.sellCarModels.PostCarResponse
import extensions.SmartlookEvents
import extensions.logAnalyticsEvent
import extensions.safeNavigate

fun handleSubmitResponse(fragment: SellACarHomeFragment, view: View, response: PostCarResponse) {
    // Touch input is restored on every outcome, so the form never stays locked.
    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    // An apiStatus of 1 is the only value treated as success.
    if (response.apiStatus == 1) {
        fragment.findNavController()?.currentDestination?.id?.let {
            // Navigates only while still on the home destination, so a late response cannot move
            // the user off another screen.
            if (it == R.id.sellACarHomeFragment) {
                val data = fragment.requireActivity().intent.getParcelableExtra<OCarObject>("data")
                // Edits show success in place; new listings go to the success screen.
                if (data != null)
                    fragment.showSuccess()
                 else
                     fragment.findNavController().safeNavigate(R.id.successFragmentOptionB)
            }
            }

    } else {
        fragment.showToast(response.apiMessage)
        val bundle = Bundle()
        // Stored as text: "true", "false", or "null" when no file is attached.
        bundle.putString(
            "inspection_report",
            fragment.viewModel.attachedFile.value?.isFile.toString()
        )
        bundle.putInt("car_price", fragment.viewModel.estimatedPrice)
        bundle.putInt("image", fragment.viewModel.imageUris.value?.size ?: 0)
        fragment.context?.let { it1 -> logAnalyticsEvent(it1, "sell_your_car_failure", bundle, true) }
        SmartlookEvents.trackEvent("sell_your_car_failure")
    }
    fragment.mBtnSubmit.visibility = View.VISIBLE
    fragment.mProgressBarCir.visibility = View.GONE
}
