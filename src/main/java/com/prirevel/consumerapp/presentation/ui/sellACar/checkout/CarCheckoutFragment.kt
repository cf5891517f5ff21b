/*
 * Summarises the sell-a-car choices held in the shared view model (car title, mileage, package,
 * inspection location and slot) and submits them with the chosen payment type. Every value is read
 * by index when the view is created. So sellYourCarDetailsLiveData, inspectionDates and every
 * index must already be set by the earlier steps. Continue shows progress and disables itself
 * until postSycResponse or errorEvent answers. A status of 1 opens the payment web page with the
 * returned link; any other status shows the server's message.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.common.AppHelper
import app.common.DateUtils
import app.databinding.CarCheckoutBinding
import app.sellcar.ui.showCancelDialog
import base.ToastFragment
import com.prirevel.consumerapp.R

/**
 * Variant A's checkout: the car, its inspection and package, and the payment type. Continue
 * books the inspection (postSellYourCar) and opens the KNET page the answer links to.
 */
class CarCheckoutFragment : ToastFragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { CarCheckoutViewModelProvider(this, null, null).invoke() }
    private var binding: CarCheckoutBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CarCheckoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        super.onViewCreated(view, savedInstanceState)
        AppHelper.logScreenView("Car Checkout Screen")
        // The !! reads require both LiveData values to be loaded, and each index below must fall
        // inside its list.
        val details = viewModel.sellYourCarDetailsLiveData.value!!
        val carPackage = details.lstPackages[viewModel.packageIndex]
        val location = details.lstInspectionLocations[viewModel.inspectionLocationIndex]
        val date = viewModel.inspectionDates.value!![viewModel.inspectionDateIndex]
        val slot = date.timeSlots[viewModel.timeSlotIndex]
        val kwd = getString(R.string.kwd)
        tvCarTitle.text = viewModel.getCarTitle()
        // formatAmount formats the mileage as well as the prices; the km string follows it.
        tvCarDetailsText.text = "${DateUtils.formatAmount(viewModel.mileage)} ${getString(R.string.km)}"
        tvCarPackages.text = carPackage.packageName
        // toInt drops any fractional part before formatting, so a price of 12.75 is shown as 12.
        tvPackagePrice.text = "${DateUtils.formatAmount(carPackage.price.toInt())} $kwd"
        // The discount line stays empty unless discountPrice is above zero.
        tvPackagePriceDiscount.text = if (carPackage.discountPrice > 0) "${DateUtils.formatAmount(carPackage.discountPrice.toInt())} $kwd" else ""
        tvInspectionTitle.text = location.title
        // take(10) keeps the first ten characters of the date string; a date starting with
        // yyyy-MM-dd shows only that part, followed by the slot's start and end.
        tvInspectionDetails.text = "${date.date.take(10)} ${slot.startTime} - ${slot.endTime}"
        tvInspectionPrice.text = "${DateUtils.formatAmount(location.price.toInt())} $kwd"

        // The edit buttons pop back to an earlier destination and keep it; the package and
        // inspection edits both return to the inspection screen.
        btnEdit.setOnClickListener { findNavController().popBackStack(R.id.carDetailsFragment, false) }
        btnEditInspection.setOnClickListener { findNavController().popBackStack(R.id.carInspectionFragment, false) }
        btnEditPackages.setOnClickListener { findNavController().popBackStack(R.id.carInspectionFragment, false) }
        ibBack.setOnClickListener { findNavController().navigateUp() }
        // Cancelling goes through showCancelDialog with this screen's name and the shared view
        // model.
        ibClose.setOnClickListener { showCancelDialog(context, "car_checkout", viewModel) }

        // Progress is hidden and continue re-enabled on both success and error, so a failed
        // attempt can be tried again.
        viewModel.postSycResponse.observe(viewLifecycleOwner) {
            pgBar.visibility = View.GONE
            btnContinue.isEnabled = true
            if (it.aPIStatus == 1)
                findNavController().navigate(R.id.paymentWebFragment, bundleOf("weburl" to it.paymentLink))
            else
                showToast(it.aPIMessage)
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            pgBar.visibility = View.GONE
            btnContinue.isEnabled = true
            showToast(it)
        }
        // The checked payment type's tag is its lookup id.
        btnContinue.setOnClickListener {
            pgBar.visibility = View.VISIBLE
            // The button is disabled before submitting, so repeated taps send only one request
            // until an answer arrives.
            btnContinue.isEnabled = false
            viewModel.submitSellYourCar(root.findViewById<View>(rgPaymentType.checkedRadioButtonId).tag)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding frees the view tree while the fragment stays on the back stack.
        binding = null
    }
}
