/*
 * Lists exterior colour swatches, filling each card from the item's hex code and marking selected
 * ones with a check icon. Selection is stored on the LstExteriorColor objects passed to setItems.
 * A tap toggles that flag, redraws the row, and reports the view and position to the
 * OnItemLongClickListener given at construction, which here is invoked for ordinary taps.
 * clearSelection unsets every flag and redraws the whole list.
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
import com.prirevel.consumerapp.domain.model.LstExteriorColor
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.MainFilterFragment

class ExteriorColorAdapter(private var context: MainFilterFragment, private var onItemClickListener:OnItemLongClickListener) : RecyclerView.Adapter<ExteriorColorAdapter.ExteriorColorViewHolder>() {

    private var colors:List<LstExteriorColor> = emptyList()

    inner class ExteriorColorViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rootView:View = mView
        var imageView: ImageView = mView.findViewById(R.id.image_view)
        val cardView: CardView = mView.findViewById(R.id.ll_image)
        val textView: TextView = mView.findViewById(R.id.textView)
    }

    fun clearSelection(){
        colors.map { it.selected = false }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ExteriorColorViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = colors[position]
        // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB", so "#FF0000" fills the
        // card red. A string it cannot parse makes it throw IllegalArgumentException during
        // binding.
        holder.cardView.setCardBackgroundColor(ColorStateList.valueOf(Color.parseColor(item.hexCode)))
        if (item.selected) {
            holder.imageView.setImageDrawable(ContextCompat.getDrawable(context.requireContext(),R.drawable.ic_baseline_check_16))
        } else {
            // A transparent drawable replaces the image, because a recycled holder may still show
            // the check left by a selected item bound earlier.
            holder.imageView.setImageDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        holder.textView.text = item.exteriorColorName
        holder.rootView.setOnClickListener {
            item.selected = !item.selected
            notifyItemChanged(position)
            // This runs after the flag flips, so a listener that looks up the item at this
            // position sees the new state.
            onItemClickListener.onItemLongClick(it,position)
        }
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExteriorColorViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_color_list_item, parent, false)
        return ExteriorColorViewHolder(view)
    }

    fun setItems(items: List<LstExteriorColor>) {
        colors = items
        notifyDataSetChanged()
    }

}
