/*
 * Shows a list of areas in a RecyclerView and narrows it by typed text through Filterable. The
 * constructor's list serves both as the full source and as the first displayed list. getFilter
 * builds a list of matches from the full source, and publishResults swaps it in as filteredAreas
 * and refreshes. Binding, counting and clicks all read filteredAreas, so a position sent to the
 * listener indexes the filtered list, not the full one.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.Area
import app.common.OnItemLongClickListener
import java.util.Locale

class AreaAdapter: RecyclerView.Adapter<AreaAdapter.AreaViewHolder>, Filterable {

    private val itemClickListener: OnItemLongClickListener
    private val areas: MutableList<Area>
    /**
     * The list currently shown; it starts as the same instance as areas and is replaced only in
     * publishResults.
     */
    private var filteredAreas: ArrayList<Area>

    constructor(
        mValues: MutableList<Area>,
        onItemClickListener: OnItemLongClickListener
    ) {
        areas = mValues
        filteredAreas = mValues as ArrayList<Area>
        itemClickListener = onItemClickListener
    }

    /**
     * Plain item clicks go out through the listener's long-click callback, with the tapped view
     * and its position.
     */
    private fun onItemClick(position: Int, v: View) {
        itemClickListener.onItemLongClick(v, position)
    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val key = constraint.toString()
                val result: ArrayList<Area>
                // An empty query brings back the full source list itself rather than a copy.
                if (key.isEmpty()) {
                    result = areas as ArrayList<Area>
                } else {
                    val lstFiltered: MutableList<Area> = ArrayList()
                    // Case-insensitive match against the whole area text
                    for (row in areas) {
                        // Matching runs on the row's toString while rows display areaName, so the
                        // searched text is whatever toString yields; e.g. key "sal" matches a row
                        // whose toString contains "Sal" or "SAL".
                        if (row.toString().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT))) lstFiltered.add(row)
                    }
                    result = lstFiltered as ArrayList<Area>
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filteredAreas = filterResults?.values as ArrayList<Area>
                notifyDataSetChanged()
            }

        }
    }

    inner class AreaViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = itemView.findViewById(R.id.tv_item_name)
    }

    override fun getItemCount() = filteredAreas.size

    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        val item = filteredAreas[position]
        holder.nameView.text = item.areaName
        holder.itemView.setOnClickListener { onItemClick(position, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.car_sell_item_stroked, parent, false)
        return AreaViewHolder(view)
    }

}
