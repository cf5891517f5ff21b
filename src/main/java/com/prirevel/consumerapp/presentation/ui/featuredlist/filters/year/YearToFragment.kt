/*
 * Shows a searchable single-choice list of years for the upper bound of the year filter. Both the
 * list and the current choice come from a filter view model shared across the navigation graph.
 * bindViews sets the title and hint, and onViewCreated then builds the list, wires live search
 * into the adapter's filter and hooks up the on-screen back button. System back is registered
 * separately in onCreate, and both back paths simply pop the back stack.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.year

import filter.FilterAdapter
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import app.featuredlist.FilterViewModel
import org.koin.androidx.navigation.koinNavGraphViewModel
import extensions.ScreenTracker

class YearToFragment : Fragment() {

    // region - variables -
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchEditText: EditText
    private lateinit var backButton: ImageButton
    private lateinit var adapter : FilterAdapter
    // shared with the other filter screens of the same navigation graph
    private val viewModel : FilterViewModel by  koinNavGraphViewModel(R.id.navigation)
    // endregion

    // region - init screen -
    private fun navigateBack() {
        findNavController().popBackStack()
    }


    /**
     * The layout is a generic single-choice filter screen, so the title and search hint for the
     * year-to screen are set in code here.
     */
    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.list)
        backButton = view.findViewById(R.id.ib_back)
        searchEditText = view.findViewById(R.id.searchArea)
        view.findViewById<TextView>(R.id.textView_title).text = getString(R.string.to)
        searchEditText.hint = getString(R.string.search_for_years)
    }

    private fun onBackButtonClick(view: View) {
        navigateBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback is active only while
        // the fragment is at least started and is removed when the fragment is destroyed; it
        // replaces default back handling with a plain pop.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : androidx.activity.OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack()
                }
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_car_filter_single_choice, container, false)
        ScreenTracker.trackScreen("Year To Screen")
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        context?.run {
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = DefaultItemAnimator()
            // The filter response must already be loaded before this screen opens, because the !!
            // throws if its value is still null.
            val list = viewModel.filterResponse().value!!.lstYears
            val selectedItem=viewModel.filterRequest().yearTo()
            // The adapter gets the year list together with the year currently stored as the upper
            // bound in the shared filter request.
            adapter = FilterAdapter(list, selectedItem, requireContext(), 1 )
            recyclerView.adapter=adapter
             recyclerView.addItemDecoration(
                DividerItemDecoration(
                    recyclerView.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            searchEditText.addTextChangedListener(object :TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Every edit passes the whole current text, not just the changed characters,
                    // to the adapter's filter.
                    adapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // The function reference fits the click-listener signature, and the clicked view is
            // ignored.
            backButton.setOnClickListener(::onBackButtonClick)

        }

    }
    // endregion


}
