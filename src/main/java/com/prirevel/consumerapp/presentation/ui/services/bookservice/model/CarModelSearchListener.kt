/*
 * Forwards each change of the search text to the model adapter's filter.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice.model

import android.widget.SearchView
import carmodels.CarModelAdapter

class CarModelSearchListener(private val adapter: CarModelAdapter) : SearchView.OnQueryTextListener {
    /**
     * Returning false leaves submit handling to SearchView's default behaviour.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return false
    }
}
