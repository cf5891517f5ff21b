/*
 * Lets the user pick door counts for a filter kept in a ViewModel shared across the navigation
 * graph. Each door entry in the shared filterResponse list carries a selected flag, which is
 * rebuilt from selectedFilters when the view is created. The adapter works on that list, and Apply
 * turns the flagged entries into stored choices. Every other exit only clears the flags, so the
 * stored choices keep their last applied state.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.doors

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
import com.prirevel.consumerapp.domain.model.LstDoor
import extensions.ScreenTracker
import app.ui.adapter.DoorFilterAdapter
import org.koin.androidx.navigation.koinNavGraphViewModel
import app.featuredlist.FilterViewModel

class DoorsFragment : Fragment() {
    /**
     * This ViewModel is shared through Koin with the other screens scoped to R.id.navigation, so
     * state set here outlives this fragment.
     */
    val viewModel: FilterViewModel by koinNavGraphViewModel(R.id.navigation)

    /**
     * Discard any selections made in this screen, then close it.
     */
    private fun discardAndPop() {
        val filterResponse = viewModel.filterResponse().value!!
        // This resets only the per-item flags, after the !! has thrown if no response is loaded.
        // The stored door choices remain as last applied.
        filterResponse.lstDoors.forEach { it.selected = false }
        findNavController().popBackStack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() { discardAndPop() }
        }
        // The callback is bound to this fragment's lifecycle, so a system back press here discards
        // the edits just as Cancel does.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_filter, container, false)
        ScreenTracker.trackScreen("Doors Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (context == null) return

        val recyclerView = view.findViewById<RecyclerView>(R.id.list)
        val backButton = view.findViewById<ImageButton>(R.id.ib_back)
        val searchArea = view.findViewById<EditText>(R.id.searchArea)
        val titleTextView = view.findViewById<TextView>(R.id.textView_title)

        titleTextView.text = getString(R.string.doors)
        searchArea.hint = getString(R.string.search_for_doors)

        // Setup RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        recyclerView.setHasFixedSize(true)
        recyclerView.itemAnimator = DefaultItemAnimator()

        // Get stored filter selections and update list
        val filterResponse = viewModel.filterResponse().value!!
        // Doors are matched by numberOfDoors, not by an ID, so a stored value of 4 checks every
        // entry with 4 doors, including duplicates.
        filterResponse.lstDoors.forEach { door ->
            door.selected = viewModel.selectedFilters().selectedDoors()
                .any { it.numberOfDoors == door.numberOfDoors }
        }

        val doorList = filterResponse.lstDoors
        // This is true when no door count is stored. The adapter receives the shared list itself,
        // and onApplyClicked later reads its flags.
        val toResetSelection = viewModel.selectedFilters().selectedDoors().isEmpty()

        // Initialize adapter with full list and reset flag
        val adapter = DoorFilterAdapter(doorList, toResetSelection, requireContext())
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))

        // Real-time search
        searchArea.addTextChangedListener(DoorsSearchWatcher(adapter))

        backButton.setOnClickListener { onBackClicked(it) }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { onCancelClicked(it) }
        view.findViewById<Button>(R.id.btn_ok).setOnClickListener { onApplyClicked(it) }
    }

    private fun onBackClicked(view: View) { discardAndPop() }
    private fun onCancelClicked(view: View) { discardAndPop() }

    private fun onApplyClicked(view: View) {
        // Clearing first makes Apply a full replacement. If 2 and 4 were stored and only 5 is now
        // flagged, the stored list becomes [5].
        viewModel.selectedFilters().selectedDoors().clear()

        val filterResponse = viewModel.filterResponse().value!!
        filterResponse.lstDoors.forEach { door ->
            if (door.selected) {
                // Only numberOfDoors is copied into a new LstDoor, so the stored choice stays
                // separate from the list entry whose flag is cleared next.
                viewModel.selectedFilters().selectedDoors().add(
                    LstDoor(
                        numberOfDoors = door.numberOfDoors,
                        selected = true
                    )
                )
            }
            // Reset selection state
            door.selected = false
        }

        // The entry flags are already false at this point, so the next opening rebuilds them only
        // from the stored choices.
        Navigation.findNavController(view).popBackStack()
    }

    /**
     * This nested class keeps just the adapter, so it does not hold onto the fragment.
     */
    class DoorsSearchWatcher(
        private val adapter: DoorFilterAdapter
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Every edit passes the full search text to the adapter's Filter.
            adapter.filter.filter(s)
        }
        override fun afterTextChanged(s: Editable?) {}
    }
}
