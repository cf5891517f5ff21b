/*
 * Forwards each change of the search text to the brand adapter's filter.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice.make

import app.sellcar.make.BrandAdapter
import android.widget.SearchView

class CarMakeSearchListener(private val adapter: BrandAdapter) : SearchView.OnQueryTextListener {
    /**
     * Returning false leaves submit handling to SearchView's default behaviour.
     */
    override fun onQueryTextSubmit(query: String?) = false

    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return false
    }
}
