/*
 * Reacts to a city being picked in the location bottom sheet by switching the sheet from the city
 * list to that city's area list. It retitles the sheet, hides the cities, and shows the areas, the
 * clear button and the search box. It then attaches a new AreaAdapter whose AreaSelectedListener
 * keeps the city's position. The safe calls skip any view that was passed as null.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import android.view.View
import android.widget.ImageButton
import android.widget.SearchView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import app.adapters.AreaAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.SellYourCarDetailsResponse

class CitySelectedListener(
    private val bottomSheetTitle: TextView?,
    private val fragment: CarInspectionFragment,
    private val cities: RecyclerView?,
    private val areas: RecyclerView?,
    private val clear: ImageButton?,
    private val search: SearchView?,
    private val details: SellYourCarDetailsResponse,
    private val bottomSheetDialog: BottomSheetDialog
) : OnItemLongClickListener {
    override fun onItemLongClick(view: View, position: Int) {
        bottomSheetTitle?.text = fragment.getString(R.string.select_area)
        cities?.visibility = View.GONE
        areas?.visibility = View.VISIBLE
        clear?.visibility = View.VISIBLE
        search?.visibility = View.VISIBLE
        val adapter = AreaAdapter(
            details.lstCityWithAreas[position].areas.toMutableList(),
            AreaSelectedListener(fragment, details, position, bottomSheetDialog)
        )
        areas?.adapter = adapter
        // The search listener is rebound to this new adapter, so filtering acts on the areas of
        // the current city.
        search?.setOnQueryTextListener(AreaSearchQueryListener(adapter))
    }
}
