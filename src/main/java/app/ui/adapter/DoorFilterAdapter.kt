/*
 * Shows door counts as selectable rows under a leading "Any" row and narrows the door rows with a
 * text query. Selection is kept in two places: each door's selected flag, and anySelected for row
 * 0. Taps go from each row's click listener to onAnyOrDoorClick, which updates those flags,
 * redraws rows and then reports the adapter position. getFilter builds the matching list off the
 * main thread, and publishResults swaps it into filteredDoors and redraws.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstDoor
import java.util.Locale

class DoorFilterAdapter(
    private val doors: List<LstDoor>,
    isEmpty: Boolean,
    private val context: Context,
    private val itemClickListener: OnItemLongClickListener
) : RecyclerView.Adapter<DoorFilterAdapter.DoorViewHolder>(), Filterable {

    /** For screens that keep the choice only in the doors' selected flags and need no callback. */
    constructor(doors: List<LstDoor>, isEmpty: Boolean, context: Context) : this(
        doors, isEmpty, context,
        object : OnItemLongClickListener {
            // Empty body, so taps still change selection and redraw, but nothing is reported.
            override fun onItemLongClick(view: View, position: Int) {}
        }
    )

    /**
     * A cast, not a copy, so filteredDoors starts as the same list object as doors and shares the
     * same door objects; rows 1..n show it.
     */
    private var filteredDoors = doors as ArrayList<LstDoor>
    private var anySelected = isEmpty // true => any selected, false => any not selected

    /**
     * Has the same effect as tapping "Any" but sends no listener callback.
     */
    fun deselectAll() {
        doors.forEach { it.selected = false }
        anySelected = true
        notifyDataSetChanged()
    }

    private fun onAnyOrDoorClick(position: Int, v: View) {
        // Row 0 is the synthetic "Any" row, so door rows are offset by one. Choosing it clears
        // every door, including ones the filter hides. A door tap toggles that door and redraws just row 0
        // and the tapped row.
        if (position == 0) { //Any door chosen
            doors.forEach { it.selected = false }
            anySelected = true
            notifyDataSetChanged()
        } else {
            val doorIndex = position - 1
            // The toggled object also sits in doors, so its flag survives later filter changes;
            // e.g. position 3 maps to doorIndex 2, the third visible door.
            filteredDoors[doorIndex].selected = !filteredDoors[doorIndex].selected
            // "Any" goes off even when this tap clears the last selected door, and it stays off
            // until "Any" is tapped or deselectAll runs.
            anySelected = false
            notifyItemChanged(0)
            notifyItemChanged(position)
        }
        // The listener gets the adapter position, where 0 means "Any" and every other value is one
        // more than the index in filteredDoors.
        itemClickListener.onItemLongClick(v, position)
    }

    override fun getFilter() = object : Filter() {

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterString = charSequence.toString()

            val resultDoors: ArrayList<LstDoor>
            // An empty query restores the full list.
            if (filterString.isEmpty()) {
                resultDoors = doors as ArrayList<LstDoor>
            } else {
                val resultList = arrayListOf<LstDoor>()
                doors.forEach {
                    // Matches a case-insensitive substring of each door's toString() rather than
                    // numberOfDoors, the text the row shows.
                    val trimName = it.toString()
                    if (trimName.lowercase(Locale.ROOT)
                            .contains(filterString.lowercase(Locale.ROOT))
                    ) resultList.add(it)
                }
                resultDoors = resultList
            }

            val filterResults = FilterResults()
            filterResults.values = resultDoors
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Only the list reference changes; selection flags stay on the shared door objects.
            filteredDoors = results?.values as ArrayList<LstDoor>
            notifyDataSetChanged()
        }

    }

    /**
     * One extra row for "Any", so it still shows when no door matches.
     */
    override fun getItemCount(): Int = filteredDoors.size + 1

    override fun onBindViewHolder(holder: DoorViewHolder, position: Int) {
        if (position == 0) {
            holder.nameView.text = context.getString(R.string.any)
            if (anySelected) {
                holder.mView.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_round_terquise)
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.easternBlue))
            } else {
                holder.mView.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_round_grey_outline)
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black))
            }
        } else {
            // Shifts past the "Any" row into filteredDoors.
            val item = filteredDoors[position - 1]
            holder.nameView.text = item.numberOfDoors
            if (item.selected) {
                holder.mView.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_round_terquise)
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.easternBlue))
            } else {
                holder.nameView.setTextColor(ContextCompat.getColor(context, R.color.black))
                holder.mView.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_round_grey_outline)
            }
        }
        // Rebound on every bind so the click carries this bind's position.
        holder.mView.setOnClickListener {
            onAnyOrDoorClick(position, it)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DoorViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_cylinder_item, parent, false)
        return DoorViewHolder(view)
    }

    inner class DoorViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
    }
}
