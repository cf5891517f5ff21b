/*
 * Forwards each change in the search text to the area adapter's filter, so the area list narrows
 * as the user types.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.widget.SearchView
import app.adapters.AreaAdapter

class AreaSearchQueryListener (private val adapter: AreaAdapter) :
    SearchView.OnQueryTextListener {
    override fun onQueryTextChange(newText: String?): Boolean {
        adapter.filter.filter(newText)
        return false
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        return false
    }
}
