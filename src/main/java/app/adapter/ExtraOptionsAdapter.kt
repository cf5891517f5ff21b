package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstExtraOptions

/**
 * The nested RecyclerView Adapter (used by ExtraOptionGroupAdapter).
 * It displays the options within a group.
 *
 * @param lstOfFilterMyCars The list of options to display.
 * @param context The context for inflating views.
 */
class ExtraOptionsAdapter (
    private val lstOfFilterMyCars: List<LstExtraOptions>?,
    private val context: Context): RecyclerView.Adapter<ExtraOptionsAdapter.ExtraOptionViewHolder>() {

    // Inflater for the item layout.
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    /**
     * Binds data to the ViewHolder at the specified position.
     * Includes visibility logic for dividers.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ExtraOptionViewHolder, position: Int) {

        // 1. BIND DATA
        val currentOption = lstOfFilterMyCars?.get(position)

        // currentOption can only be null when the list is null, but then getItemCount is 0 and
        // bind is never called.
        holder.tvTitle.text = currentOption?.extraOptionName

        // 2. DIVIDER VISIBILITY: hide only on the last item
        if (position == (lstOfFilterMyCars?.size?.minus(1)) ?: 0) {
            // Last item: hide the divider
            holder.v1.visibility = View.INVISIBLE
        } else {
            holder.v1.visibility = View.VISIBLE
        }
    }

    /**
     * ViewHolder creation. Inflates the XML item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraOptionViewHolder {
        // Inflate the child item layout
        val view = inflater.inflate(R.layout.expendle_list_features_child_item, parent, false)
        // Inflated with the context passed in the constructor, not the parent's context.
        return ExtraOptionViewHolder(view)
    }

    /**
     * Returns the total count of items in the list.
     */
    override fun getItemCount(): Int {
        // Use the length of the underlying list safely, defaulting to 0 if null
        return lstOfFilterMyCars?.size ?: 0
    }

    // Each position gets its own view type
    override fun getItemViewType(position: Int): Int {
        // RecyclerView pools holders by view type. One type per position means a holder is never
        // moved to a different position, and each row gets its own inflated view.
        return position
    }

    /**
     * Nested class to hold the view references for each item.
     */
    class ExtraOptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val tvTitle: TextView = view.findViewById(R.id.tv_sub_title)
        val v1: View = itemView.findViewById(R.id.v1)

    }
}
