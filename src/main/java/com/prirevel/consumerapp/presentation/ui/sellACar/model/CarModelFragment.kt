/*
 * Shows the model step of the sell-a-car flow as a searchable list of the models that belong to
 * the brand already chosen. The list comes from the car details held by the activity-scoped
 * SellACarViewModel, indexed by brandIndex. Both must be set by earlier steps before this screen
 * opens. Text typed in the SearchView is passed to the adapter's filter. A long click on an item
 * sends its position to the host activity through OnModelSelectedListener.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.model

import app.common.OnItemLongClickListener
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
import carmodels.CarModelAdapter
import com.prirevel.consumerapp.R
import extensions.ScreenTracker
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import extensions.KeyboardUtils
import app.sellcar.ui.SellACarViewModel

class CarModelFragment : Fragment() {
    private var listener: OnModelSelectedListener? = null
    private val viewModel: SellACarViewModel by sharedViewModel()


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity receives the selection, so attaching to a host that does not implement
        // the interface throws.
        if (context is OnModelSelectedListener) {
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
        // Reuses the make-selection layout, and the title, subtitle and search hint are replaced
        // below.
        val view = inflater.inflate(R.layout.fragment_car_make, container, false)
        ScreenTracker.trackScreen("Car Model Screen")
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { _ ->
            val recyclerView = view.findViewById<RecyclerView>(R.id.list)
            val closeButton = view.findViewById<Button>(R.id.ib_close)
            val backButton = view.findViewById<ImageButton>(R.id.ib_back)
            val searchInput = view.findViewById<SearchView>(R.id.searchArea)
            val title = view.findViewById<TextView>(R.id.textView_title)
            view.findViewById<TextView>(R.id.tv_sub_title).text =
                    getString(R.string.select_car_model)
            // Step marker for this screen in the flow's progress bar.
            view.findViewById<ProgressBar>(R.id.pg_bar).progress = 20
            title.text = getString(R.string.model)
            searchInput.queryHint = getString(R.string.search_for_model)

            val mLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            KeyboardUtils.setUpKeyboard(searchInput)
            with(recyclerView) {
                layoutManager = mLayoutManager
                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()
                // Non-null assertion: this throws if the car details have not been loaded into the
                // view model yet.
                val carDetailsModel = viewModel.carDetailsLiveData.value!!
                // brandIndex must be a valid index into lstBrandModelYear, or this lookup fails.
                val models = carDetailsModel.lstBrandModelYear[viewModel.brandIndex].lstModels
                adapter =  CarModelAdapter(
                        models,
                        object : OnItemLongClickListener {
                            // Selection is made by long click, and the position passed on comes
                            // from the adapter.
                            override fun onItemLongClick(view: View, position: Int) {
                                listener?.onModelSelected(position, view)
                            }
                        }
                ).apply {
                    searchInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            // Returning false leaves submit handling to the SearchView. Filtering
                            // already happens as the text changes.
                            return false
                        }

                        override fun onQueryTextChange(newText: String?): Boolean {
                            filter.filter(newText)
                            return false
                        }
                    })
                }
            }
            backButton.setOnClickListener(::navigateBack)
            closeButton.setOnClickListener(::navigateToHome)
        }
    }

    companion object {
        private fun navigateBack(view: View) {
            Navigation.findNavController(view).popBackStack()
        }

        private fun navigateToHome(view: View) {
            // Returns to the flow's home screen and leaves it on the back stack.
            Navigation.findNavController(view).popBackStack(R.id.sellACarHomeFragment, false)
        }
    }

    interface OnModelSelectedListener {
        fun onModelSelected(position: Int, view: View)
    }
}
