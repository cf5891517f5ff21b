/*
 * Lists years in a RecyclerView and filters them by substring match on their decimal text. The
 * Filter computes a new list in performFiltering, and publishResults swaps it into filteredValues,
 * which then drives the item count and binding. The values field always keeps the full list. A tap
 * reads the bound position from the view's tag, finds that year and reports it through the
 * listener's onItemLongClick.
 */
package app.yearpicker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import java.util.Locale

class FilterableYearAdapter(mValues: List<Int>, mListener: OnItemLongClickListener) : RecyclerView.Adapter<FilterableYearAdapter.YearViewHolder>(), Filterable {
    private val values: List<Int> = mValues
    private val listener: OnItemLongClickListener = mListener
    /**
     * The constructor list must really be an ArrayList, or this cast throws. Until the first
     * filter runs, filteredValues and values are the same object.
     */
    private var filteredValues: ArrayList<Int> = mValues as ArrayList<Int>

    /**
     * A single listener is shared by every row, and each row is told apart by its view tag.
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view -> onItemClicked(this, view) }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults? {
                // A null constraint turns into the text "null", which no year contains, so the
                // result is empty.
                val key = constraint.toString()
                val filtered: ArrayList<Int>

                if (key.isEmpty()) {
                    // An empty key hands back the full list object itself, not a copy.
                    filtered = values as ArrayList<Int>
                } else {
                    filtered = ArrayList()
                    for (value in values) {
                        // For example, the key "99" keeps 1999, 1990 and 2099 but drops 2009.
                        if (value.toString().lowercase(Locale.ROOT).contains(key.lowercase(Locale.ROOT))) {
                            filtered.add(value)
                        }
                    }
                }

                val filterResults = FilterResults()
                filterResults.values = filtered
                return filterResults
            }


            override fun publishResults(sequence: CharSequence?, results: FilterResults?) {
                filteredValues = if (results != null) results.values as ArrayList<Int> else null as ArrayList<Int>
                // The whole list is rebound because the old and new lists are not compared.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = filteredValues.size

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val item = filteredValues[position]
        holder.yearText.text = item.toString()
        val view = holder.view
        // The tag holds the position at bind time, and onItemClicked uses it to index
        // filteredValues.
        view.tag = position
        view.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.car_sell_item_stroked, parent, false)
        return YearViewHolder(view)
    }


    inner class YearViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val view: View = mView
        val yearText: TextView = mView.findViewById(R.id.tv_item_name)
    }

    companion object {
        private fun onItemClicked(itemsAdapter: FilterableYearAdapter, view: View) {
            val position = view.tag as Int
            // find returns the first element of values equal to the tapped year, or null if there
            // is none.
            val value = itemsAdapter.values.find { it == itemsAdapter.filteredValues[position] }

            // If there is no value.
            if (value == null) return
            // Plain taps are delivered through the long-click callback.
            itemsAdapter.listener.onItemLongClick(view, value)
        }
    }
}
