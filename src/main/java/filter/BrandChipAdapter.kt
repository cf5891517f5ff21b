/*
 * Shows a searchable list of BrandChip rows, each with a checked or unchecked icon. mValues holds
 * every chip and mFilterList holds the rows currently shown. getFilter swaps mFilterList for the
 * matches of a query, and a click toggles the chip's selected flag in place. Filtered lists hold
 * the same objects as mValues, so a toggle shows in both, and the listener receives the chip's
 * index in mValues.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import app.filter.BrandChip
import com.prirevel.consumerapp.R
import java.util.ArrayList

class BrandChipAdapter(
    private val itemClickListener: OnItemLongClickListener,
    private val mValues: List<BrandChip>,
    private val mContext: Context,
) : RecyclerView.Adapter<BrandChipAdapter.BrandViewHolder>(), Filterable {
    /**
     * This starts as the very same list object as mValues, so until a filter runs both names refer
     * to one list.
     */
    private var mFilterList: ArrayList<BrandChip> = mValues as ArrayList<BrandChip>


    override fun getItemCount(): Int = mFilterList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is case-insensitive on each chip's toString(), not on title. For the query
             * "re", a chip whose toString() is "Red" is kept.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val charString: String = charSequence.toString()
                val result: ArrayList<BrandChip>
                if (charString.isEmpty()) {
                    // An empty or null-free blank query hands back the full mValues list, which
                    // undoes any earlier filter.
                    result = mValues as ArrayList<BrandChip>
                } else {
                    val filteredList: MutableList<BrandChip> = ArrayList()
                    for (filterItem in mValues) {
                        val name = filterItem.toString()
                        if (name.lowercase().contains(charString.lowercase()))filteredList.add(filterItem)
                    }
                    result = filteredList as ArrayList<BrandChip>
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // This replaces the shown list wholesale, so every position can change and all
                // rows are rebound.
                mFilterList = filterResults?.values as ArrayList<BrandChip>
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val item = mFilterList[position]
        holder.nameView.text = item.title
        if (item.selected) {
            holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_check_checked))
        } else {
            holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_check_unchecked))
        }
        // The position is captured when the row is bound and is used later, when the click fires.
        holder.mView.setOnClickListener { onItemClick(position,it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_item_model, parent, false)

        return BrandViewHolder(view)
    }

    inner class BrandViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
        val checkIcon: ImageView = mView.findViewById(R.id.iv_check)
    }

    private fun onItemClick(position: Int, view: View) {
        mFilterList[position].selected = !mFilterList[position].selected
        notifyItemChanged(position)
        // report the position in the unfiltered list
        val index = mValues.indexOf(mValues.find { it.id == mFilterList[position].id })
        // The chip is looked up by id in mValues. If shown rows 0 and 1 are mValues entries 5 and
        // 9, a click on shown row 1 reports 9. If no id matches, it reports -1.
        itemClickListener.onItemLongClick(view, index)
    }
}
