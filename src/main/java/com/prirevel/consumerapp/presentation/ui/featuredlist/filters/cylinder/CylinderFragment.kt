/*
 * Lets the user pick cylinders for a filter kept in a ViewModel shared across the navigation
 * graph. Each item in the shared filterResponse list carries a transient selected flag, which is
 * rebuilt from the applied choices in selectedFilters whenever the screen opens. Apply copies the
 * flagged items into those choices. Back, Cancel and the system back key only clear the flags, so
 * the applied choices stay unchanged.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.cylinder

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstCylinder
import extensions.ScreenTracker
import cylinderlist.CylinderListAdapter
import org.koin.androidx.navigation.koinNavGraphViewModel
import app.featuredlist.FilterViewModel

class CylinderFragment : Fragment() {
    /**
     * Koin scopes this ViewModel to the R.id.navigation graph, so every fragment in that graph
     * sees the same filterResponse and selectedFilters.
     */
    val viewModel: FilterViewModel by koinNavGraphViewModel(R.id.navigation)

    /**
     * Discard any selections made in this screen, then close it.
     */
    private fun discardAndPop() {
        val filterResponse = viewModel.filterResponse().value!!
        // The !! throws if no filter response has loaded yet. Stored selections are left
        // untouched, so the last applied choice stays in force.
        filterResponse.lstCylinder.forEach { it.selected = false }
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { discardAndPop() }
        }
        // The callback is registered with this fragment as lifecycle owner, so the system back key
        // runs discardAndPop only while this screen is active, in place of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_filter, container, false)
        ScreenTracker.trackScreen("Cylinder Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context == null) return

        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        val backButton = view.findViewById<ImageButton>(R.id.ib_back)
        val searchArea = view.findViewById<EditText>(R.id.searchArea)
        val titleTextView = view.findViewById<TextView>(R.id.textView_title)

        titleTextView.text = getString(R.string.cylinder)
        searchArea.hint = getString(R.string.search_for_cylinder)
        // Setup RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()

        // Get stored filter selections and update list
        val filterResponse = viewModel.filterResponse().value!!
        // A flag becomes true only when some applied choice has the same cylinderID. For example,
        // with stored ID 3 and items 1, 2 and 3, only item 3 is checked.
        filterResponse.lstCylinder.forEach { cylinder ->
            cylinder.selected = viewModel.selectedFilters().selectedCylinders()
                .any { it.cylinderID == cylinder.cylinderID }
        }

        val allCyl = filterResponse.lstCylinder
        // This is true when no cylinder has been applied yet. The shared list object itself goes
        // to the adapter, and onApplyClicked later reads the selected flags from that same list.
        val toResetSelection = viewModel.selectedFilters().selectedCylinders().isEmpty()

        // Initialize adapter with full list and reset flag
        val adapter = CylinderListAdapter(allCyl, toResetSelection, requireContext())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        // Real-time search
        searchArea.addTextChangedListener(CylinderSearchWatcher(adapter))

        backButton.setOnClickListener { onBackClicked(it) }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { onCancelClicked(it) }
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener { onApplyClicked(it) }
    }

    private fun onBackClicked(view: View) { discardAndPop() }
    private fun onCancelClicked(view: View) { discardAndPop() }

    private fun onApplyClicked(view: View) {
        // The stored choices are cleared first, so Apply replaces them rather than adding to them.
        // With items 1, 2 and 3, where 1 and 3 are flagged, the result is exactly [1, 3].
        viewModel.selectedFilters().selectedCylinders().clear()

        val filterResponse = viewModel.filterResponse().value!!
        filterResponse.lstCylinder.forEach { cylinder ->
            if (cylinder.selected) {
                // A fresh LstCylinder is stored, so the applied choice is not the same object
                // whose flag is reset just below.
                viewModel.selectedFilters().selectedCylinders().add(
                    LstCylinder(
                        cylinderID = cylinder.cylinderID,
                        cylinderName = cylinder.cylinderName,
                        selected = true
                    )
                )
            }
            // Reset selection state
            cylinder.selected = false
        }

        // Apply does not go through discardAndPop, so the loop above does its own flag reset
        // before the pop.
        Navigation.findNavController(view).popBackStack()
    }

    /**
     * This is a nested class, not an inner one, so it holds only the adapter and no reference to
     * the fragment.
     */
    class CylinderSearchWatcher(
        private val adapter: CylinderListAdapter
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Each text change hands the whole current text to the adapter's Filter.
            adapter.filter.filter(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    }
}
