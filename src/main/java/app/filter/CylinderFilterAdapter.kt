/*
 * Shows cylinder filter chips with an extra "Any" chip at adapter position 0, so list item i
 * appears at position i + 1. Selection lives in each item's selected flag, plus the allSelected
 * flag for "Any". Binding paints each chip highlighted or grey from that state. Picking "Any"
 * clears every item and sets allSelected, while picking an item toggles it and clears allSelected.
 * Each click then reports the adapter position to the listener.
 */
package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstCylinder

class CylinderFilterAdapter(
    private val cylinders: List<LstCylinder>,
    private var allSelected: Boolean,
    private val context: Context,
    private val clickListener: OnItemLongClickListener
) : RecyclerView.Adapter<CylinderFilterAdapter.ViewHolder>() {

    // The given list of cylinders as an ArrayList (same instance), holding the selection state
    private val filterList = cylinders as ArrayList<LstCylinder>

    // Clears all cylinder selections
    fun clearSelection() {
        filterList.forEach { it.selected = false }
        // This leaves the adapter in the same state as tapping "Any", except that the listener is
        // not notified.
        allSelected = true
        notifyDataSetChanged()
    }

    // Binds data to each item in the list
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Position 0 has no entry in filterList, so its look comes from allSelected rather than
        // from an item flag.
        if (position == 0) {
            // First item: "Any" option
            holder.name.text = context.getString(R.string.any)

            if (allSelected) {
                holder.parent.background = ContextCompat.getDrawable(context, R.drawable.bg_round_terquise)
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.easternBlue))
            } else {
                holder.parent.background = ContextCompat.getDrawable(context, R.drawable.bg_round_grey_outline)
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.black))
            }

        } else {
            // Other cylinder options
            val item = filterList[position - 1]
            // Because of the "Any" offset, the chip at position 3 shows filterList[2].
            holder.name.text = item.cylinderName

            if (item.selected) {
                holder.parent.background = ContextCompat.getDrawable(context, R.drawable.bg_round_terquise)
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.easternBlue))
            } else {
                holder.name.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.parent.background = ContextCompat.getDrawable(context, R.drawable.bg_round_grey_outline)
            }
        }

        // Handle click on item
        holder.parent.setOnClickListener {
            // The position captured at bind time is what both the toggle and the listener receive.
            onFilterItemClick(position, holder)
        }
    }

    // Total item count (includes "Any" + actual filter items)
    override fun getItemCount(): Int = filterList.size + 1

    // Inflates the layout for each item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_cylinder_item, parent, false)
        return ViewHolder(view)
    }

    // Handles user click logic
    private fun onFilterItemClick(position: Int, holder: ViewHolder) {
        if (position == 0) {
            filterList.forEach { it.selected = false }
            allSelected = true
            // Choosing "Any" can change every row, so the whole list is rebound.
            notifyDataSetChanged()
        } else {
            // Toggling an item drops the "Any" highlight, so position 0 is rebound along with the
            // clicked row. For example, a click at position 2 flips filterList[1] and refreshes
            // positions 0 and 2.
            filterList[position - 1].selected = !filterList[position - 1].selected
            allSelected = false
            notifyItemChanged(0)
            notifyItemChanged(position)
        }
        // The listener gets the adapter position including the offset, so 0 means "Any" and item i
        // arrives as i + 1.
        clickListener.onItemLongClick(holder.parent, position)
    }

    // ViewHolder for item views
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val name: TextView = itemView.findViewById(R.id.tv_item_name)
        val parent: View get() = itemView
    }
}
