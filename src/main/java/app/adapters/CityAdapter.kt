/*
 * Shows city names in a RecyclerView and reports taps to a listener. Unlike the area list it has
 * no filter, so filteredCities stays the constructor's list and a reported position indexes it
 * directly.
 */
package app.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstCityWithAreasItem
import app.common.OnItemLongClickListener

class CityAdapter: RecyclerView.Adapter<CityAdapter.CityViewHolder> {

    private val itemClickListener: OnItemLongClickListener
    private val cities: MutableList<LstCityWithAreasItem>
    private val listener: OnItemLongClickListener
    /**
     * Assigned only in the constructor, as the same instance as cities.
     */
    private var filteredCities: ArrayList<LstCityWithAreasItem>

    constructor(
        mValues: MutableList<LstCityWithAreasItem>,
        mListener: OnItemLongClickListener
    ) {
        cities = mValues
        filteredCities = mValues as ArrayList<LstCityWithAreasItem>
        listener = mListener
        itemClickListener = mListener
    }

    /**
     * Taps go to the listener's long-click callback, with the tapped view and the adapter
     * position.
     */
    private fun onItemClick(position: Int, v: View) {
        itemClickListener.onItemLongClick(v, position)
    }

    inner class CityViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_item_name)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val item = filteredCities[position]
        holder.nameView.text = item.cityName
        // The position is captured when the row is bound, so the reported value is the position
        // this row had at its last bind.
        holder.itemView.setOnClickListener { onItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.car_sell_item_stroked, parent, false)
        return CityViewHolder(view)
    }

    override fun getItemCount() = filteredCities.size

}
