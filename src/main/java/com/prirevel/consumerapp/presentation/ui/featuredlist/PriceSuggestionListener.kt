/*
 * Fills the low and high price fields of a bottom sheet from the long-pressed price suggestion,
 * then hands those fields to the fragment's range handling.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.FilterResponse
import app.common.OnItemLongClickListener

class PriceSuggestionListener(
    private val response: FilterResponse,
    private val dialog: BottomSheetDialog,
    private val fragment: FeaturedListFragment,
) : OnItemLongClickListener {
    override fun onItemLongClick(
        view: View,
        position: Int,
    ) {
        // The position must be within lstPriceSuggestion, or this throws
        // IndexOutOfBoundsException.
        val selectedSuggestion = response.lstPriceSuggestion[position]

        // toInt truncates the fractional part, so 24999.9 is written as 24999.
        dialog.findViewById<EditText>(R.id.editText_low_price)?.setText(
            selectedSuggestion.minValue.toInt().toString(),
        )
        dialog.findViewById<EditText>(R.id.editText_high_price)?.setText(
            selectedSuggestion.maxValue.toInt().toString(),
        )

        val lowPriceEditText = dialog.findViewById<EditText>(R.id.editText_low_price)
        val highPriceEditText = dialog.findViewById<EditText>(R.id.editText_high_price)
        // The double bang throws if the sheet has no tv_reset view, whereas missing price fields
        // only come through as null.
        val resetTextView = dialog.findViewById<TextView>(R.id.tv_reset)!!

        // Passes the fields just filled, the fixed bounds 0 and 200000, and the reset view to the
        // fragment.
        fragment.applyRangeToFields(lowPriceEditText, highPriceEditText, 0, 200000, resetTextView)
    }
}
