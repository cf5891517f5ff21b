/*
 * Reacts to car details arriving. A response with status 1 hides the round progress bar, saves the
 * model in shared preferences under "objectCar" and installs a BrandAdapter on the list, along
 * with a search listener that filters it. Any other status leaves the screen as it was, spinner
 * included.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.make

import android.view.View
import android.widget.ProgressBar
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import app.sellcar.make.BrandAdapter
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import app.prefs.SharedPrefsStore

internal class CarMakeDetailsObserver(
    private val view: View,
    private val fragment: CarMakeFragment,
    private val recyclerView: RecyclerView,
    private val searchView: SearchView
) : (CarDetailsModel) -> Unit {

    override fun invoke(model: CarDetailsModel) {
        onCarDetailsLoaded(model)
    }

    fun onCarDetailsLoaded(model: CarDetailsModel) {

        if (model.aPIStatus != 1) return

        view.findViewById<ProgressBar>(R.id.pg_bar_round).visibility = View.GONE

        SharedPrefsStore.Factory.getInstance(fragment.requireContext()).putObject("objectCar", model)

        val carMakeLiveData = fragment.requireViewModel().carDetails

        // Each successful delivery builds a new adapter, and a new search listener bound to it.
        val adapter = BrandAdapter(
            carMakeLiveData, fragment.requireContext(), CarMakeItemClickListener(fragment)
        )
        recyclerView.adapter = adapter
        searchView.setOnQueryTextListener(CarMakeSearchListener(adapter))
    }
}
