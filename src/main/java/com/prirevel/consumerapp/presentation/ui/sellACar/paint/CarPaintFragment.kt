/*
 * Shows a vertical list of paint options for the sell-a-car flow, built from the car details held
 * in a view model shared with the host activity. onAttach requires the activity to implement
 * PaintSelectionListener, and onViewCreated passes that listener to the adapter together with the
 * paint list. onViewCreated also wires a search field whose text changes feed the adapter's
 * filter, plus back and close buttons that pop the navigation back stack. The listener is cleared
 * again in onDetach.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.paint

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
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import app.sellcar.ui.SellACarViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import paint.PaintAdapter

/**
 * A fragment representing a list of Items.
 * Activities containing this fragment MUST implement the
 * [CarPaintFragment.PaintSelectionListener] interface.
 */
class CarPaintFragment : Fragment() {

    /**
     * Set in onAttach and cleared in onDetach, so it is null outside that window and is handed to
     * the adapter as a nullable value.
     */
    private var listener: PaintSelectionListener? = null

    /**
     * sharedViewModel scopes the view model to the host activity, so every fragment in that
     * activity that uses sharedViewModel sees the same instance and its car details.
     */
    val viewModel by sharedViewModel<SellACarViewModel>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host without the callback is rejected at attach time, before any list is built.
        if (context is PaintSelectionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnListFragmentInteractionListener")
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_make, container, false)

        extensions.ScreenTracker.logScreen("Car Paint Screen")

        return view
    }


    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no host activity the method stops here, leaving the list without an adapter and the
        // buttons without click handlers.
        if (activity == null) return

        val list = view.findViewById<RecyclerView>(R.id.list)
        val btnClose = view.findViewById<Button>(R.id.ib_close)
        val btnBack = view.findViewById<ImageButton>(R.id.ib_back)
        val searchArea = view.findViewById<SearchView>(R.id.searchArea)
        val header = view.findViewById<TextView>(R.id.textView_title)

        val tvSubTitle = view.findViewById<TextView>(R.id.tv_sub_title)
        tvSubTitle.text = getString(R.string.select_car_paint)


        val pgBarProgress = view.findViewById<ProgressBar>(R.id.pg_bar)
        pgBarProgress.progress  = 70

        header.text = getString(R.string.paint)
        searchArea.queryHint = getString(R.string.search_for_paint)

        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        extensions.KeyboardUtils.setUpSearchView(searchArea)
        // The search field is configured and given a query listener below, but it starts hidden.
        searchArea.visibility = View.GONE
        list.layoutManager = linearLayoutManager
        list.setHasFixedSize(true)
        list.itemAnimator = DefaultItemAnimator()
        // carDetailsLiveData must already hold a CarDetailsModel here; a null value makes this
        // cast throw and the screen fail to open.
        val carDetails = viewModel.carDetailsLiveData.value as CarDetailsModel
        val adapter = PaintAdapter(carDetails.lstPaint, listener)
        list.adapter = adapter
        // Each change to the query text re-runs the adapter's filter. Returning false from both
        // callbacks leaves the SearchView's default handling in place.
        searchArea.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

            override fun onQueryTextChange(query: String?): Boolean {
                adapter.filter.filter(query)
                return false
            }
        })

        btnBack.setOnClickListener { onBackClick(it) }
        btnClose.setOnClickListener { onCloseClick(it) }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     */
    interface PaintSelectionListener {
        /**
         * The activity implements this callback and receives it through the listener passed to the
         * adapter, along with the paint id and the view involved.
         */
        fun onPaintSelected(paintId: Int, view: View)
    }

    /**
     * Pops only this screen, returning to the previous destination.
     */
    private fun onBackClick(v: View) {
        Navigation.findNavController(v).popBackStack()
    }

    private fun onCloseClick(v: View) {
        // Pops every destination above sellACarHomeFragment. The false argument keeps the home
        // fragment itself on the stack, so close leaves the whole flow in one step.
        Navigation.findNavController(v).popBackStack(R.id.sellACarHomeFragment, false)
    }
}
