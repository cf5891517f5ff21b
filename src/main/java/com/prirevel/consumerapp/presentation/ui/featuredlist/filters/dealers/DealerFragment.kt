/*
 * Lets the user pick dealers from the shared FilterViewModel's filter response and commit them to
 * its applied filters. On opening, each dealer's selected flag is set from whether its ID is
 * already among the applied dealers, so earlier picks reappear, and the adapter and search field
 * then work on that same list. OK replaces the applied dealers with the checked ones and clears
 * every flag. Back, Cancel and the system back button only clear the flags and leave the applied
 * filters as they were. Every exit pops the back stack, and the next visit rebuilds the flags from
 * the applied filters.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.dealers

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstDealer
import extensions.ScreenTracker
import dealerlist.DealerAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.featuredlist.FilterViewModel

class DealerFragment : Fragment() {
    /**
     * Click and back handlers that reach the fragment's state only through the fragment argument
     * they are given.
     */
    companion object {

        /**
         * Called by the system back callback, with the same effect as Back and Cancel.
         */
        private fun dismissWithReset(fragment: DealerFragment) {
            fragment.resetSelectionAndGoBack()
        }

        private fun onBackClicked(fragment: DealerFragment, view: View) {
            fragment.resetSelectionAndGoBack()
        }

        private fun onCancelClicked(fragment: DealerFragment, view: View) {
            fragment.resetSelectionAndGoBack()
        }

        // Copies the checked dealers into the applied filters, filling missing name or logo with ""
        private fun onOkClicked(fragment: DealerFragment, view: View) {
            // Clearing first makes OK a replace, not a merge, so dealers unchecked here drop out
            // of the applied filters.
            fragment.viewModel.appliedFilters().dealers().clear()
            for (element in fragment.viewModel.filterResponse().value!!.lstDealers) {
                if (element.selected) {
                    // The four branches cover every null combination of logo and name, so each
                    // checked dealer is added exactly once. For example, a checked dealer named
                    // "North" with a null logo takes the last branch and is stored as
                    // LstDealer(dealerID, "North", "", true).
                    if (element.logo != null && element.dealerName != null) {
                        fragment.viewModel.appliedFilters().dealers()
                            .add(
                                LstDealer(
                                    element.dealerID,
                                    element.dealerName,
                                    element.logo,
                                    true
                                )
                            )
                    } else if (element.logo == null && element.dealerName == null) {
                        fragment.viewModel.appliedFilters().dealers()
                            .add(LstDealer(element.dealerID, "", "", true))
                    } else if (element.dealerName == null) {
                        fragment.viewModel.appliedFilters().dealers()
                            .add(
                                LstDealer(
                                    element.dealerID,
                                    "",
                                    element.logo,
                                    true
                                )
                            )
                    } else if (element.logo == null) {
                        fragment.viewModel.appliedFilters().dealers()
                            .add(
                                LstDealer(
                                    element.dealerID,
                                    element.dealerName,
                                    "",
                                    true
                                )
                            )
                    }
                }
                // Runs for every dealer, checked or not, so all flags in the response are false
                // once OK finishes.
                element.selected = false
            }

            Navigation.findNavController(view).popBackStack()
        }
    }

    // Shared with the other filter screens through the navigation graph's back stack entry
    val viewModel: FilterViewModel by sharedViewModel(owner = {
        findNavController().getBackStackEntry(R.id.navigation)
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and registered with this fragment as lifecycle owner. It
        // therefore handles system back only while the fragment is at least started, and it is
        // removed when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                dismissWithReset(this@DealerFragment)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the car filter layout, whose title and search hint are set in onViewCreated.
        val view = inflater.inflate(R.layout.fragment_car_filter, container, false)
        ScreenTracker.trackScreen("Dealers Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let {
            val recyclerView = view.findViewById<RecyclerView>(R.id.list)
            val backButton = view.findViewById<ImageButton>(R.id.ib_back)
            val searchEditText = view.findViewById<EditText>(R.id.searchArea)
            view.findViewById<TextView>(R.id.textView_title).text =
                getString(R.string.dealers)
            searchEditText.hint =
                getString(R.string.search_for_dealer)

            recyclerView.apply {
                layoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
            }
            // Restores earlier picks: a dealer counts as selected when any applied dealer has the
            // same ID, so an applied ID 7 checks every response dealer with ID 7. filterResponse()
            // must already hold a value, or the !! throws.
            viewModel.filterResponse().value!!.lstDealers.forEach { apiDealer ->
                apiDealer.selected =
                    viewModel.appliedFilters().dealers().any { it.dealerID == apiDealer.dealerID }

            }
            // The adapter receives the response's list itself, the same list onOkClicked later
            // reads the selected flags from. The second argument is true only when no dealer is
            // applied yet.
            val dealerListAdapter =
                DealerAdapter(viewModel.filterResponse().value!!.lstDealers, viewModel.appliedFilters().dealers().isEmpty(), requireContext())
            recyclerView.adapter = dealerListAdapter
            recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
            searchEditText.addTextChangedListener(DealerSearchWatcher(dealerListAdapter))

            backButton.setOnClickListener { onBackClicked(this, it) }


            view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { onCancelClicked(this, it) }
            view.findViewById<Button>(R.id.btn_ok).setOnClickListener { onOkClicked(this, it) }
        }
    }

    /**
     * Discards unsaved checks by clearing every selected flag, then pops. The applied filters keep
     * whatever OK last stored.
     */
    private fun resetSelectionAndGoBack() {
        viewModel.filterResponse().value!!.lstDealers.forEach {
            it.selected = false
        }
        NavHostFragment.findNavController(this@DealerFragment).popBackStack()
    }

    /**
     * Forwards each text change to the adapter's Filter, while the other two callbacks do nothing.
     */
    private class DealerSearchWatcher(
        private val adapter: DealerAdapter
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) { /* no-op */
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // An empty query is passed on as well, leaving the adapter's filter to decide what an
            // empty search shows.
            adapter.filter.filter(s)
        }

        override fun afterTextChanged(editable: Editable?) { /* no-op */
        }
    }
}
