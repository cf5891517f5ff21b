/*
 * Handles a tap on a popular brand by opening the car listing graph filtered to that brand's name
 * with car condition 1, and logs a used_cars analytics event with trigger search.
 */
package com.prirevel.consumerapp.presentation.ui.search

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.TrendingSearchResponseModel
import app.common.OnItemLongClickListener
import extensions.NavigationHelper
import extensions.UiHelpers

class BrandClickListener(
    private val fragment: SearchFragment,
    private val model: TrendingSearchResponseModel
) : OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        val bundle = Bundle().apply {
            putInt("carCondition", 1)
            // comeFrmHome is copied only when the fragment has arguments; Bundle.getInt gives 0 if
            // that key is absent.
            fragment.arguments?.let { putInt("comeFrmHome", it.getInt("comeFrmHome")) }
            putString("modelItem", model.lstBrands[position].name)
        }
        val params = Bundle().apply {
            putString("trigger", "search")
        }
        fragment.context?.let { UiHelpers.logAnalyticsEvent(it, "used_cars", params) }

        NavigationHelper.navigate(Navigation.findNavController(view), R.id.navigation, bundle)
    }
}
