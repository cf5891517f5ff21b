/*
 * Shows the extra options from the shared FilterViewModel's filterResponse as a searchable list
 * the user can tick, then turns the ticks into viewModel.selection.extraOptions. onViewCreated
 * first sets each option's selected flag from the current selection and hands that same list to
 * FeatureFilterAdapter, so the flags on the response objects hold the unconfirmed choices. OK
 * rebuilds the selection from the ticked options. Back button, Cancel and system back discard the
 * ticks. Each of these four handlers clears every flag before popping. filterResponse must already
 * hold a value when the view is built, or the !! calls throw.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.features

import app.filter.FeatureFilterAdapter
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
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstExtraOption
import extensions.ScreenTracker
import org.koin.androidx.navigation.koinNavGraphViewModel
import app.featuredlist.FilterViewModel

class FeaturesFragment : Fragment() {

    /**
     * Scoped to the R.id.navigation graph through Koin, so other fragments in that graph share it
     * and the selection outlives this screen.
     */
    val viewModel: FilterViewModel by koinNavGraphViewModel(R.id.navigation)

    companion object {
        // Called by the system back callback; it does what Cancel does, so unconfirmed ticks are
        // dropped.
        fun handleBack(fragment: FeaturesFragment) {
            fragment.clearSelectionsAndGoBack()
        }

        //region EventListeners
        private fun onBackButtonClick(fragment: FeaturesFragment, view: View) {
            fragment.clearSelectionsAndGoBack()
        }

        private fun onCancelClick(fragment: FeaturesFragment, view: View) {
            fragment.clearSelectionsAndGoBack()
        }

        private fun onOkClick(fragment: FeaturesFragment, view: View) {
            // The list is rebuilt from scratch, so options unticked here leave the selection: with
            // IDs 1 and 2 selected, unticking 2 and ticking 3 leaves 1 and 3.
            fragment.viewModel.selection.extraOptions.clear()
            fragment.viewModel.filterResponse.value!!.lstExtraOption.forEach { option ->
                if (option.selected) {
                    // A new LstExtraOption is stored rather than the response item, so resetting
                    // option.selected two lines down does not touch the saved entry.
                    fragment.viewModel.selection.extraOptions.add(
                        LstExtraOption(
                            option.extraOptionID, option.extraOptionName, true
                        )
                    )
                }
                // Resetting the flag on the shared response item means the next visit marks
                // options from the saved selection, not from leftover ticks.
                option.selected = false
            }
            view.findNavController().popBackStack()
        }
        //endregion
    }

    //region Lifecycle Events
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback starts enabled and is registered with this fragment as lifecycle owner, so
        // it only takes effect while the fragment is started and is dropped when it is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBack(this@FeaturesFragment)
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_filter, container, false)
        ScreenTracker.track("Features Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skips all view setup when the fragment has no attached context.
        if (context != null) {
            val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            val recyclerView = view.findViewById<RecyclerView>(R.id.list)
            val backButton = view.findViewById<ImageButton>(R.id.ib_back)
            val searchText = view.findViewById<EditText>(R.id.searchArea)
            val windowTitle = view.findViewById<TextView>(R.id.textView_title)
            windowTitle.text = getString(R.string.features)
            searchText.hint = getString(R.string.search_for_features)
            recyclerView.layoutManager = linearLayoutManager
            recyclerView.setHasFixedSize(true)
            recyclerView.itemAnimator = DefaultItemAnimator()
            // Mark options that are already part of the current selection
            viewModel.filterResponse.value!!.lstExtraOption.forEach { extraOption ->
                extraOption.selected =
                    viewModel.selection.extraOptions.any { x -> x.extraOptionID == extraOption.extraOptionID }
            }
            // The response list itself is passed, so the adapter gets the flags set just above.
            // The boolean is true only when nothing has been confirmed yet.
            val adapter =
                FeatureFilterAdapter(
                    viewModel.filterResponse.value!!.lstExtraOption, viewModel.selection.extraOptions.isEmpty(), requireContext()
                )
            recyclerView.adapter = adapter
            recyclerView.addItemDecoration(
                DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            )

            // Only onTextChanged acts: each edit sends the whole current text to the adapter's
            // Filter.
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

            backButton.setOnClickListener { v -> onBackButtonClick(this, v) }
            view.findViewById<Button>(R.id.btn_cancel).setOnClickListener { v -> onCancelClick(this, v) }
            view.findViewById<Button>(R.id.btn_ok).setOnClickListener { v -> onOkClick(this, v) }
        }
    }
    //endregion


    private fun clearSelectionsAndGoBack() {
        // Only the flags are reset and viewModel.selection is left alone, so previously confirmed
        // options survive a cancel.
        viewModel.filterResponse.value!!.lstExtraOption.forEach { extraOption ->
            extraOption.selected = false
        }
        findNavController().popBackStack()
    }
}
