/*
 * Filters the brand adapter as the query text changes; returning false from both callbacks leaves
 * the SearchView's default handling in place.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.make

import android.widget.SearchView
import app.sellcar.make.BrandAdapter

class CarMakeSearchListener internal constructor(
    private val adapter: BrandAdapter
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(text: String?): Boolean {
        adapter.filter.filter(text)
        return false
    }

    override fun onQueryTextSubmit(text: String?): Boolean = false

}
