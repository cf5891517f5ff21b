/*
 * Presents interior colour choices as swatch cards with a name underneath, using the same item
 * layout as the exterior colours. Each LstInteriorColor carries its own selected flag, which
 * decides whether the check icon or a transparent image is shown. Tapping a card flips that flag,
 * rebinds the card, and forwards the view and position to the injected OnItemLongClickListener.
 * setItems swaps in a new list, and clearSelection unselects all items, each followed by a full
 * redraw.
 */
package app.filter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstInteriorColor
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.MainFilterFragment

class InteriorColorAdapter(private var context: MainFilterFragment, private var onItemClickListener:OnItemLongClickListener) : RecyclerView.Adapter<InteriorColorAdapter.InteriorColorViewHolder>() {

    private var colors:List<LstInteriorColor> = emptyList()

    inner class InteriorColorViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rootView:View = mView
        var imageView: ImageView = mView.findViewById(R.id.image_view)
        val cardView: CardView = mView.findViewById(R.id.ll_image)
        val textView: TextView = mView.findViewById(R.id.textView)
    }

    fun clearSelection(){
        // Only the items' fields are cleared; the same list object stays in place, so a caller
        // holding it sees the reset too.
        colors.map { it.selected = false }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: InteriorColorViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = colors[position]
        // The hex code is parsed on every bind, so a malformed value such as "red1" throws an
        // IllegalArgumentException as soon as that row scrolls into view.
        holder.cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(item.hexCode)))
        if (item.selected) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context.requireContext(),R.drawable.ic_baseline_check_16))
        } else {
            // Clearing the image explicitly keeps a reused holder from showing a stale check mark.
            holder.imageView.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        holder.textView.text = item.interiorColorName
        holder.rootView.setOnClickListener {
            item.selected = !item.selected
            notifyItemChanged(position)
            // The listener receives the position from bind time along with the tapped root view,
            // after the item's flag has already changed.
            onItemClickListener.onItemLongClick(it,position)
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InteriorColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_color_list_item, parent, false)
        return InteriorColorViewHolder(view)
    }

    fun setItems(items: List<LstInteriorColor>) {
        colors = items
        notifyDataSetChanged()
    }

}
