/*
 * Shows the car as entered so far, read from the shared view model's catalogue by brand, model and
 * trim index, along with year, mileage and estimated price. Six cards each open the step that
 * edits their value, and continue moves on to checkout. All values are read once, when the view is
 * created.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.AppHelper
import app.common.DateUtils
import app.databinding.CarEditDetailsBinding
import com.prirevel.consumerapp.R

/**
 * Variant A's review of the car before checkout. Each card opens its step, which comes back here
 * (the activity's handlers pop back to this screen while it is on the stack).
 */
class CarDetailsFragment : Fragment() {

    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { CarDetailsViewModelProvider(this, null, null).invoke() }
    private var binding: CarEditDetailsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CarEditDetailsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!!) {
        super.onViewCreated(view, savedInstanceState)
        AppHelper.logScreenView("Car Details Screen")
        // Requires carDetailsLiveData to be loaded and brandIndex, modelIndex and trimIndex to be
        // in range; the trim is looked up inside the chosen model.
        val brand = viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex]
        val model = brand.lstModels[viewModel.modelIndex]
        tvCarMakeLabel.text = brand.brandName
        tvCarModelLabel.text = model.modelName
        tvCarTrimLabel.text = model.trims[viewModel.trimIndex].trimName
        tvCarYearLabel.text = viewModel.year.toString()
        tvCarMileageLabel.text = "${DateUtils.formatAmount(viewModel.mileage)} ${getString(R.string.km)}"
        // An estimated price of 0 leaves the label empty instead of showing a formatted zero.
        tvCarPriceLabel.text =
            if (viewModel.estimatedPrice == 0) "" else "${DateUtils.formatAmount(viewModel.estimatedPrice)} ${getString(R.string.kwd)}"
        // Each card maps to one destination; for example, the trim card opens carCylinderFragment
        // and the mileage card opens carKilometerFragment, all with a plain navigate call.
        mapOf(
            cvMake to R.id.carMakeFragment, cvModel to R.id.carModelFragment, cvTrim to R.id.carCylinderFragment,
            cvYear to R.id.carYearFragment, cvMileage to R.id.carKilometerFragment, cvPrice to R.id.carPriceFragment
        ).forEach { (card, step) -> card.setOnClickListener { findNavController().navigate(step) } }
        ibBack.setOnClickListener { findNavController().navigateUp() }
        // Checkout reads the same shared view model, so the values shown here are the ones it
        // submits.
        btnContinue.setOnClickListener { findNavController().navigate(R.id.carCheckoutFragment) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the views can be freed while this screen waits on the back stack for a step
        // to return.
        binding = null
    }
}
