/*
 * Shows a check list whose first row stands for no cylinder limit and whose later rows show the
 * currently filtered cylinders. A tap flips the selected flag on the LstCylinder objects
 * themselves, so the caller reads the choice from the list it passed in. The filter builds a new
 * list from the full one and publishResults swaps it in, so choices survive any search text. The
 * Any row is only checked again by tapping it.
 */
package cylinderlist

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
import com.prirevel.consumerapp.domain.model.LstCylinder
import java.util.Locale

/**
 * Multi-choice list of cylinder counts for the cylinder filter screen. Position 0 is a fixed "Any"
 * row and the cylinders follow it shifted by one; each choice lives in the cylinder's own selected
 * flag. isEmpty sets whether "Any" starts checked. The list can be filtered by text.
 */
class CylinderListAdapter(
    private val cylinders: List<LstCylinder>,
    isEmpty: Boolean,
    private val context: Context
) : RecyclerView.Adapter<CylinderListAdapter.CylinderViewHolder>(), Filterable {

    // The caller passes an ArrayList (the filter response's list); filtering swaps this reference.
    private var filteredCylinders: ArrayList<LstCylinder> = ArrayList(cylinders)
    /**
     * Any has no backing item, so its checked state lives here.
     */
    private var anySelected = isEmpty

    inner class CylinderViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
        val checkIcon: ImageView = mView.findViewById(R.id.iv_check)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CylinderViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_item_model, parent, false)
        return CylinderViewHolder(view)
    }

    /**
     * One extra row for Any, so an empty filter result still shows one row.
     */
    override fun getItemCount(): Int = filteredCylinders.size + 1

    override fun onBindViewHolder(holder: CylinderViewHolder, position: Int) {
        val checked: Boolean
        if (position == 0) {
            holder.nameView.text = context.getString(R.string.any)
            checked = anySelected
        } else {
            // Row positions are shifted by one: with three cylinders matching, rows 1 to 3 read
            // indexes 0 to 2.
            val cylinder = filteredCylinders[position - 1]
            holder.nameView.text = cylinder.cylinderName
            checked = cylinder.selected
        }
        holder.checkIcon.setImageDrawable(
            ContextCompat.getDrawable(
                context,
                if (checked) R.drawable.ic_check_checked else R.drawable.ic_check_unchecked
            )
        )
        // The click uses the position from this bind; the notify calls and filter results rebind
        // rows, which renews it.
        holder.mView.setOnClickListener { onItemClick(position) }
    }

    private fun onItemClick(position: Int) {
        if (position == 0) {
            // "Any" clears every cylinder, including ones the filter hides.
            cylinders.forEach { it.selected = false }
            anySelected = true
            // A full refresh, because any visible cylinder row may have been checked.
            notifyDataSetChanged()
        } else {
            val cylinder = filteredCylinders[position - 1]
            cylinder.selected = !cylinder.selected
            anySelected = false
            // Row 0 is redrawn as well, because any cylinder tap unchecks Any.
            notifyItemChanged(0)
            notifyItemChanged(position)
        }
    }

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // A lowercase match under Locale.ROOT, so the result does not depend on the device
            // language; the query "v8" matches the name "V8".
            val query = constraint?.toString().orEmpty().lowercase(Locale.ROOT)
            val result = if (query.isEmpty()) {
                ArrayList(cylinders)
            } else {
                ArrayList(cylinders.filter { it.cylinderName.lowercase(Locale.ROOT).contains(query) })
            }
            return FilterResults().apply {
                values = result
                count = result.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A missing result, or values that are not an ArrayList, fall back to the whole list.
            filteredCylinders = results?.values as? ArrayList<LstCylinder> ?: ArrayList(cylinders)
            notifyDataSetChanged()
        }
    }
}
