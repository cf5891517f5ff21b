/*
 * Lets the user tick the models of one brand, working on a brand entry held in a FilterViewModel
 * that the screens of the navigation graph share. onViewCreated picks that entry by the index in
 * the navigation arguments, records each model's selected flag, and hands the models to
 * ModelFilterAdapter, whose list the search box narrows. Cancel, the toolbar back button and
 * system back all go through restoreSelection, which writes the recorded flags back and pops one
 * screen. OK instead stores the entry in mFilterModel and returns to the main filter screen.
 */
package com.prirevel.consumerapp.presentation.ui.featuredlist.filters.model

import extensions.ScreenTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import org.koin.androidx.navigation.koinNavGraphViewModel
import com.prirevel.consumerapp.domain.model.LstBrandModel
import filter.ModelFilterAdapter
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.model.ModelFragmentArgs
import app.featuredlist.FilterViewModel

class ModelFragment : Fragment() {
    /**
     * Scoped to the R.id.navigation graph, so every filter screen on that graph reads and writes
     * the same mFilterModel.
     */
    private val viewModel by koinNavGraphViewModel<FilterViewModel>(R.id.navigation)
    private val navArgs: ModelFragmentArgs by navArgs()

    private lateinit var dataModel: LstBrandModel

    /**
     * Taken from navArgs.index; it indexes the response brand list or the chosen brand list,
     * depending on fromFilterResponse.
     */
    private var selectedIndex = 0

    /**
     * Each model's selected state at the moment the screen opened, in the same order as
     * dataModel.lstModels.
     */
    private var selectedFlags: List<Boolean> = emptyList()

    /**
     * Reads selectedFlags by position, so lstModels must keep the length it had when the flags
     * were recorded, or the lookup throws IndexOutOfBoundsException.
     */
    private fun restoreSelection() {
        dataModel.lstModels.forEachIndexed { index, model ->
            model.selected = false
            model.selected = selectedFlags[index]
        }
        NavHostFragment.findNavController(this).popBackStack()
    }

    private fun onBackButtonClicked(view: View) {
        restoreSelection()
    }

    private fun onCancelClicked(view: View) {
        restoreSelection()
    }

    /**
     * Upserts by brand ID: with stored brands [3, 7] and dataModel.brandID 7, slot 1 is replaced,
     * while brand ID 9 is appended. Ticks made on this screen are kept because restoreSelection is
     * not called.
     */
    private fun onOkClicked(view: View) {
        val index =
            viewModel.mFilterModel.LstBrandModel.indexOfLast { it.brandID == dataModel.brandID }
        if (index == -1)
            viewModel.mFilterModel.LstBrandModel.add(dataModel)
        else
            viewModel.mFilterModel.LstBrandModel[index] = dataModel

        // With inclusive set to false, every screen above mainFilterFragment is popped and
        // mainFilterFragment stays on top.
        Navigation.findNavController(view)
            .popBackStack(R.id.mainFilterFragment, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it intercepts system back only
        // while the fragment is at least started, and it discards changes just as Cancel does.
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                restoreSelection()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_car_filter, container, false)
        ScreenTracker.logScreen("Model Screen")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedIndex = navArgs.index
        // When fromFilterResponse is true, filterResponse must already hold a value; otherwise the
        // !! throws a NullPointerException.
        dataModel = if (navArgs.fromFilterResponse)
            viewModel.filterResponse.value!!.lstBrandModel[selectedIndex]
        else
            viewModel.mFilterModel.LstBrandModel[selectedIndex]

        // Recorded before the adapter is built, so it reflects the state on entry and not any
        // later ticks.
        selectedFlags = dataModel.lstModels.map { it.selected }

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
                    R.string.model
                )

            searchEditText.hint =
                getString(
                    R.string.search_for_model
                )

            val modelAdapter = ModelFilterAdapter(
                dataModel.lstModels,
                !selectedFlags.contains(true), // true when no model is selected
                requireContext()
            )
            recyclerViewList.adapter = modelAdapter

            recyclerViewList.addItemDecoration(
                DividerItemDecoration(
                    recyclerViewList.context,
                    DividerItemDecoration.VERTICAL
                )
            )
            // On every edit, the full current query goes to the adapter's filter.
            searchEditText.doOnTextChanged { text, start, before, count ->
                modelAdapter.filter.filter(text)
            }
            mToolbarBackBtn.setOnClickListener {
                onBackButtonClicked(it)
            }

            view.findViewById<Button>(R.id.btn_cancel)
                .setOnClickListener {
                    onCancelClicked(it)
                }

            view.findViewById<Button>(R.id.btn_ok)
                .setOnClickListener {
                    onOkClicked(it)
                }
        }
    }
}
