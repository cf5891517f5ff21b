/*
 * Renders the explore landing screen, with cards leading to new cars, used cars, inspected cars
 * and the dealer list, and titles loaded through MainExploreViewModel. Loading starts once in
 * onCreate. Titles reach the view through the LiveData observer or, when the view is recreated,
 * from the value already held by the LiveData. Each card click logs an analytics event with a
 * trigger parameter and then navigates, and the car cards pass a car-condition code in a Bundle.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.mainexplore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.MainExploreTextResponseModel
import com.prirevel.consumerapp.domain.model.parameters.BaseRequest
import databinding.FragmentMainExploreBinding
import explore.MainExploreViewModel
import extensions.navigateTo
import org.koin.androidx.viewmodel.ext.android.viewModel
import extensions.ScreenTracker

class MainExploreFragment : Fragment() {

    // region - variables -
    private var binding: FragmentMainExploreBinding? = null

    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView, and throws
     * outside that window.
     */
    private val getBinding get() = binding!!

    private val viewModel by viewModel<MainExploreViewModel>()
    // endregion

    // region - init screen -
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate rather than once per view, so coming back from the back stack does
        // not reload the texts.
        viewModel.loadExploreTexts(BaseRequest())
        // The fragment, not its view, is the owner here; the observer only becomes active once the
        // fragment is started, which happens after the view exists, so updateTitles can use the
        // binding.
        viewModel.exploreTexts().observe(this) {
            updateTitles(model = it)
        }
        viewModel.errorMessage().observe(this)
        {
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMainExploreBinding.inflate(inflater, container, false)
        val rootView: View = getBinding.root
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy while the fragment sits on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ScreenTracker.trackScreen("Explore Screen")
        setupClickListeners()
        // When the view is rebuilt, the observer has already seen the current value and is not
        // called again, so the held texts are applied here.
        viewModel.exploreTexts().value?.let { updateTitles(model = it) }
    }
    // endregion

    // region - listeners -
    private fun setupClickListeners() {
        // One Bundle is shared by the three car cards, and each click writes its keys into it
        // before navigating to the car graph.
        val carNavigatorBundle = Bundle()
        getBinding.newCarsCard.setOnClickListener {
            onNewCarsClick(carNavigatorBundle, it)
        }
        getBinding.usedCarsCard.setOnClickListener {
            onUsedCarsClick(carNavigatorBundle, it)
        }

        getBinding.dealersCard.setOnClickListener {
            onDealersClick(it)
        }

        getBinding.inspectedCarsCard.setOnClickListener {
            onInspectedCarClick(carNavigatorBundle, it)
        }
    }


    private fun onNewCarsClick(carNavigationBundle: Bundle, view: View) {
        // carCondition 2 means new cars; the used and inspected handlers put 1.
        carNavigationBundle.putInt("carCondition", 2)
        Firebase.analytics.logEvent("new_cars") {
            param("trigger", "explore")
        }
        findNavController().navigateTo(R.id.navigation, carNavigationBundle)
    }

    private fun onUsedCarsClick(carNavigationBundle: Bundle, view: View) {
        Firebase.analytics.logEvent("used_cars") {
            param("trigger", "explore")
        }
        carNavigationBundle.putInt("carCondition", 1)
        findNavController().navigateTo(R.id.navigation, carNavigationBundle)
    }

    private fun onDealersClick(view: View) {
        Firebase.analytics.logEvent("dealer_list") {
            param("trigger", "explore")
        }
        findNavController().navigateTo(R.id.action_mainExploreFragment_to_dealersListFragment)
    }

    private fun onInspectedCarClick(carNavigationBundle: Bundle, view: View) {
        Firebase.analytics.logEvent("inspected_car") {
            param("trigger", "explore_screen")
        }
        carNavigationBundle.putInt("carCondition", 1)
        // Inspected cars reuse condition code 1 and add the ISINSPECTED flag.
        carNavigationBundle.putBoolean("ISINSPECTED", true)
        findNavController().navigateTo(R.id.navigation, carNavigationBundle)

    }
    // endregion

    private fun updateTitles(model: MainExploreTextResponseModel)
    {
        getBinding.tvMainTitle.text = model.mainTitle
        getBinding.tvNewCarTitle.text = model.newCarTitle
        getBinding.tvUsedCarTitle.text = model.usedCarTitle
        getBinding.tvDealersTitle.text = model.dealersTitle
        getBinding.tvInspectedCarTitle.text = model.inspectedCarTitle
    }
}
