package com.prirevel.consumerapp.presentation.ui.sellACar

import android.net.Uri
import android.view.View
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.OCarObject
import app.sellcar.ui.SellACarViewModel

// Once the car details are loaded, pre-fills the form from the car passed in the activity intent.
fun populateCarFields(fragment: SellACarHomeFragment, viewModel: SellACarViewModel, view: View, nullValue: Boolean) {
    if (viewModel.isDetailsLoaded) {
        // Nothing happens unless the details are loaded and nullValue is true.
        if (nullValue) {
            fragment.mBtnSlectCarDetails.error = null
            fragment.mProgressBar.visibility = View.GONE
            fragment.mBtnSlectCarDetails.isEnabled = true
            view.findViewById<View>(R.id.grp).visibility = View.GONE
            // A "data" extra means an existing car is being edited, so the button reads as an
            // update.
            val data = fragment.requireActivity().intent.getParcelableExtra<OCarObject>("data")
            if (data != null) {
                fragment.mBtnSubmit.text = fragment.getString(R.string.update_now)
                val selectedBrand = viewModel.carDetails.value?.lstBrandModelYear?.find {
                    it.brandID == data.brandID
                }
                // indexOf gives -1 when the car's brand is not in the loaded list; a null list
                // throws.
                viewModel.setBrandIndex(
                    viewModel.carDetails.value?.lstBrandModelYear!!.indexOf(selectedBrand)
                )

                // Brand, model and trim must run in this order, because each list comes from the
                // item chosen before it.
                val selectedModel = selectedBrand?.lstModels?.find {
                    it.modelID == data.modelID
                }
                viewModel.setModelIndex(
                    selectedBrand?.lstModels!!.indexOf(selectedModel)
                )

                val selectedTrim = selectedModel?.trims?.find {
                    it.trimID == data.trimID
                }
                viewModel.setTrimIndex(
                    selectedModel?.trims!!.indexOf(selectedTrim)
                )
                viewModel.setYear(data.year)
                viewModel.setMileage(
                    data.mileageName?.toInt() ?: 1
                )
                val selectedPaint = viewModel.carDetails.value?.lstPaint?.find {
                    it.paintID == data.paintID
                }
                viewModel.setPaintIndex(
                    viewModel.carDetails.value?.lstPaint!!.indexOf(selectedPaint)
                )
                val selectedSpecs = viewModel.carDetails.value?.lstSpecification?.find {
                    it.specificationID == data.hasGCC
                }
                viewModel.setSpecificationIndex(
                    viewModel.carDetails.value?.lstSpecification!!.indexOf(
                        selectedSpecs
                    )
                )
                val selectedOption = viewModel.carDetails.value?.lstOption?.find {
                    it.optionID == data.optionID
                }
                viewModel.setOptionIndex(
                    viewModel.carDetails.value?.lstOption!!.indexOf(selectedOption)
                )

                viewModel.setEstimatedPrice(data.expectdPrice.toInt())
                val images = mutableListOf<Uri>()
                data.lstImages?.map { Uri.parse(it) }?.let { images.addAll(it) }
                fragment.viewModel.addImages(images)
                // Editing starts with no attached file, only the car's saved images.
                fragment.viewModel.setAttachedFile(null)
                fragment.viewModel.setRefreshing(true)
                // Re-runs view setup so the form rebinds to the values just set.
                fragment.onViewCreated(view, null)
            }
        }
    }
}
