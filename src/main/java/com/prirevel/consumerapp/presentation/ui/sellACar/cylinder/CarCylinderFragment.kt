/*
 * Shows the cylinder step of the sell-a-car flow as a searchable vertical list of cylinder
 * options. The options come from the car details held by the shared SellACarViewModel. The host
 * activity must implement OnCylinderInteractionListener: onAttach stores it and hands it to
 * CylinderAdapter, so row selections go to the activity. Text typed in the search view goes to the
 * adapter's filter. The screen reuses the fragment_car_make layout and sets its own title,
 * subtitle, hint and progress. Back pops one destination, and close pops back to
 * sellACarHomeFragment.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.cylinder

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
import cylinderadapter.CylinderAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * [CarCylinderFragment.OnCylinderInteractionListener] interface.
 */
class CarCylinderFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the activity, so the fragments of the flow share one
     * instance and its car details.
     */
    val viewModel: SellACarViewModel by sharedViewModel()

    /**
     * Set only between onAttach and onDetach.
     */
    private var listener: OnCylinderInteractionListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_car_make, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement the interface fails at once, before any view
        // is created.
        if (context is OnCylinderInteractionListener) {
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
        ScreenTracker.trackScreen("Car Cylinder Screen")

        if (context != null) {
            val rvModel = view.findViewById<RecyclerView>(R.id.list)
            val closeBtn = view.findViewById<Button>(R.id.ib_close)
            val backBtn = view.findViewById<ImageButton>(R.id.ib_back)
            val SearchBar = view.findViewById<SearchView>(R.id.searchArea)
            val title = view.findViewById<TextView>(R.id.textView_title)
            val subTitle = view.findViewById<TextView>(R.id.tv_sub_title)
            val progressBar = view.findViewById<ProgressBar>(R.id.pg_bar)
            subTitle.text = getString(R.string.select_car_cylinders)
            // Fixed step value; the gulf specification screen sets 80.
            progressBar.progress = 40
            title.text = getString(R.string.cylinder)
            SearchBar.queryHint = getString(R.string.search_for_cylinder)
            // Set the adapter
            with(rvModel) {
                val linearLayoutManager =
                    LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                KeyboardUtils.hideKeyboard(SearchBar)
                layoutManager = linearLayoutManager
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                // This needs carDetailsLiveData to hold a value already; otherwise !! throws
                // NullPointerException. The adapter gets the listener reference as it is now, so
                // clearing the field in onDetach does not reach the adapter.
                val adapter = CylinderAdapter(viewModel.carDetailsLiveData.value!!.lstCylinder,listener)
                this.adapter = adapter
                // The query listener wraps the same adapter that is attached, so filtering changes
                // the rows on screen.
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
        // With inclusive false, everything above sellACarHomeFragment is popped and that screen
        // stays shown.
        view.findNavController().popBackStack(R.id.sellACarHomeFragment, false)
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface OnCylinderInteractionListener {
        fun onCylinderSelected(position: Int,view: View)
    }

    /**
     * Passes each change of the search text to the adapter's filter, which matches the list as the
     * user types.
     */
    class SearchQueryListener(private val adapter : CylinderAdapter) : android.widget.SearchView.OnQueryTextListener{
        /**
         * Returning false leaves submit handling to the SearchView's default behaviour.
         */
        override fun onQueryTextSubmit(query: String?) = false

        override fun onQueryTextChange(newText: String?): Boolean {
            adapter.filter.filter(newText)
            return false
        }

    }
}
