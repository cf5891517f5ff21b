package app.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstPriceGuidance

/**
 * RecyclerView Adapter for displaying a list of price guidance items
 * with interactive selection.
 *
 * @param guidances List of [LstPriceGuidance] objects to be displayed.
 * @param context Context used for inflating views and loading images via Glide.
 * @param clickListener Listener notified when an item is clicked.
 */
class PriceGuidanceAdapter(
    private val guidances: List<LstPriceGuidance>,
    private val context: Context,
    private val clickListener: OnItemLongClickListener
) : RecyclerView.Adapter<PriceGuidanceAdapter.ViewHolder>() {

    // The given list as an ArrayList (same instance)
    private val guidanceList = guidances as ArrayList<LstPriceGuidance>

    /**
     * Clears all selections and reverts to default icons and styles.
     */
    fun clearSelection() {
        for (item in guidanceList) item.selected = false
        notifyDataSetChanged()
    }

    /**
     * Binds the data to the view holder based on selection state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Selected rows take their text and background tint from the item's hexCode, while
        // unselected rows use fixed resources.
        val item = guidanceList[position]
        if (item.selected) {
            // Color.parseColor throws IllegalArgumentException unless hexCode is a color string
            // such as "#RRGGBB" or a known color name.
            holder.name.setTextColor(ColorStateList.valueOf(Color.parseColor(item.hexCode)))
            holder.parent.backgroundTintList = ColorStateList.valueOf(Color.parseColor(item.hexCode))
            holder.parent.background = ContextCompat.getDrawable(context, R.drawable.bg_round_terquise)
            Glide.with(context).load("${item.iconFill}").into(holder.img)
        } else {
            // The tint is reset explicitly because a recycled holder may still carry the tint from
            // a previously selected item.
            holder.parent.backgroundTintList = null
            holder.name.setTextColor(ContextCompat.getColor(context, R.color.black))
            holder.parent.background = ContextCompat.getDrawable(context, R.drawable.bg_round_grey_outline)
            Glide.with(context).load("${item.icon}").into(holder.img)
        }
        holder.name.text = item.title
        // The click handler captures position at bind time. Rows redrawn by notifyItemChanged get
        // a fresh handler.
        holder.parent.setOnClickListener { toggleGuidanceSelection(item, holder, position) }
    }

    /**
     * Returns the total number of items.
     */
    override fun getItemCount(): Int {
        return guidanceList.size
    }

    /**
     * Inflates the item layout for each view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_guidane_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Toggles the selection state of a guidance item.
     */
    private fun toggleGuidanceSelection(item: LstPriceGuidance, holder: ViewHolder, position: Int) {
        // Only this row is redrawn, and other selected items stay selected, so several guidance
        // items can be active at once.
        item.selected = !item.selected
        notifyItemChanged(position)
        clickListener.onItemLongClick(holder.parent, position)
    }

    /**
     * ViewHolder class to bind UI components for each item.
     * @param view The root view of the item layout.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val img: ImageView = view.findViewById(R.id.iv_image)
        val name: TextView = view.findViewById(R.id.tv_title)
        val parent: View get() = itemView
    }
}
