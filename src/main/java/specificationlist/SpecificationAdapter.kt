package specificationlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstOption
import com.prirevel.consumerapp.presentation.ui.sellACar.specifications.CarSpecificationFragment
import java.util.Locale

/**
 * Option levels ("specifications") of the sell flow, filterable by the search text. A tap reports the item's index in the full list (not the filtered one) to the listener,
 * with the tapped row view.
 */
class SpecificationAdapter(
    private val items: List<LstOption>,
    private val listener: CarSpecificationFragment.SpecificationItemListener?
) : RecyclerView.Adapter<SpecificationAdapter.ItemViewHolder>(), Filterable {

    private var filteredItems: List<LstOption> = items

    private val clickListener = View.OnClickListener { v ->
        val item = filteredItems[v.tag as Int]
        listener?.onSpecificationSelected(items.indexOf(item), v)
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString().orEmpty().lowercase(Locale.ROOT)
            val results = FilterResults()
            results.values = if (query.isEmpty()) items
            else items.filter { it.optionName.toString().lowercase(Locale.ROOT).contains(query) }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            filteredItems = (results?.values as? List<LstOption>) ?: items
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = filteredItems.size

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.nameView.text = filteredItems[position].optionName.toString()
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
