/*
 * Shows a searchable list of LstModel rows by modelName with a check icon. mValues keeps every
 * model and mFilterList keeps the rows shown, and getFilter swaps mFilterList for the models whose
 * toString() contains the query. A click flips that model's selected flag in place, so the choice
 * lives on the shared model objects, and then informs the listener. The secondary constructor
 * supplies a listener that does nothing, for callers that only read the selected flags.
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
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstModel
import java.util.ArrayList

class ModelFilterAdapter(
    private val itemClickListener: OnItemLongClickListener,
    private val mValues: List<LstModel>,
    private var isEmpty: Boolean,
    private val mContext: Context,
) : RecyclerView.Adapter<ModelFilterAdapter.ModelViewHolder>(), Filterable {

    /** For screens that keep the choice only in the models' selected flags and need no callback. */
    constructor(mValues: List<LstModel>, isEmpty: Boolean, mContext: Context) : this(
        object : OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int) {}
        },
        mValues, isEmpty, mContext
    )
    /**
     * This starts as the same list object as mValues, so until a filter runs both names refer to
     * one list.
     */
    private var mFilterList: ArrayList<LstModel> = mValues as ArrayList<LstModel>

    override fun getItemCount() = mFilterList.size

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is case-insensitive on toString(), not on modelName. For the query "ab", a
             * model whose toString() is "Cab" is kept.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults? {
                val charString: String = charSequence.toString()
                val result: ArrayList<LstModel>
                if (charString.isEmpty()) {
                    // An empty query restores the full mValues list, clearing any earlier filter.
                    result = mValues as ArrayList<LstModel>
                } else {
                    val filteredList: MutableList<LstModel> = ArrayList()
                    for (filterItem in mValues) {
                        val name = filterItem.toString()
                        if (name.lowercase().contains(charString.lowercase()))filteredList.add(filterItem)
                    }
                    result = filteredList as ArrayList<LstModel>
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(
                charSequence: CharSequence?,
                filterResults: FilterResults?
            ) {
                // This replaces the shown list wholesale, so positions shift and every row is
                // rebound.
                mFilterList = filterResults?.values as ArrayList<LstModel>
                notifyDataSetChanged()
            }
        }
    }

    override fun onBindViewHolder(holder: ModelViewHolder, position: Int) {
        val item = mFilterList[position]
        holder.nameView.text = item.modelName
        if (item.selected) {
            holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_check_checked))
        } else {
            holder.checkIcon.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_check_unchecked))
        }
        // The position is captured at bind time and used when the click fires.
        holder.mView.setOnClickListener { onItemClick(position,it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModelViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_item_model, parent, false)

        return ModelViewHolder(view)
    }

    inner class ModelViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
        val checkIcon: ImageView = mView.findViewById(R.id.iv_check)
    }

    private fun onItemClick(position: Int, view: View) {
        mFilterList[position].selected = !mFilterList[position].selected
        // This clears isEmpty and redraws row 0 along with the clicked row, so the first row is
        // rebound even when a different row was tapped.
        isEmpty = false
        notifyItemChanged(0)
        notifyItemChanged(position)
        // This reports the position within the shown list, not the index in mValues. If shown rows
        // are mValues entries 5 and 9, tapping the second reports 1.
        itemClickListener.onItemLongClick(view, position)
    }
}
