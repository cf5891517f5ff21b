/*
 * Shows the car specification options in the sell-a-car flow, reusing the shared make-picker
 * layout with new titles. It reads the options from the activity-scoped SellACarViewModel, which
 * earlier steps must already have filled, and passes them with the host's listener to
 * SpecificationAdapter. The host context must implement SpecificationItemListener, which is
 * checked in onAttach and cleared in onDetach. Back pops only this screen, and close returns to
 * the sell-a-car home screen.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.specifications

import app.sellcar.ui.*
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
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import specificationlist.SpecificationAdapter
import extensions.ScreenTracker
import extensions.KeyboardUtils
import app.sellcar.ui.SellACarViewModel

class CarSpecificationFragment : Fragment() {

    /**
     * sharedViewModel scopes the view model to the hosting activity, so this screen sees the car
     * details loaded by the other steps.
     */
    private val viewModel by sharedViewModel<SellACarViewModel>()
    private var listener: SpecificationItemListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the context does not implement the interface, attaching fails at once with a
        // RuntimeException rather than leaving the listener null.
        when(context){
            is SpecificationItemListener -> {
                listener = context
            }
            else -> {
                throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_make, container, false)

        ScreenTracker.trackScreen("Car Specefication Screen")
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // Clearing the reference stops the detached fragment from holding on to its host.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The setup below runs only while the fragment is attached to an activity, and otherwise
        // the view stays unconfigured.
        activity?.let {

            val list: RecyclerView = view.findViewById(R.id.list)
            val closeButton: Button = view.findViewById(R.id.ib_close)
            val backButton: ImageButton = view.findViewById(R.id.ib_back)
            val searchView: SearchView = view.findViewById(R.id.searchArea)
            val textViewHeader: TextView = view.findViewById(R.id.textView_title)
            view.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_car_specifications)
            // The shared layout's progress bar is set to 60 here, against 30 on the year step.
            view.findViewById<ProgressBar>(R.id.pg_bar).progress=60
            textViewHeader.text = getString(R.string.specifications)
            searchView.queryHint = getString(R.string.search_for_specifications)

            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            KeyboardUtils.hide(searchView)
            // The search field is hidden on this screen, so the query listener set below gets no
            // input unless the field is shown again.
            searchView.visibility = View.GONE

            list.layoutManager = layoutManager
            // Tells the RecyclerView that adapter changes do not alter its own size, so it can
            // skip re-measuring itself.
            list.setHasFixedSize(true);
            list.itemAnimator = DefaultItemAnimator()
            // The !! throws if carDetailsLiveData has no value yet, so this screen must only open
            // after the car details are loaded into the shared view model.
            val adapter = SpecificationAdapter(
                viewModel.carDetailsLiveData.value!!.lstOption,listener)
            list.adapter = adapter

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // The adapter's Filter applies the query to its items, and returning false
                    // keeps the SearchView's default handling.
                    adapter.filter.filter(newText)
                    return false
                }

                override fun onQueryTextSubmit(query: String): Boolean {
                    return false
                }
            });

            backButton.setOnClickListener {
                Navigation.findNavController(it).popBackStack()
            }
            closeButton.setOnClickListener {
                // Pops every destination above sellACarHomeFragment and keeps that home screen
                // itself, because inclusive is false.
                Navigation.findNavController(it).popBackStack(R.id.sellACarHomeFragment, false)
            }
        }
    }
    /**
     * The host implements this interface. The fragment never calls it itself and only hands it to
     * SpecificationAdapter.
     */
    interface SpecificationItemListener {
        fun onSpecificationSelected(item: Int, view: View)
    }
}
