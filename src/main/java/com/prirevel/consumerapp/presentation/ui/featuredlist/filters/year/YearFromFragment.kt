/*
 * Shows the years from the loaded filter response as a single-choice list under the title
 * R.string.from, using the FilterViewModel shared across the navigation graph. The years list and
 * mFilterModel.selectedYears are handed to FilterAdapter, and the search box narrows the list as
 * the user types. The screen has no OK or Cancel buttons. The toolbar back button and system back
 * both only pop the screen, and nothing is recorded beforehand or restored afterwards.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.year

import extensions.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import org.koin.androidx.navigation.koinNavGraphViewModel
import app.featuredlist.FilterViewModel
import filter.FilterAdapter

class YearFromFragment : Fragment() {

    /**
     * Graph-scoped like the other filter screens, so selectedYears here is the same list that
     * those screens see.
     */
    private val viewModel by koinNavGraphViewModel<FilterViewModel>(R.id.navigation)

    /**
     * Pops only this screen, without saving or reverting any selection first.
     */
    private fun closeScreen() {
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onBackButtonClicked(view: View) {
        closeScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so it intercepts system back only while the fragment
        // is at least started, and it ends the screen the same way as the toolbar back button.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closeScreen()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout must contain the list, search field, title and back button IDs that
        // onViewCreated looks up.
        val view = inflater.inflate(R.layout.fragment_car_filter_single_choice, container, false)
        ScreenTracker.logScreen("Year From Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context != null) {
            val layoutManagerSearch =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

            val recyclerViewList: RecyclerView =
                view.findViewById(R.id.list)
            recyclerViewList.layoutManager = layoutManagerSearch
            recyclerViewList.setHasFixedSize(true)
            recyclerViewList.itemAnimator = DefaultItemAnimator()

            val mToolbarBackBtn: ImageButton =
                view.findViewById(R.id.ib_back)
            val searchEditText: EditText =
                view.findViewById(R.id.searchArea)

            val toolBarTitle: TextView =
                view.findViewById(R.id.textView_title)
            toolBarTitle.text =
                getString(
                    R.string.from
                )

            searchEditText.hint =
                getString(
                    R.string.search_for_years
                )
            // filterResponse must hold a value by the time the view is created; otherwise the !!
            // throws a NullPointerException.
            val yearAdapter = FilterAdapter(
                viewModel.filterResponse.value!!.lstYears,
                viewModel.mFilterModel.selectedYears,
                requireContext(),
                0
            )

            recyclerViewList.adapter = yearAdapter
            recyclerViewList.addItemDecoration(
                DividerItemDecoration(
                    recyclerViewList.context,
                    DividerItemDecoration.VERTICAL
                )
            )

            // On every edit, the full current text goes to the adapter's filter, which narrows the
            // year rows.
            searchEditText.doOnTextChanged { text, start, before, count ->
                yearAdapter.filter.filter(text)
            }

            mToolbarBackBtn.setOnClickListener {
                onBackButtonClicked(it)
            }
        }
    }

}
