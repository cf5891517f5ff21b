/*
 * Shows the city list held by the shared FilterViewModel in a searchable RecyclerView, and leaves
 * the screen on back or close. onCreateView inflates the layout and records the screen view.
 * onViewCreated then binds the views, builds a CityListAdapter from the view model's filter
 * response, and passes every keystroke in the search field to that adapter's filter. If the
 * response has no city list, the screen pops itself instead.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.city

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.city.CityListAdapter
import com.prirevel.consumerapp.R
import extensions.ScreenTracker
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.featuredlist.FilterViewModel

class CityFragment : Fragment() {

    private lateinit var mRecyclerView: RecyclerView
    private lateinit var mBtnBack: ImageButton
    private lateinit var mBtnClose: ImageButton
    private lateinit var etSearch: EditText

    // Shared with the other filter screens through the navigation graph's back stack entry
    val viewModel: FilterViewModel by sharedViewModel(owner = {
        findNavController().getBackStackEntry(R.id.navigation)
    })

    /**
     * Assigned only when the response carries a city list. The search watcher that reads it is
     * registered after that point, so it is set whenever the watcher runs.
     */
    private lateinit var cityListAdapter: CityListAdapter

    /**
     * Must run before the list, search field and buttons are used, because the lateinit fields are
     * only set here. The title and the search hint both show the city string.
     */
    private fun initViews(view: View) {
        mRecyclerView = view.findViewById(R.id.list)
        mBtnClose = view.findViewById(R.id.ib_close)
        mBtnBack = view.findViewById<ImageButton>(R.id.ib_back)
        etSearch = view.findViewById(R.id.searchArea)
        view.findViewById<TextView>(R.id.textView_title).text =
            getString(R.string.city)
        etSearch.hint =
            getString(R.string.city)
    }

    /**
     * Pops one entry off the back stack, the same thing closeScreen does.
     */
    private fun navigateBack(view: View) {
        Navigation.findNavController(view).popBackStack()
    }

    /**
     * Identical to navigateBack, so both buttons just pop the current destination.
     */
    private fun closeScreen(view: View) {
        Navigation.findNavController(view).popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the car make filter layout, and initViews then overwrites its title and search
        // hint with the city string.
        val view = inflater.inflate(R.layout.fragment_filter_car_make, container, false)
        ScreenTracker.trackScreen("City Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        context?.let {
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            mRecyclerView.apply {
                layoutManager = linearLayoutManager

                setHasFixedSize(true)
                itemAnimator = DefaultItemAnimator()

                // filterResponse() must already hold a value, or the !! throws a
                // NullPointerException. Only the city list inside it may be null.
                if (viewModel.filterResponse().value!!.lstCity != null) {
                    cityListAdapter = CityListAdapter(viewModel.filterResponse().value!!.lstCity)
                    adapter = cityListAdapter
                    // Vertical, matching the list's layout manager.
                    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                } else {
                    // apply and let are inline, so this return leaves onViewCreated entirely. The
                    // search watcher and the back and close listeners are not attached on this
                    // path.
                    Navigation.findNavController(view).popBackStack()
                    return
                }

            }


            etSearch.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change in the search text, including clearing it, goes to the adapter's
                    // Filter, which narrows the list asynchronously.
                    cityListAdapter.filter.filter(s)
                }
            })

            mBtnBack.setOnClickListener {
                navigateBack(it)
            }
        }


        // Set outside the context?.let block, so it is attached even when context is null, but not
        // after the early return for a missing city list.
        mBtnClose.setOnClickListener {
            closeScreen(it)

        }
    }


}
