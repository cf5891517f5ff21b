/*
 * Forwards every change in a SearchView's query text to the model adapter's filter, and returns
 * false so the SearchView keeps its default handling.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.model

import android.widget.SearchView
import carmodels.CarModelAdapter

class CarModelSearchListener(private val adapter: CarModelAdapter) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.getFilter().filter(newText)
        return false
    }
}
