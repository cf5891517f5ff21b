/*
 * Shows the brand list from the loaded filter response so brands can be picked, with a search box
 * that narrows the list. The list and the search are wired only when the shared view model already
 * holds a response. If that response has no brand list, the screen pops itself at once. Close and
 * back both just pop one screen and touch no selection state here. BrandListAdapter receives the
 * shared view model along with the list.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.brand

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import extensions.ScreenTracker
import org.koin.android.ext.android.getKoin
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.FilterViewModelProvider
import app.featuredlist.FilterViewModel
import app.brand.BrandListAdapter

class BrandFragment : Fragment() {

    // Shared with the other filter screens through the navigation graph's back stack entry
    private val viewModel: FilterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        FilterViewModelProvider(this, R.id.navigation, null, Bundle(), null).invoke() as FilterViewModel
    }

    /**
     * Close and back behave the same way: each pops one entry off the back stack.
     */
    private fun onCloseClick(view: View) {
        Navigation.findNavController(view).popBackStack()
    }

    private fun onBackClick(view: View) {
        Navigation.findNavController(view).popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_filter_car_make, container, false)
        ScreenTracker.sendScreenName("Brand Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context == null)
            return

        val rvCarMake = view.findViewById<RecyclerView>(R.id.list)
        val closeImageButton = view.findViewById<ImageButton>(R.id.ib_close)
        val backImageButton = view.findViewById<ImageButton>(R.id.ib_back)
        val searchView = view.findViewById<EditText>(R.id.searchArea)

        val mLayoutManager = LinearLayoutManager(requireContext())

        // Set before any early return, so close still works when no response is loaded.
        closeImageButton.setOnClickListener { onCloseClick(it) }
        mLayoutManager.orientation = RecyclerView.VERTICAL
        rvCarMake.layoutManager = mLayoutManager
        rvCarMake.setHasFixedSize(true)
        rvCarMake.itemAnimator = DefaultItemAnimator()

        // With no response yet, the list gets no adapter and typing in the search box does
        // nothing.
        if (viewModel.filterResponse.value != null) {
            if (viewModel.filterResponse.value!!.lstBrandModel == null) {
                // Returning here also skips wiring the back button below, since the screen is
                // already leaving.
                Navigation.findNavController(view).popBackStack()
                return
            }
            val lstCarMake = viewModel.filterResponse.value!!.lstBrandModel
            // The adapter gets the shared view model as well as the brand list.
            val adapter = BrandListAdapter(viewModel, lstCarMake, requireContext())
            rvCarMake.adapter = adapter

            rvCarMake.addItemDecoration(
                DividerItemDecoration(
                    rvCarMake.context,
                    DividerItemDecoration.VERTICAL
                )
            )

            searchView.addTextChangedListener(SearchWatcher(adapter))
        }

        // Wired whether or not a response was loaded.
        backImageButton.setOnClickListener { onBackClick(it) }
    }

    class SearchWatcher(private val adapter: BrandListAdapter) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Hands the full current text to the adapter's filter on every change.
            adapter.filter.filter(s)
        }
    }
}
