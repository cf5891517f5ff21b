/*
 * Shows a searchable list of dealers filtered by classification. The view model is asked for
 * dealers once, and the first result replaces the shimmer placeholder with an adapter. A certified
 * switch then rebuilds that adapter from the same list, and the search view filters whichever
 * adapter is current. A long press logs an analytics event and opens the dealer's cars. The
 * binding and adapter exist only between onCreateView and onDestroyView, so every requireBinding
 * call must fall inside that window.
 */
package com.prirevel.consumerapp.presentation.ui.dealer.dealerlist

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.DealerModel
import com.prirevel.consumerapp.domain.model.parameters.GetDealersLstRequestModel
import app.common.AppHelper
import app.common.OnItemLongClickListener
import app.dealers.DealersAdapter
import app.dealers.DealersViewModel
import app.databinding.DealersListBinding
import base.ToastFragment
import extensions.logAnalyticsEvent
import extensions.navigateDirection
import extensions.observeOnce
import extensions.setupSearchView
import extensions.showErrorDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DealersListFragment : ToastFragment(), OnItemLongClickListener {

    /**
     * Resolved from Koin on first access, with no lazy locking, so it must only be read from one
     * thread.
     */
    private val viewModel: DealersViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<DealersViewModel>()
    }
    /**
     * Reassigned on each switch toggle; the search callbacks read this field at call time, so they
     * filter the latest adapter.
     */
    private var adapter: DealersAdapter? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = DealersListBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        AppHelper.logScreenView("Dealers List Screen")
        requireBinding().shimmerViewContainer.apply {
            visibility = View.VISIBLE
            startShimmer()
        }
        activity?.let {
            requireBinding().rvDealersListUsed.apply {
                layoutManager = LinearLayoutManager(requireContext())
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
            }
        }


        viewModel.fetchDealers(GetDealersLstRequestModel(1, 2000))
        // observeOnce handles only the first emission, so the switch listener set up below keeps
        // using the list from that emission for all later rebuilds.
        viewModel.getDealersLiveData().observeOnce(viewLifecycleOwner) { dealers ->
            val shimmerViewContainer = requireBinding().shimmerViewContainer
            view.post {
                shimmerViewContainer.apply {
                    visibility = View.GONE
                    stopShimmer()  // Stops the shimmer animation
                }
            }
            requireBinding().pgBar.visibility = View.GONE

            // This first adapter keeps every dealer whose classification is not 1;
            // setupCheckedListeners replaces it straight away according to the switch state.
            val filteredList = dealers.lstDealers.filter { it.dealerClassification != 1 }
            adapter = DealersAdapter(filteredList, requireContext(), this@DealersListFragment)

            requireBinding().rvDealersListUsed.adapter = adapter
            Log.e("TAG", "setCheckedListenersddd: ")
            setupCheckedListeners(dealers.lstDealers)

        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            requireBinding().pgBar.visibility = View.GONE
            showErrorDialog()

        }

        setupSearchView(requireBinding().svSearch)

        requireBinding().svSearch.setOnQueryTextListener((object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    adapter?.filter?.filter(it)
                }
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {

                newText?.let {
                    adapter?.filter?.filter(it)
                }
                return true
            }

        }))

        requireBinding().ibBack.setOnClickListener { onBackClick(it) }
    }

    private fun onBackClick(view: View) {
        Navigation.findNavController(view).navigateUp()

    }

    private var binding: DealersListBinding? = null

    /**
     * Throws NullPointerException if called before onCreateView assigns the binding or after
     * onDestroyView clears it.
     */
    private fun requireBinding() = binding!!

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    /**
     * Builds the adapter for the switch's current state at once, then rebuilds it from the same
     * captured list on every toggle.
     */
    private fun setupCheckedListeners(lstDealers: ArrayList<DealerModel>) {
        Log.e("TAG", "setCheckedListeners: ")
        updateAdapter(lstDealers, requireBinding().smCertified.isChecked)

        requireBinding().smCertified.setOnCheckedChangeListener { _, isChecked ->
            updateAdapter(lstDealers, isChecked)
        }
    }

    /**
     * Example: with dealers of classification 1, 2 and 3, switch off keeps 2 and 3, and switch on
     * keeps only 2.
     */
    private fun updateAdapter(lstDealers: ArrayList<DealerModel>, isChecked: Boolean) {
        Log.e("TAG", "setCheckedListenerszz: ")
        adapter =
            if (isChecked.not()) {
                DealersAdapter(
                    lstDealers.filter { it.dealerClassification != 1 },
                    requireContext(),
                    this,
                )
            } else {
                DealersAdapter(
                    lstDealers.filter { it.dealerClassification == 2 },
                    requireContext(),
                    this,
                )
            }
        // Runs after the adapter field is replaced, so resubmitting the current query makes the
        // search callbacks filter the new adapter and the typed text stays in effect.
        requireBinding().svSearch.apply {
            setQuery(query, true)
        }
        requireBinding().rvDealersListUsed.adapter = adapter
    }

    override fun onItemLongClick(
        view: View,
        position: Int,
    ) {
        val bundle = Bundle()
       // Logs dealer_profile with trigger dealer_cars before navigating.
       bundle.putString("trigger", "dealer_cars")
        context?.let {
            it.logAnalyticsEvent("dealer_profile", bundle)
        }
        // Navigates only while this list is the current destination, so a second long press after
        // navigation has started does not push the dealer cars screen again; the adapter position
        // is passed as the argument.
        Navigation.findNavController(view).currentDestination?.let {
            if (it.id == R.id.dealersListFragment) {
                DealersListFragmentDirections.toDealerCars(
                    position

                ).let {
                    findNavController().navigateDirection(it)
                }
            }
        }
    }

    /**
     * Hides the placeholder when the fragment pauses, even if data has not arrived; nothing in
     * this class restarts it on resume.
     */
    override fun onPause() {
        super.onPause()
        requireBinding().shimmerViewContainer.apply {
            visibility = View.GONE
            stopShimmer()  // Stops the shimmer animation
        }
    }
}
