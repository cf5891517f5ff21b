package com.prirevel.consumerapp.presentation.ui.sellACar

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import extensions.SmartlookEvents
import extensions.logAnalyticsEvent

/**
 * Reports the same failure event as a rejected response, so both failure paths are counted
 * together.
 */
fun handleSubmitError(fragment: SellACarHomeFragment, errorMsg: String) {
    fragment.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    val bundle = Bundle()
    bundle.putString(
        "inspection_report",
        fragment.viewModel.attachedFile.value?.isFile.toString()
    )
    bundle.putInt("car_price", fragment.viewModel.estimatedPrice)
    bundle.putInt("image", fragment.viewModel.imageUris.value?.size ?: 0)
    fragment.context?.let { logAnalyticsEvent(it, "sell_your_car_failure", bundle, true) }
    SmartlookEvents.trackEvent("sell_your_car_failure")
    fragment.mProgressBar.visibility = View.GONE
    fragment.mBtnSubmit.visibility = View.VISIBLE
    fragment.mProgressBarCir.visibility = View.GONE
    // requireContext throws if the fragment has been detached by now.
    Toast.makeText(fragment.requireContext(), errorMsg,  Toast.LENGTH_SHORT).show()
}
