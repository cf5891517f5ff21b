package app.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import java.util.Locale

/**
 * A list of one-line rows (the sell flow's stroked item), each showing [label] of its item and
 * filterable by the search text: the filter keeps the items whose label contains it, ignoring case.
 * A tap calls [onItemSelected] with the item's index in the full list (not the filtered one) and
 * the tapped row view.
 */
open class FilterableTextListAdapter<T>(
    private val items: List<T>,
    private val label: (T) -> String,
    private val onItemSelected: (index: Int, view: View) -> Unit
) : RecyclerView.Adapter<FilterableTextListAdapter.ItemViewHolder>(), Filterable {

    private var filteredItems: List<T> = items

    private val clickListener = View.OnClickListener { v ->
        val item = filteredItems[v.tag as Int]
        onItemSelected(items.indexOf(item), v)
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString().orEmpty().lowercase(Locale.ROOT)
            val results = FilterResults()
            results.values = if (query.isEmpty()) items
            else items.filter { label(it).lowercase(Locale.ROOT).contains(query) }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredItems = (results?.values as? List<T>) ?: items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.nameView.text = label(filteredItems[position])
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.car_sell_item_stroked, parent, false)
        return ItemViewHolder(view)
    }

    class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameView: TextView = view.findViewById(R.id.tv_item_name)
    }
}
