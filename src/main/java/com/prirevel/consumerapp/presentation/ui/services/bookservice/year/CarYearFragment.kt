/*
 * Shows a searchable, newest-first list of model years for the make and model already picked in a
 * view model shared with the earlier screens, and writes the chosen year back to it. It reuses the
 * car make layout, relabelling the title, subtitle and search hint and setting the progress bar to
 * 70. Typing filters the list, and a long press stores the year and returns to the book service
 * screen. Car details and the make and model indices must be set before this view is created.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice.year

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
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.prirevel.consumerapp.R

import app.yearpicker.FilterableYearAdapter
import app.common.OnItemLongClickListener
import extensions.KeyboardUtils
import sellcar.SellCarViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CarYearFragment : Fragment() {

    /**
     * Scoped to the activity, so the make and model chosen earlier can be read here, and the year
     * stored here is seen by the book service screen.
     */
    val viewModel: SellCarViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_car_make, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.run {
            // All view setup is skipped when the fragment has no context.
            if (this@CarYearFragment.context != null) {
                val rvYears: RecyclerView = findViewById(R.id.list)
                val ibClose: Button = findViewById(R.id.ib_close)
                val ibBack: ImageButton = findViewById(R.id.ib_back)
                val searchYears: SearchView = findViewById(R.id.searchArea)
                val textViewTitle: TextView = findViewById(R.id.textView_title)
                val textViewSubTitle: TextView = findViewById(R.id.tv_sub_title)
                textViewSubTitle.text = getString(R.string.select_model_year)
                findViewById<ProgressBar>(R.id.pg_bar).progress = 70
                textViewTitle.text = getString(R.string.model_year)
                searchYears.queryHint = getString(R.string.search_for_year)

                val mLayoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )

                KeyboardUtils.showKeyboard(searchYears)

                rvYears.layoutManager = mLayoutManager
                rvYears.setHasFixedSize(true)
                rvYears.itemAnimator = DefaultItemAnimator()
                // Builds the inclusive range fromYear..toYear and reverses it, so 2018..2021 gives
                // [2021, 2020, 2019, 2018]. If fromYear is greater than toYear, the list is empty.
                // This throws if carDetails holds no value.
                val years = (viewModel.carDetails.value!!.lstBrandModelYear[viewModel.selectedMakeIndex()].lstModels[viewModel.selectedModelIndex()].fromYear..viewModel.carDetails.value!!.lstBrandModelYear[viewModel.selectedMakeIndex()].lstModels[viewModel.selectedModelIndex()].toYear).toList().reversed()
                val yearsAdapter =
                    FilterableYearAdapter(years, object : OnItemLongClickListener {
                        override fun onItemLongClick(view: View, position: Int) {
                            // Stores the adapter position rather than the year itself. In the
                            // unfiltered list, position 0 is toYear.
                            viewModel.setSelectedYear(position)
                            viewModel.setYearSelected(true)
                            // With inclusive false, every screen above bookServiceFragment is
                            // removed and it becomes the visible screen.
                            findNavController().popBackStack(
                                R.id.bookServiceFragment,
                                false
                            )
                        }
                    })
                rvYears.adapter = yearsAdapter
                searchYears.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
                    override fun onQueryTextChange(newText: String?): Boolean {
                        yearsAdapter.filter.filter(newText)
                        // Returning false leaves the SearchView's default handling in place.
                        return false
                    }

                    override fun onQueryTextSubmit(query: String?): Boolean {
                        return false
                    }

                })
                ibBack.setOnClickListener { navigateBack(it) }
                ibClose.setOnClickListener { navigateToBookService(it) }
            }
        }
    }

    private fun navigateBack(view: View?) {
        // Pops only this screen, returning to the previous selection step.
        Navigation.findNavController(view!!).popBackStack()
    }

    private fun navigateToBookService(view: View?) {
        Navigation.findNavController(view!!).popBackStack(
            R.id.bookServiceFragment,
            false
        )
    }
}
