/*
 * Lets the user choose the model year of the car being sold, reusing the shared make-picker
 * layout. The year range comes from the model picked earlier: brandIndex and modelIndex on the
 * activity-scoped SellACarViewModel select an entry in carDetailsLiveData, and that entry's
 * fromYear and toYear bound the list. The years go newest first to YearAdapter along with the
 * host's OnYearSelectedListener, and text typed in the search field filters them through the
 * adapter. The host must implement OnYearSelectedListener. Back pops one screen, and close returns
 * to the sell-a-car home screen.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.year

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
import extensions.ScreenTracker
import extensions.KeyboardUtils
import app.sellcar.ui.SellACarViewModel
import year.YearAdapter

class CarYearFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so the brand and model indexes chosen on earlier steps are
     * visible here.
     */
    private val viewModel by sharedViewModel<SellACarViewModel>()

    private var listener: OnYearSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails at once with a RuntimeException when the host does not implement the listener, so
        // a null listener is never passed to the adapter.
        when(context) {
            is OnYearSelectedListener -> {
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

        ScreenTracker.trackScreen("Car Year")
        return view
    }

    override fun onDetach() {
        super.onDetach()
        // After detaching, the fragment no longer references the host, though an adapter built
        // earlier keeps the reference it was given.
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {

            val list: RecyclerView = view.findViewById(R.id.list)
            val closeButton: Button = view.findViewById(R.id.ib_close)
            val backButton: ImageButton = view.findViewById(R.id.ib_back)
            val searchView: SearchView = view.findViewById(R.id.searchArea)
            val textViewHeader: TextView = view.findViewById(R.id.textView_title)
            view.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_model_year)
            // Progress is set to 30 here, against 60 on the specification step.
            view.findViewById<ProgressBar>(R.id.pg_bar).progress=30
            textViewHeader.text = getString(R.string.model_year)
            searchView.queryHint = getString(R.string.search_for_year)

            val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            // Unlike on the specification screen, the search field stays visible here, so the
            // query listener below is active.
            KeyboardUtils.hide(searchView)
            list.layoutManager = layoutManager
            list.setHasFixedSize(true);
            list.itemAnimator = DefaultItemAnimator()
            // Both lookups need loaded car details and valid indexes: a missing value throws at
            // the !!, and an out-of-range brandIndex or modelIndex throws
            // IndexOutOfBoundsException.
            val fromYear = viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex].
                lstModels[viewModel.modelIndex].fromYear
            // For example, fromYear 2018 and toYear 2021 give the inclusive range 2018 to 2021,
            // which becomes 2021, 2020, 2019, 2018 after reversing. If fromYear is greater than
            // toYear, the range and the list are empty.
            val toYear = viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex].
                lstModels[viewModel.modelIndex].toYear
            // Newest year first
            val adapter = YearAdapter(
                (fromYear..toYear).toList().reversed(),listener)
            list.adapter = adapter

            searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                override fun onQueryTextChange(newText: String): Boolean {
                    // Each change passes the text to the adapter's Filter, which applies it to the
                    // year list. Returning false keeps the SearchView's default behaviour.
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
                // With inclusive set to false, this clears the flow back to sellACarHomeFragment
                // and leaves that screen showing.
                Navigation.findNavController(it).popBackStack(R.id.sellACarHomeFragment, false)
            }


        }

    }

    /**
     * The host implements this interface. The fragment never calls onYearSelected itself and only
     * hands the listener to YearAdapter.
     */
    interface OnYearSelectedListener {
        fun onYearSelected(item: Int, view: View)
    }
}
