/*
 * Sends every change of a SearchView's query text to the trim adapter's filter; submitting adds
 * nothing, and returning false leaves default handling to the SearchView.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice.trim

import android.widget.SearchView
import app.ui.adapter.TrimAdapter

class SearchQueryListener(private val adapter: TrimAdapter) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return false
    }
}
