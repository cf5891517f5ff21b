/*
 * Reacts to tab selection on the how-it-works screen by swapping the header image background: the
 * seller artwork for tab 0 and the other buildings image for any other tab. It then moves the
 * fragment's pager to the selected position. Unselect and reselect events do nothing.
 */
package com.prirevel.consumerapp.presentation.ui.home.howitworks

import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.prirevel.consumerapp.R

class TabChangeListener(private val view: View, private val fragment: HowItWorksFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        if (tab.position == 0) {
            view.findViewById<ImageView>(R.id.iv_header_image)
                .background = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_buildings_seller
            )
        } else {
            view.findViewById<ImageView>(R.id.iv_header_image)
                .background = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.ic_buildings_241
            )
        }
        // The fragment's binding must still exist here, because binding throws once the view is
        // destroyed.
        fragment.binding.fragmentPager.setCurrentItem(tab.position)
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {

    }

    override fun onTabReselected(tab: TabLayout.Tab) {

    }
}
