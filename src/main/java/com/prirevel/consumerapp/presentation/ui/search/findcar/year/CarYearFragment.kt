/*
 * Loads the catalogue through its own CarDetailsViewModel and, when it arrives, lists the chosen
 * model's years in a filterable adapter. The round progress bar is shown before loading starts and
 * hidden by the observer. On each emission the observer builds a new adapter and a new search
 * listener. Choosing a year passes this screen's two indices plus the year on to the price step.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.year

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import app.yearpicker.FilterableYearAdapter
import com.prirevel.consumerapp.R
import extensions.navigateTo
import ui.cardetails.CarDetailsViewModel

/**
 * Third step of "find me a car": the years of the model at brandIndex / modelIndex, newest first,
 * from the catalogue its view model loads; a year goes on to the price step with the choices so far.
 */
class CarYearFragment : Fragment() {

    /**
     * Made from CarYearViewModelProvider on first use, which happens in onViewCreated.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) { CarYearViewModelProvider(this, null, null).invoke() as CarDetailsViewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_car_make, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Absent arguments read as 0, which selects the first make and the first model.
        val brandIndex = requireArguments().getInt("brandIndex")
        val modelIndex = requireArguments().getInt("modelIndex")
        view.findViewById<TextView>(R.id.textView_title).text = getString(R.string.model_year)
        val searchArea: SearchView = view.findViewById(R.id.searchArea)
        searchArea.queryHint = getString(R.string.search_for_year)
        view.findViewById<View>(R.id.ib_back).setOnClickListener { Navigation.findNavController(it).popBackStack() }
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            Navigation.findNavController(it).popBackStack(R.id.searchFeaturedFragment, false)
        }

        view.findViewById<View>(R.id.pg_bar_round).visibility = View.VISIBLE
        viewModel.carDetails.observe(viewLifecycleOwner) { car ->
            view.findViewById<View>(R.id.pg_bar_round).visibility = View.GONE
            // Both indices must fit the loaded catalogue; they are looked up again on every
            // emission.
            val model = car.lstBrandModelYear[brandIndex].lstModels[modelIndex]
            // Newest first: fromYear 2015 and toYear 2018 give 2018, 2017, 2016, 2015. If fromYear
            // is above toYear the range is empty, and so is the list.
            val adapter = FilterableYearAdapter((model.fromYear..model.toYear).toList().reversed(), object : OnItemLongClickListener {
                // The adapter reports the chosen year itself.
                override fun onItemLongClick(view: View, position: Int) {
                    val bundle = Bundle().apply {
                        putInt("brandIndex", brandIndex)
                        putInt("modelIndex", modelIndex)
                        putInt("year", position)
                    }
                    // The price step copies this bundle and adds the price to it.
                    findNavController().navigateTo(R.id.findCarPriceFragment, bundle)
                }
            })
            view.findViewById<RecyclerView>(R.id.list).adapter = adapter
            searchArea.setOnQueryTextListener(CarYearSearchListener(adapter))
        }
        // Loading starts only after the observer is attached, so the result reaches this view's
        // observer.
        viewModel.loadCarDetails()
    }
}
