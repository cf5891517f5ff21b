/*
 * Passes each query-text change of a SearchView to the year adapter's filter, returning false from
 * both callbacks so the SearchView keeps its default handling.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.year

import android.widget.SearchView
import app.yearpicker.FilterableYearAdapter

class CarYearSearchListener(private val adapter: FilterableYearAdapter) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.getFilter().filter(newText)
        return false
    }
}
