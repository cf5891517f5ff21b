/*
 * Shows the trims of the model picked on the earlier steps in a searchable list and reports a
 * tapped trim to the host activity through OnTrimSelectedListener. The listener is taken in
 * onAttach and dropped in onDetach. The trim list comes from the activity-scoped view model, so
 * both depend on the host activity. Back pops one step, and close pops back to the sell home
 * screen.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.trim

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
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.sellcar.ui.SellACarViewModel
import app.ui.adapter.TrimAdapter
import com.prirevel.consumerapp.R
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Trim step of the sell-a-car flow: lists the trims of the brand and model chosen before, from
 * the activity-shared sell state. The host activity must implement [OnTrimSelectedListener],
 * which receives the index of the chosen trim in the model's trim list.
 */
class CarTrimFragment : Fragment() {

    /**
     * Scoped to the host activity by Koin, so every step of the flow in that activity shares this
     * instance.
     */
    private val viewModel: SellACarViewModel by sharedViewModel()

    private var listener: OnTrimSelectedListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, rather than on the first tap, when the host is not a listener.
        if (context is OnTrimSelectedListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnTrimSelectedListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the activity once the fragment is detached.
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_car_make, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppHelper.logScreenView("Car Trim Screen")

        val list = view.findViewById<RecyclerView>(R.id.list)
        val closeBtn = view.findViewById<Button>(R.id.ib_close)
        val backBtn = view.findViewById<ImageButton>(R.id.ib_back)
        val searchView = view.findViewById<SearchView>(R.id.searchArea)
        view.findViewById<TextView>(R.id.textView_title).text = getString(R.string.car_trim)
        view.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_car_trim)
        view.findViewById<ProgressBar>(R.id.pg_bar).progress = 30
        searchView.queryHint = getString(R.string.search_for_trim)
        // Keeps the search box, and so the keyboard, from taking focus when the screen opens.
        searchView.clearFocus()

        // Car details must be loaded and the brand and model indices valid, as on the year step.
        val trims = viewModel.carDetailsLiveData.value!!.lstBrandModelYear[viewModel.brandIndex]
            .lstModels[viewModel.modelIndex].trims
        // The adapter gets its own copy of the model's trim list; listener is set here, as
        // onAttach has already run.
        val adapter = TrimAdapter(ArrayList(trims), listener)
        list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        list.setHasFixedSize(true)
        list.itemAnimator = DefaultItemAnimator()
        list.adapter = adapter
        searchView.setOnQueryTextListener(CarTrimSearchListener(adapter))

        backBtn.setOnClickListener { it.findNavController().popBackStack() }
        closeBtn.setOnClickListener {
            // Pops everything above sellACarHomeFragment and leaves that screen on top, since
            // inclusive is false.
            it.findNavController().popBackStack(R.id.sellACarHomeFragment, false)
        }
    }

    interface OnTrimSelectedListener {
        fun onTrimSelected(position: Int, view: View)
    }
}
