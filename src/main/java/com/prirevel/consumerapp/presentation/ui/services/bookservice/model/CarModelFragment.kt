/*
 * Second step of the flow: lists the models of the brand picked earlier, stores the index of the
 * chosen model in the shared SellCarViewModel and opens the year screen. It reuses the make
 * screen's layout and only swaps title, subtitle, search hint and progress value. The model list
 * is read with not-null assertions through selectedBrandIndex, so this screen must be entered
 * after carDetails has loaded and a brand index has been set. Search text goes to the adapter's
 * filter, and the back and close buttons behave as on the make screen.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice.model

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
import carmodels.CarModelAdapter
import com.prirevel.consumerapp.R
import app.common.OnItemLongClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import extensions.KeyboardUtils
import sellcar.SellCarViewModel
import extensions.NavigationHelper

class CarModelFragment : Fragment() {

    /**
     * Same activity-scoped instance as in CarMakeFragment, which is where selectedBrandIndex comes
     * from.
     */
    val viewModel: SellCarViewModel by sharedViewModel()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The make screen's layout is reused; the texts that differ are replaced in onViewCreated.
        return inflater.inflate(R.layout.fragment_car_make, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (activity == null) return

        val carsRecyclerView: RecyclerView = view.findViewById(R.id.list)
        val closeBtn: Button = view.findViewById(R.id.ib_close)
        val backBtn: ImageButton = view.findViewById(R.id.ib_back)
        val searchArea: SearchView = view.findViewById(R.id.searchArea)
        val titleTv: TextView = view.findViewById(R.id.textView_title)
        val subTitleTv: TextView = view.findViewById(R.id.tv_sub_title)
        subTitleTv.text = getString(R.string.select_car_model)
        view.findViewById<ProgressBar>(R.id.pg_bar).progress = 40

        titleTv.text = getString(R.string.model)
        searchArea.queryHint = getString(R.string.search_for_model)

        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        KeyboardUtils.hideKeyboard(searchArea)

        carsRecyclerView.layoutManager = linearLayoutManager
        carsRecyclerView.setHasFixedSize(true)
        carsRecyclerView.itemAnimator = DefaultItemAnimator()

        // The adapter gets only the lstModels of the brand at selectedBrandIndex, not the whole
        // carDetails.
        val carModelAdapter = CarModelAdapter(
            viewModel.carDetails.value!!.lstBrandModelYear[viewModel.selectedBrandIndex].lstModels,
            object : OnItemLongClickListener {
                // A model is chosen through the long-click callback, not a plain click.
                override fun onItemLongClick(view: View, position: Int) {
                    // Re-read at tap time from the same brand, so the position maps into the list
                    // the adapter was built from.
                    val models = viewModel.carDetails.value!!.lstBrandModelYear[viewModel.selectedBrandIndex].lstModels
                    with(viewModel) {

                        // Stores the index of the first model sharing the tapped modelID; with IDs
                        // [3, 5, 5], tapping position 2 stores 1.
                        setSelectedModel(models.indexOf(models.find {
                            it.modelID == models[position].modelID
                        }))
                    }
                    // The model index is set before moving on, so the year screen finds it in the
                    // shared view model.
                    NavigationHelper.navigate(this@CarModelFragment.findNavController(), R.id.carYearFragment)
                }
            })

        carsRecyclerView.adapter = carModelAdapter
        // Each change of the search text re-filters the model list.
        searchArea.setOnQueryTextListener(CarModelSearchListener(carModelAdapter))
        backBtn.setOnClickListener { navigateBack(it) }
        closeBtn.setOnClickListener { navigateToBookService(it) }
    }


    companion object {
        /**
         * Pops only this screen, returning to the brand list.
         */
        private fun navigateBack(view: View) {
            Navigation.findNavController(view).popBackStack()
        }

        private fun navigateToBookService(view: View) {
            // Clears the whole flow down to bookServiceFragment, which stays on the stack.
            Navigation.findNavController(view).popBackStack(R.id.bookServiceFragment, false)
        }
    }

}
