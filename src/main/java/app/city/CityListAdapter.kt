/*
 * Shows a searchable city list and, on a tap, navigates to the area screen with the tapped city's
 * index in the full list. Binding and item count read the filtered list, the Filter rebuilds that
 * list from the full one, and the click handler maps a row back to the full list through the
 * position stored in the row's tag.
 */
package app.city

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.brand.BrandFragmentDirections
import com.prirevel.consumerapp.domain.model.LstCity
import extensions.navigateTo

class CityListAdapter(
    private val cities: List<LstCity>
) : RecyclerView.Adapter<CityListAdapter.CityViewHolder>(), Filterable {

    /**
     * Starts as the same list object as cities, so the list passed in must be an ArrayList for
     * this cast.
     */
    private var filteredCities: ArrayList<LstCity> = cities as ArrayList<LstCity>
    private var lastClickTime = 0L
    private val itemClickListener = View.OnClickListener { view -> handleItemClick(view) }

    private fun handleItemClick(view: View) {
        // Ignore clicks that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000L) {
            val position = view.tag as Int
            // Map the position in the filtered list back to the index in the full list
            val cityIndex = cities.indexOf(cities.firstOrNull { it.cityID == filteredCities[position].cityID })
            val action = BrandFragmentDirections.actionBrandFragmentToAreaFragment(cityIndex, true)
            Navigation.findNavController(view).navigateTo(action)
        }
        lastClickTime = SystemClock.elapsedRealtime()
    }

    override fun getItemCount() = filteredCities.size

    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        filteredCities[position].let {
            holder.nameView.text = it.cityName
            // The handler reads this bind-time position, so it must index filteredCities as it
            // stood when the row was bound.
            holder.rootView.tag = position
            holder.rootView.setOnClickListener(itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.car_sell_item, parent, false)
        )
    }

    inner class CityViewHolder : RecyclerView.ViewHolder {
        val rootView: View
        val nameView: TextView

        constructor(mView: View) : super(mView) {
            rootView = mView
            nameView = mView.findViewById(R.id.tv_item_name)
        }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val charString = constraint.toString()
            val result: ArrayList<LstCity>
            if (charString.isEmpty()) {
                result = cities as ArrayList<LstCity>
            } else {
                val filteredList = ArrayList<LstCity>()
                for (city in cities) {
                    // The match is a case-insensitive substring test, so "al" matches "Dallas".
                    if (city.cityName.lowercase().contains(charString.lowercase()))
                        filteredList.add(city)
                }
                result = filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = result
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Swaps in the new list and redraws every row.
            filteredCities = results?.values as ArrayList<LstCity>
            notifyDataSetChanged()
        }
    }
}
