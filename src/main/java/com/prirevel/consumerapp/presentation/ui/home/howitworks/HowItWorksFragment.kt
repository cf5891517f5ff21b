/*
 * Shows a two-tab screen with the seller tab at position 0 and the buyer tab at any other
 * position. A TabLayoutMediator links the tabs to the view pager, and TabChangeListener swaps the
 * header image and the page when a tab is selected. The collapsing app bar shows a compact toolbar
 * with a back image only while it is fully collapsed. The view binding exists only from
 * onCreateView until onDestroyView.
 */
package com.prirevel.consumerapp.presentation.ui.home.howitworks

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import app.databinding.HowItWorksBinding
import base.ToastFragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.prirevel.consumerapp.R
import ui.adapters.TabPagerAdapter

class HowItWorksFragment : ToastFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: HowItWorksBinding? = null
    val binding: HowItWorksBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HowItWorksBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTitle()
        binding.fragmentPager.setAdapter(TabPagerAdapter(this))
        binding.slidingTabs
            .addOnTabSelectedListener(TabChangeListener(view, this))
        // The mediator labels each tab by its position: 0 gets the seller text, and anything else
        // gets the buyer text.
        TabLayoutMediator(binding.slidingTabs, binding.fragmentPager,
            { tab, position ->
                if (position == 0) {
                    tab.setText(requireContext().getString(R.string.i_am_seller))
                } else {
                    tab.setText(requireContext().getString(R.string.i_am_buyer))
                }
            }).attach()

        view.findViewById<ImageView>(R.id.iv_back_arrow)
            .setOnClickListener { view -> Navigation.findNavController(view).navigateUp() }

        // The listener below captures this value, fills it on the first offset change and keeps it
        // after that.
        var scrollRange = -1 // app bar's total scroll range, read on the first offset change
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (scrollRange == -1) {
                scrollRange = appBarLayout.getTotalScrollRange()
            }
            // The offset runs from 0 down to minus the scroll range, so a range of 300 and an
            // offset of -300 sum to 0, which means the bar is fully collapsed.
            if (scrollRange + verticalOffset == 0) {
                // Safe calls make this a no-op if an offset event arrives after onDestroyView has
                // cleared the binding.
                _binding?.backImage?.setColorFilter(
                    ContextCompat.getColor(requireActivity().applicationContext, R.color.black),
                    PorterDuff.Mode.SRC_ATOP)
                _binding?.backImage?.visibility = View.VISIBLE
                _binding?.toolbarTitle?.visibility = View.VISIBLE
                _binding?.toolbar?.visibility = View.VISIBLE
            } else {
                // Any partial expansion hides the compact toolbar, its title and its back image
                // again.
                _binding?.backImage?.visibility = View.GONE
                _binding?.toolbarTitle?.visibility = View.GONE
                _binding?.toolbar?.visibility = View.GONE
            }
        })

        // Both the collapsed-toolbar back image and the header back arrow navigate up.
        binding.backImage.setOnClickListener { view -> Navigation.findNavController(view).navigateUp() }
        view.findViewById<ImageView>(R.id.iv_back_arrow)
            .setOnClickListener { view -> Navigation.findNavController(view).navigateUp() }
    }

    private fun setupTitle() {
        binding.descriptionText.text = requireContext()
            .getString(R.string.first_buying_and_selling_car_services)
    }
}
