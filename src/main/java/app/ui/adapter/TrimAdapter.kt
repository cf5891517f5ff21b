/*
 * Lists trims by name and filters them with a case-insensitive substring match on trimName.
 * filteredTrims holds the visible rows. Each bound row stores its position in its tag, and all
 * rows share one click listener. On a tap, onItemClick turns the visible row back into that trim's
 * index in the full trims list, so the listener never sees filtered positions.
 */
package app.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.Trim
import com.prirevel.consumerapp.presentation.ui.sellACar.trim.CarTrimFragment
import java.util.Locale

class TrimAdapter(
    private val trims: List<Trim>, private val listener: CarTrimFragment.OnTrimSelectedListener?
) : RecyclerView.Adapter<TrimAdapter.TrimViewHolder>(), Filterable {

    private var filteredTrims = trims as ArrayList<Trim>

    /**
     * One listener serves every row; the row is identified by the tag set in onBindViewHolder.
     */
    private val clickListener = View.OnClickListener { v -> onItemClick(v) }

    private fun onItemClick(v: View) {
        val pos = v.tag as Int
        val filter = filteredTrims[pos]
        // Maps the visible row back to the full list by trimID, taking the first match; e.g. if a
        // query leaves one row at position 0 that is trims[4], the listener receives 4.
        val selectedItem = trims.firstOrNull { filter.trimID == it.trimID }
        // A null listener makes taps do nothing.
        listener?.onTrimSelected(trims.indexOf(selectedItem), v)
    }

    override fun getFilter() = object : Filter() {

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterString = charSequence.toString()

            val results = if (filterString.isEmpty()) {
                // An empty query shows every trim.
                trims
            } else {
                val resultList = arrayListOf<Trim>()
                trims.forEach {
                    val trimName = it.trimName.toString()
                    if (trimName.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) resultList.add(it)
                }
                resultList
            }
            val filtered = results as ArrayList<Trim>
            val filterResults = FilterResults()
            filterResults.values = filtered
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the visible list and redraws every row.
            filteredTrims = results?.values as ArrayList<Trim>
            notifyDataSetChanged()
        }

    }

    override fun getItemCount(): Int = filteredTrims.size

    override fun onBindViewHolder(holder: TrimViewHolder, position: Int) {
        val item = filteredTrims[position]
        holder.nameView.text = item.trimName.toString()
        // Reset on every bind because recycled views are reused at other positions.
        holder.mView.tag = position
        holder.mView.setOnClickListener(clickListener)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrimViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.car_sell_item_stroked, parent, false)
        return TrimViewHolder(view)
    }

    inner class TrimViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
    }
}
