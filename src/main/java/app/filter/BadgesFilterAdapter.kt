package app.filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstBadgesFilter

/**
 * Selection state lives on each LstBadgesFilter item (selected), not in the adapter, so the
 * caller's list reflects every toggle.
 */
class BadgesFilterAdapter(
    private val filters: List<LstBadgesFilter>,
    private val context: Context,
    private val clickListener: OnItemLongClickListener
) : RecyclerView.Adapter<BadgesFilterAdapter.ViewHolder>() {

    // The given filter list, used as an ArrayList (same instance)
    private val selectedList = filters as ArrayList<LstBadgesFilter>

    // Clears all selections
    fun clearSelection() {
        // Clears the flag on every item in the caller's list and then rebinds every row.
        selectedList.forEach { it.selected = false }
        notifyDataSetChanged()
    }

    // Binds data to view items
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = selectedList[position]

        // Display icon based on selection
        val iconUrl = if (item.selected) item.iconFill else item.icon
        // The string template turns a null URL into the text "null" and passes that to Glide.
        Glide.with(context).load("$iconUrl").into(holder.icon)
        
        holder.name.text = item.title
        holder.parent.setOnClickListener { toggleBadgeSelection(item, holder, position) }
    }

    override fun getItemCount(): Int = selectedList.size

    // Creates a new ViewHolder for the list item
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_badges_item, parent, false)
        return ViewHolder(view)
    }

    // Handles toggling of a badge selection
    private fun toggleBadgeSelection(item: LstBadgesFilter, holder: ViewHolder, position: Int) {
        // Flips the item's flag and then redraws only this row. The listener gets the row position
        // that was captured at bind time.
        item.selected = !item.selected
        notifyItemChanged(position)
        clickListener.onItemLongClick(holder.parent, position)
    }

    // ViewHolder to hold item views
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_image)
        val name: TextView = view.findViewById(R.id.tv_title)
        val parent: View get() = itemView
    }
}
