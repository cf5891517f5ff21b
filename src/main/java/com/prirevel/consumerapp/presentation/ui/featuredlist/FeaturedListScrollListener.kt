/*
 * Connects endless scrolling to the featured list view model: each page number the base listener
 * requests is written to the view model, then loaded with the condition, model, saved search key,
 * sort and filter state already stored there.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist

import androidx.recyclerview.widget.LinearLayoutManager
import common.EndlessScrollListener

class FeaturedListScrollListener(
    layoutManager: LinearLayoutManager,
    private val fragment: FeaturedListFragment,
    i: Int,
) : EndlessScrollListener(layoutManager, i) {
    override fun onLoadMore(page: Int) {
        // Stores the requested page and loads it with the current filters
        fragment.viewModel.apply {
            this.page = page
            loadFeatureAds(carCondition, this.page, modelItem, saveSearchResultKey, sortChanged,isFilterApplied)
        }
    }
}
