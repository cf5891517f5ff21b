/*
 * Shows the user's cars as two swipeable tabs in a ViewPager backed by CarTabsAdapter, with the
 * first tab titled selling and any other titled buying. The view binding exists only between
 * onCreateView and onDestroyView, and the screen view and an analytics event are logged each time
 * the view is created. Selecting a tab logs which side was chosen and moves the pager to that
 * page. TabLayoutMediator supplies the tab titles and keeps the tabs and pages linked.
 */
package com.prirevel.consumerapp.presentation.ui.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import base.ToastFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prirevel.consumerapp.R
import app.common.AppHelper
import app.databinding.DashBoardBinding
import extensions.logAnalyticsEvent
import ui.tabs.CarTabsAdapter

class DashBoardFragment : ToastFragment() {

    private var _binding: DashBoardBinding? = null
    /**
     * The getter throws if read before onCreateView or after onDestroyView, which clears the field
     * so the fragment does not keep the destroyed view.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        AppHelper.logScreenView("my cars")
        context?.logAnalyticsEvent("my_cars")
        _binding = DashBoardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavController().popBackStack()
        }
        binding.viewPager.adapter = CarTabsAdapter(this)
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the selling tab and every other position counts as buying, which
                // matches the titles set by the mediator below.
                if (tab.position == 0) {
                    context?.logAnalyticsEvent("selling_mycars")
                } else {
                    context?.logAnalyticsEvent("buying_mycars")
                }
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            // Reselecting a tab is handled like selecting it
            override fun onTabReselected(tab: TabLayout.Tab) {
                onTabSelected(tab)
            }
        })
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position == 0) {
                tab.text = requireContext().getString(R.string.selling)
            } else {
                tab.text = requireContext().getString(R.string.buying)
            }
        }.attach()
    }
}
