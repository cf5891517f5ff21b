/*
 * Shows a checkable list of areas under a fixed first row that stands for "any", and narrows the
 * list with a text filter. Row 0 draws from anySelected, and every later row maps to filteredAreas
 * at position minus one. Clicking row 0 clears every area, while clicking another row toggles that
 * area and unchecks row 0. The filter builds a list from areas, and publishResults swaps it into
 * filteredAreas before redrawing.
 */
package areafilter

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
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstArea
import java.util.Locale

/**
 * isEmpty sets the starting check state of the "any" row; mValues must be an ArrayList at runtime
 * for the cast below to succeed.
 */
class AreaAdapter(mValues: List<LstArea>, isEmpty: Boolean, mContext: Context): RecyclerView.Adapter<AreaAdapter.AreaViewHolder>(), Filterable {
    private val areas: List<LstArea> = mValues
    private val context: Context = mContext
    private var filteredAreas = mValues as ArrayList<LstArea>
    private var anySelected= isEmpty
    inner class AreaViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val view: View = mView
        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
        val checkView: ImageView = mView.findViewById(R.id.iv_check)
    }
    override fun onBindViewHolder(holder: AreaViewHolder, position: Int) {
        if(position == 0) {
            holder.nameView.text = context.getString(R.string.any)
            if(anySelected) {
                holder.checkView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_daintree_24))

            }
            else
                holder.checkView.setImageDrawable(null)

            }
         else {
            // Rows are shifted by one for the "any" row, so position 3 reads filteredAreas[2].
            val item = filteredAreas[position - 1]
            holder.nameView.text = item.areaName
            if(item.selected)
                holder.checkView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_daintree_24))
            else
                holder.checkView.setImageDrawable(null)

        }

        // The lambda keeps the position from this bind, which onOptionClick uses to choose between
        // the "any" row and an area.
        holder.view.setOnClickListener { onOptionClick(position, it) }
    }

    private fun onOptionClick (position: Int, view: View) {
        if(position == 0) {
            // All areas are cleared, including ones the filter hides. The whole list then redraws.
            areas.map { option ->  option.selected = false}
            anySelected= true
            notifyDataSetChanged()
        }
        else {
            // filteredAreas holds the same objects as areas, so the toggled flag stays when the
            // filter changes.
            filteredAreas[position-1].selected = !filteredAreas[position-1].selected
            anySelected= false
            // Row 0 is redrawn so its check mark clears.
            notifyItemChanged(0)
            notifyItemChanged(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent, false)
        return AreaViewHolder(view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val charString: String = constraint.toString()
                val filtered = if (charString.isEmpty()) {
                    // An empty constraint hands back the full list itself rather than a copy.
                    areas as ArrayList<LstArea>
                } else {
                    val filteredList = ArrayList<LstArea>()
                    // Matching is a case-insensitive substring test on toString(); with
                    // Locale.ROOT, "nor" matches "North" on any device locale.
                    areas.map { area ->
                        if (area.toString().lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))) {
                            filteredList.add(area)
                        }
                    }
                    filteredList
                }
                return FilterResults().apply { values = filtered }
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredAreas = results?.values as ArrayList<LstArea>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
       // With zero matches the count is 1, leaving only the "any" row.
       return filteredAreas.size + 1
    }
}
