/*
 * Forwards each query text change from a SearchView to the trim adapter's filter, and leaves
 * submits to the SearchView's default handling.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.trim

import android.widget.SearchView
import app.ui.adapter.TrimAdapter

class CarTrimSearchListener(private val adapter: TrimAdapter) : SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean = false
    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return false
    }
}
