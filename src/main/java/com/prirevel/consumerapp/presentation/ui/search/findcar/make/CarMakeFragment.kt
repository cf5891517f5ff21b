package com.prirevel.consumerapp.presentation.ui.search.findcar.make

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import ui.cardetails.CarDetailsViewModel

/**
 * First step of "find me a car": the makes of the catalogue (getAllCarDetails). The observer caches
 * the catalogue as "objectCar" for the later steps and the summary; a make goes on to the model
 * step with its brandIndex.
 */
class CarMakeFragment : Fragment() {

    private val viewModel: CarDetailsViewModel by lazy(LazyThreadSafetyMode.NONE, CarMakeViewModelFactory(this, null, null))

    internal fun requireViewModel(): CarDetailsViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_car_make, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchArea: SearchView = view.findViewById(R.id.searchArea)
        view.findViewById<TextView>(R.id.textView_title).text = getString(R.string.car_make)
        view.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_your_car_make)
        view.findViewById<View>(R.id.ib_back).setOnClickListener { Navigation.findNavController(it).popBackStack() }
        view.findViewById<View>(R.id.ib_close).setOnClickListener {
            Navigation.findNavController(it).popBackStack(R.id.searchFeaturedFragment, false)
        }

        // Shown while the catalogue loads; the observer hides it.
        view.findViewById<View>(R.id.pg_bar_round).visibility = View.VISIBLE
        viewModel.carDetails.observe(viewLifecycleOwner,
            CarMakeDetailsObserver(view, this, view.findViewById<RecyclerView>(R.id.list), searchArea))
        viewModel.loadCarDetails()
    }
}
