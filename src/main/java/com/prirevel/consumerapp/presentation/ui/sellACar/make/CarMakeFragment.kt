/*
 * Shows the car-make step of the sell-a-car flow. It picks one of two layouts from the shared view
 * model's variant flag, fills a searchable list from brand data that the view model already holds,
 * and offers back and close actions. The list adapter receives the hosting activity as its item
 * listener, which onAttach captures and onDetach clears, so the host must implement the nested
 * interface. Text typed in the search box drives the adapter's filter. If the view model holds no
 * brand list, the screen pops itself off the back stack instead of showing a list.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.make

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.sellcar.make.BrandAdapter

import base.ToastFragment

import com.prirevel.consumerapp.R

import app.common.AppHelper

import extensions.ViewUtils

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import app.sellcar.ui.SellACarViewModel
import app.sellcar.ui.showCancelDialog

class CarMakeFragment : ToastFragment() {

    /**
     * Activity-scoped Koin view model, so the brand data and variant flag come from the same
     * instance the other screens of the flow use.
     */
    private val sellCarViewModel: SellACarViewModel by sharedViewModel()

    /**
     * Set in onAttach and cleared in onDetach; because onAttach runs before the view is built, the
     * value handed to the adapter in onViewCreated is the host activity.
     */
    private var listener: CarMakeItemListener? = null


    private fun navigateBack(view: View) {
        Navigation.findNavController(view).popBackStack()
    }

    private fun onCloseClicked(view: View) {
        showCancelDialog(
            context,
            "car_make",
            sellCarViewModel
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Both layouts must contain every view id looked up in onViewCreated, since those lookups
        // are used without null checks.
        val view = if (sellCarViewModel.isNewVariant) {
            inflater.inflate(R.layout.fragment_car_details, container, false)

        } else {
            inflater.inflate(R.layout.fragment_car_make, container, false)
        }
        AppHelper.logScreenView("Car Make Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (activity != null) {
            val recyclerView = view.findViewById<RecyclerView>(R.id.list)
            val closeButton = view.findViewById<Button>(R.id.ib_close)
            val btnBack = view.findViewById<ImageButton>(R.id.ib_back)
            val searchView = view.findViewById<SearchView>(R.id.searchArea)
            val title = view.findViewById<TextView>(R.id.textView_title)
            val context: Context = requireContext()
            val linearLayoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )

            view.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_your_car_make)
            view.findViewById<ProgressBar>(R.id.pg_bar).progress = 10
            ViewUtils.hideKeyboard(searchView)
            // The default title is set first and then replaced for the new variant, which also
            // hides the progress bar, so this order decides which title is shown.
            title.text = getString(R.string.sell_your_car)
            if (sellCarViewModel.isNewVariant) {
                view.findViewById<ProgressBar>(R.id.pg_bar).visibility = View.GONE
                title.text = getString(R.string.car_details)
            }

            recyclerView.layoutManager = linearLayoutManager
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = DefaultItemAnimator()
            // Without brand data the adapter has nothing to show, so the fragment leaves at once;
            // returning here skips wiring the search box and buttons of a view that is being
            // removed.
            if (sellCarViewModel.carDetailsLiveData.value?.lstBrandModelYear == null) {
                Navigation.findNavController(view).popBackStack()
                return
            }
            val adapter = BrandAdapter(
                sellCarViewModel.carDetailsLiveData, listener, requireContext()
            )

            recyclerView.adapter = adapter
            // Each text change reruns the adapter's filter with the full query; submit adds
            // nothing, and both callbacks return false so the SearchView keeps its default
            // handling.
            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }

                override fun onQueryTextChange(newText: String): Boolean {
                    adapter.filter.filter(newText)
                    return false
                }
            })
            btnBack.setOnClickListener { navigateBack(it) }
            closeButton.setOnClickListener { onCloseClicked(it) }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener makes attaching fail with a
        // RuntimeException, rather than leaving make selections with no receiver.
        if (context is CarMakeItemListener) {
            listener = context
        } else {
            throw RuntimeException(
                "$context must implement OnListFragmentInteractionListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Callback the host activity must provide for a chosen make, taking the row position and its
     * view.
     */
    interface CarMakeItemListener {

        fun onMakeSelected(position: Int, item: View)
    }

}
