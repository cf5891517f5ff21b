/*
 * Shows a searchable list of car brands taken from the shared SellCarViewModel, stores the index
 * of the tapped brand in that view model and opens the model screen. onCreateView only inflates
 * the layout. onViewCreated sets up the list, leaves at once if no brands are loaded, then wires
 * the BrandAdapter, the search listener and the two exit buttons. Because the view model is shared
 * through the host activity, the brand index written here is what CarModelFragment reads next.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice.make

import app.sellcar.make.BrandAdapter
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
import app.common.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import extensions.KeyboardUtils
import sellcar.SellCarViewModel
import extensions.NavigationHelper

class CarMakeFragment : Fragment() {

    /**
     * Koin's sharedViewModel scopes this to the host activity, so every fragment of the flow sees
     * the same selection state.
     */
    private val viewModel: SellCarViewModel by sharedViewModel()

    companion object {
        private fun navigateBack(view: View) {
            Navigation.findNavController(view).popBackStack()
        }

        // Passing false keeps bookServiceFragment on the back stack and removes only the screens
        // above it.
        private fun navigateToBookService(view: View) {
            Navigation.findNavController(view).popBackStack(R.id.bookServiceFragment, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_make, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a host activity the shared view model cannot be resolved, so setup is skipped.
        if (activity == null) return

        val carsRecyclerView: RecyclerView = view.findViewById(R.id.list)
        val closeBtn: Button = view.findViewById(R.id.ib_close)
        val backBtn: ImageButton = view.findViewById(R.id.ib_back)
        val searchArea: SearchView = view.findViewById(R.id.searchArea)
        val context = requireContext()
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        with(view) {
            findViewById<TextView>(R.id.tv_sub_title).text = getString(R.string.select_your_car_make)
            findViewById<ProgressBar>(R.id.pg_bar).progress = 5
            KeyboardUtils.hideKeyboard(searchArea)
        }
        carsRecyclerView.layoutManager = linearLayoutManager
        // Declares that item changes do not resize the RecyclerView itself, so it can skip a full
        // relayout on updates.
        carsRecyclerView.setHasFixedSize(true)
        carsRecyclerView.itemAnimator = DefaultItemAnimator()

        // Without loaded brands there is nothing to pick, so leave the screen
        if (viewModel.carDetails.value?.lstBrandModelYear == null) {
            Navigation.findNavController(view).popBackStack()
            // Returning here means no adapter or listeners are attached to a list that has no
            // data.
            return
        }

        val carMakeAdapter = BrandAdapter(viewModel.carDetails, requireContext(), object : OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The not-null assertion leans on the check above, and the list is re-read at tap
                // time so it matches the current value.
                val brands = viewModel.carDetails.value?.lstBrandModelYear!!
                with(viewModel) {

                    // Picks the first brand whose brandID equals the tapped one and stores its
                    // index; with IDs [7, 9, 9], tapping position 2 stores 1.
                    setSelectedBrand(brands.indexOf(brands.find { it.brandID == brands[position].brandID }))
                }
                // Navigation comes after the index is stored so the model screen can read it.
                NavigationHelper.navigate(this@CarMakeFragment.findNavController(), R.id.carModelFragment)
            }
        })

        carsRecyclerView.adapter = carMakeAdapter
        // Each change of the search text re-filters the brand list.
        searchArea.setOnQueryTextListener(CarMakeSearchListener(carMakeAdapter))
        backBtn.setOnClickListener { navigateBack(it) }
        closeBtn.setOnClickListener { navigateToBookService(it) }
    }
}
