package com.prirevel.consumerapp.presentation.ui.services.bookservice.trim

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
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.TrimAdapter
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.ui.sellACar.trim.CarTrimFragment.OnTrimSelectedListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import sellcar.SellCarViewModel

/**
 * Trim step of the book-a-service flow (destination carTrimFragment of the services graph),
 * opened from the trim row of the booking form. It lists the trims of the model picked earlier,
 * stores the picked one in the view model the booking screen shares and returns to the booking
 * screen.
 */
class CarTrimFragment : Fragment(), OnTrimSelectedListener {

    private val viewModel: SellCarViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same layout as the make, model and year steps.
        return inflater.inflate(R.layout.fragment_car_make, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val carDetails = viewModel.carDetails.value
        if (carDetails == null) {
            Navigation.findNavController(view).popBackStack()
            return
        }
        val trims = carDetails.lstBrandModelYear[viewModel.selectedBrandIndex].lstModels[viewModel.modelIndex].trims

        view.findViewById<TextView>(R.id.textView_title).text = getString(R.string.car_trim)
        view.findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_your_car_trim)
        view.findViewById<ProgressBar>(R.id.pg_bar).progress = 90
        val searchArea: SearchView = view.findViewById(R.id.searchArea)
        searchArea.queryHint = getString(R.string.search_for_trim)

        val trimsList: RecyclerView = view.findViewById(R.id.list)
        trimsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        trimsList.setHasFixedSize(true)
        trimsList.itemAnimator = DefaultItemAnimator()
        val adapter = TrimAdapter(trims, this)
        trimsList.adapter = adapter
        searchArea.setOnQueryTextListener(SearchQueryListener(adapter))

        view.findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            Navigation.findNavController(it).popBackStack()
        }
        view.findViewById<Button>(R.id.ib_close).setOnClickListener {
            Navigation.findNavController(it).popBackStack(R.id.bookServiceFragment, false)
        }
    }

    /** position is the trim's index in the model's full trim list. */
    override fun onTrimSelected(position: Int, view: View) {
        viewModel.setSelectedTrim(position)
        Navigation.findNavController(view).popBackStack(R.id.bookServiceFragment, false)
    }
}
