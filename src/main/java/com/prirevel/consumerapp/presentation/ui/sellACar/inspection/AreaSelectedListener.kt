package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.view.View
import app.common.OnItemLongClickListener
import com.google.android.material.bottomsheet.a_2
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse

class AreaSelectedListener(
    private val fragment: CarInspectionFragment,
    private val log: SellYourCarDetailsResponse,
    private val selectedCityIndex: Int,
    private val bottomSheetDialog: a_2
) : OnItemLongClickListener {
    /**
     * Position indexes areas of the city at selectedCityIndex, so both lists must match adapter
     * order.
     */
    override fun onItemLongClick(view: View, position: Int) {
        fragment.viewModel.setNumberOfOwners(log.lstCityWithAreas[selectedCityIndex].ID)
        fragment.viewModel.setConditionId(log.lstCityWithAreas[selectedCityIndex].areas[position].ID)
        // Both IDs are stored before dismissing, so onAreaSelected sees them.
        bottomSheetDialog.dismiss()
        fragment.onAreaSelected()
    }
}
