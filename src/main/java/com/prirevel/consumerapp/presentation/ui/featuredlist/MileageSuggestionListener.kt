/*
 * Fills the minimum and maximum kilometre fields of a bottom sheet from the mileage suggestion
 * that was long-pressed.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist

import android.view.View
import android.widget.EditText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.FilterResponse
import app.common.OnItemLongClickListener

class MileageSuggestionListener(
    private val response: FilterResponse,
    private val dialog: BottomSheetDialog,
) : OnItemLongClickListener {
    override fun onItemLongClick(
        view: View,
        position: Int,
    ) {
        // The position must be within lstMileageSuggestion, or this throws
        // IndexOutOfBoundsException.
        val selectedSuggestion = response.lstMileageSuggestion[position]

        // toInt truncates, so a value of 15000.7 is shown as 15000; a missing field is skipped
        // without error.
        dialog.findViewById<EditText>(R.id.editText_low_km)?.setText(
            selectedSuggestion.minValue.toInt().toString(),
        )
        dialog.findViewById<EditText>(R.id.editText_high_km)?.setText(
            selectedSuggestion.maxValue.toInt().toString(),
        )
    }
}
