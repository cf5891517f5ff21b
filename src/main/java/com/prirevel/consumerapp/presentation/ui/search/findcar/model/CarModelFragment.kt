/*
 * Builds the model list from the catalogue cached in SharedPrefsStore under "objectCar", choosing
 * the make by the "brandIndex" argument. It shares the make step's layout, and the search box
 * filters the adapter through CarModelSearchListener. Back pops one step; close pops to
 * searchFeaturedFragment and keeps that screen.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.model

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
import app.prefs.SharedPrefsStore
import carmodels.CarModelAdapter
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import extensions.navigateTo

/**
 * Second step of "find me a car": the models of the make at brandIndex in the cached catalogue
 * ("objectCar"); a model goes on to the year step with brandIndex and modelIndex.
 */
class CarModelFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_car_make, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getInt gives 0 when the key is absent, which selects the first make.
        val brandIndex = requireArguments().getInt("brandIndex")
        // Returning here, when nothing is cached, leaves the titles, search hint and back and
        // close buttons unset, because they are all wired below.
        val car = SharedPrefsStore.getInstance(requireContext()).getObject("objectCar", CarDetailsModel::class.java) ?: return
        view.findViewById<TextView>(R.id.textView_title).text = getString(R.string.model)
        view.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_car_model)
        val searchArea: SearchView = view.findViewById(R.id.searchArea)
        searchArea.queryHint = getString(R.string.search_for_model)
        view.findViewById<View>(R.id.ib_back).setOnClickListener { Navigation.findNavController(it).popBackStack() }
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            Navigation.findNavController(it).popBackStack(R.id.searchFeaturedFragment, false)
        }

        // brandIndex must fall within the cached catalogue's lstBrandModelYear, as chosen on the
        // make step.
        val adapter = CarModelAdapter(car.lstBrandModelYear[brandIndex].lstModels, object : OnItemLongClickListener {
            // position is the model's index in the make's full list of models.
            override fun onItemLongClick(view: View, position: Int) {
                val bundle = Bundle().apply {
                    putInt("brandIndex", brandIndex)
                    putInt("modelIndex", position)
                }
                // Only the two indices go forward; the year step looks the model up again from
                // them.
                findNavController().navigateTo(R.id.findCarYearFragment, bundle)
            }
        })
        view.findViewById<RecyclerView>(R.id.list).adapter = adapter
        searchArea.setOnQueryTextListener(CarModelSearchListener(adapter))
    }
}
