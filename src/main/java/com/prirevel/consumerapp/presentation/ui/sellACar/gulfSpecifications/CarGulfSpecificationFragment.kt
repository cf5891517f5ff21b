/*
 * Shows the gulf specification step of the sell-a-car flow as a vertical list of specification
 * options. The options come from the car details in the shared SellACarViewModel. The host
 * activity must implement OnSpecificationInteractionListener, which onAttach stores and passes to
 * SpecificationAdapter so selections go back to the activity. The screen reuses the
 * fragment_car_make layout with its own title, subtitle and progress, and hides its search view. A
 * query listener is still wired to the adapter's filter. Back pops one destination, and close
 * returns to sellACarHomeFragment.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.gulfSpecifications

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
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import extensions.ScreenTracker
import extensions.KeyboardUtils
import app.sellcar.ui.SellACarViewModel
import specificationadapter.SpecificationAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * [CarGulfSpecificationFragment.OnSpecificationInteractionListener] interface.
 */
class CarGulfSpecificationFragment : Fragment() {

    /**
     * The view model is scoped to the activity through Koin, so this screen reads the same car
     * details as the other steps of the flow.
     */
    val viewModel: SellACarViewModel by sharedViewModel()

    /**
     * Holds the host activity between onAttach and onDetach; it is null outside that span.
     */
    private var listener: OnSpecificationInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_car_make, container, false)
        // Unlike the cylinder screen, tracking runs here in onCreateView, so it fires each time
        // the view is inflated.
        ScreenTracker.trackScreen("Car Gulf Specefications Screen")



        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check fails attachment straight away when the host lacks the interface, rather than
        // failing later on a selection.
        if (context is OnSpecificationInteractionListener) {
            listener = context
        } else {
            throw RuntimeException(context.toString() + " must implement OnListFragmentInteractionListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context != null) {
            val rvModel = view.findViewById<RecyclerView>(R.id.list)
            val closeBtn = view.findViewById<Button>(R.id.ib_close)
            val backBtn = view.findViewById<ImageButton>(R.id.ib_back)
            val SearchBar = view.findViewById<SearchView>(R.id.searchArea)
            val title = view.findViewById<TextView>(R.id.textView_title)
            val subTitle = view.findViewById<TextView>(R.id.tv_sub_title)
            val progressBar = view.findViewById<ProgressBar>(R.id.pg_bar)
            subTitle.text = getString(R.string.Is_your_car_equipped_with_gulf_specifications)
            // Fixed step value; the cylinder screen sets 40.
            progressBar.progress = 80
            title.text = getString(R.string.gulf_specification)
            SearchBar.queryHint = getString(R.string.search_for_gulf_specification)
            // Set the adapter
            with(rvModel) {
                val linearLayoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                layoutManager = linearLayoutManager
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                KeyboardUtils.hideKeyboard(SearchBar)
                // The search view is hidden, so the user cannot type a query here even though a
                // listener is set below.
                SearchBar.visibility = View.GONE
                // This needs carDetailsLiveData to be populated before the view is created, or !!
                // throws NullPointerException. The listener is captured now, so later changes to
                // the field do not reach the adapter.
                val adapter = SpecificationAdapter(viewModel.carDetailsLiveData.value!!.lstSpecification,listener)
                this.adapter = adapter
                // Bound to the same adapter instance that is attached, so any filtering would act
                // on the rows on screen.
                SearchBar.setOnQueryTextListener(SearchQueryListener(adapter))

            }

            backBtn.setOnClickListener { onBackClicked(it) }
            closeBtn.setOnClickListener { onCloseClicked(it) }

        }


    }

    private fun onBackClicked(view: View) {
        view.findNavController().popBackStack()
    }

    private fun onCloseClicked(view: View) {
        // With inclusive false, the stack is popped down to sellACarHomeFragment, which stays as
        // the current destination.
        view.findNavController().popBackStack(R.id.sellACarHomeFragment, false)
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnSpecificationInteractionListener {
        fun onGulfSpecificationSelected(position: Int,view: View)
    }

    /**
     * Sends the search text to SpecificationAdapter's filter on each change.
     */
    class SearchQueryListener(private val adapter : SpecificationAdapter) : android.widget.SearchView.OnQueryTextListener{
        /**
         * Returning false lets the SearchView handle submit in its default way.
         */
        override fun onQueryTextSubmit(query: String?) = false

        override fun onQueryTextChange(newText: String?): Boolean {
            // Each text change, including cleared text, goes straight to the adapter's filter.
            adapter.filter.filter(newText)
            return false
        }

    }
}
