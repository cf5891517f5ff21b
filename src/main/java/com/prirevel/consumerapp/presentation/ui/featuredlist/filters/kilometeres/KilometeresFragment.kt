/*
 * Shows the mileage options from the shared FilterViewModel's filterResponse as a searchable
 * single-choice list. It gives MileageFilterAdapter both that list and the current
 * selection.mileage. Unlike the features screen there are no OK or Cancel buttons, and this
 * fragment writes nothing to the selection itself. The back button and system back both just pop
 * the back stack. filterResponse must hold a value before the view is built, or the !! throws.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.kilometeres

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ui.filter.MileageFilterAdapter
import com.prirevel.consumerapp.R
import extensions.ScreenTracker
import org.koin.androidx.navigation.koinNavGraphViewModel
import app.featuredlist.FilterViewModel

class KilometeresFragment : Fragment() {
    /**
     * Scoped to the R.id.navigation graph through Koin, the same scope as the features screen, so
     * both work on one selection object.
     */
    val viewModel: FilterViewModel by koinNavGraphViewModel(R.id.navigation)

    companion object {
        // Used by the system back callback; the same as the on-screen back button.
        fun handleBack(fragment: KilometeresFragment) {
            fragment.goBack()
        }

        //region EventListeners
        private fun onBackButtonClick(fragment: KilometeresFragment, view: View) {
            fragment.goBack()
        }
        //endregion

    }

    //region Lifecycle Events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Enabled from the start and bound to this fragment's lifecycle, so system back is routed
        // here only while the fragment is started.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                KilometeresFragment.handleBack(this@KilometeresFragment)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Uses the single-choice layout, which has the same list, search field, title and back
        // button IDs as the features layout.
        val view = inflater.inflate(
            R.layout.fragment_car_filter_single_choice, container, false
        )
        ScreenTracker.track("KiloMeters Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context != null) {
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val recyclerView = view.findViewById<RecyclerView>(R.id.list)
            val backButton = view.findViewById<ImageButton>(R.id.ib_back)
            val searchText = view.findViewById<EditText>(R.id.searchArea)
            val windowTitle = view.findViewById<TextView>(R.id.textView_title)
            windowTitle.text = getString(R.string.kilometers)
            searchText.hint = getString(R.string.search_for_kilometers)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = DefaultItemAnimator()
            // The adapter gets the mileage options and the mileage value that is selected when the
            // view is created.
            val adapter =
                MileageFilterAdapter(
                    viewModel.filterResponse.value!!.lstMileage, viewModel.selection.mileage, requireContext()
                )
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            )

            // Each text change passes the full query to the adapter's Filter; the other two
            // watcher methods do nothing.
            searchText.addTextChangedListener(object : TextWatcher {
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    adapter.filter.filter(s)
                }

                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

            })
            // Only the back button is wired; this screen has no confirm or cancel step.
            backButton.setOnClickListener { v -> onBackButtonClick(this, v) }
        }
    }
    //endregion

    private fun goBack() {
        // A plain pop with no reset, because this fragment never sets flags on the response items.
        findNavController().popBackStack()
    }
}
