/*
 * Fills the fragment's price inputs with a long-pressed suggestion's minimum and maximum as
 * integer text, then has the fragment apply the price filter.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters

import android.view.View
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.domain.model.FilterResponse

class PriceSuggestionListener(
    private val response: FilterResponse,
    private val fragment: MainFilterFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(view: View, position: Int) {
        // The position indexes the response's suggestion list directly, so it must match the
        // list's rows.
        val suggestion = response.lstPriceSuggestion[position]
        fragment.binding.priceMinInput.setText(suggestion.minValue.toInt().toString())
        fragment.binding.priceMaxInput.setText(suggestion.maxValue.toInt().toString())
        fragment.applyPriceFilter()
    }
}
