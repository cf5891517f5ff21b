/*
 * Handles the picking of an area in the bottom sheet: it writes the chosen city id and area id to
 * the fragment's view model, closes the sheet, then notifies the fragment.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.view.View
import app.common.OnItemLongClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse

class AreaSelectedListener(
    private val fragment: CarInspectionFragment,
    private val details: SellYourCarDetailsResponse,
    private val selectedCityIndex: Int,
    private val bottomSheetDialog: BottomSheetDialog
) : OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        fragment.viewModel.cityId = details.lstCityWithAreas[selectedCityIndex].iD
        fragment.viewModel.areaId = details.lstCityWithAreas[selectedCityIndex].areas[position].iD
        bottomSheetDialog.dismiss()
        // Called last so that the fragment sees both ids already set.
        fragment.onAreaSelected()
    }
}
