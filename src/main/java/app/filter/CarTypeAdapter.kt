/*
 * Shows car types as a selectable grid in the filter screen, with each cell styled from its item's
 * own selected flag. Selection lives on the LstCarType objects themselves, so the list given to
 * setItems is shared with the caller rather than copied into a separate set of choices. A tap
 * flips one item's flag, redraws that cell and hands the whole list back to the owning
 * MainFilterFragment through setCarTypes. clearSelection resets every flag and redraws all rows.
 */
package app.filter

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstCarType
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.MainFilterFragment

/**
 * The fragment supplies the Android context through requireContext and also receives selection
 * changes, so binding only works while that fragment is attached.
 */
class CarTypeAdapter(private var context: MainFilterFragment) : RecyclerView.Adapter<CarTypeAdapter.CarTypeViewHolder>() {

    private var carTypes: List<LstCarType> = emptyList()

    inner class CarTypeViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rootView: View = mView
        val imageView: ImageView = mView.findViewById(R.id.image_view)
        val layout: LinearLayout = mView.findViewById(R.id.ll_image)
        val titleView: TextView = mView.findViewById(R.id.textView)
    }

    fun clearSelection() {
        // Each item is changed in place and the mapped result is thrown away, so only the flags
        // change and the list keeps its order and size.
        carTypes.map { it.selected = false }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CarTypeViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = carTypes[position]
        // Both branches set all three styles, which is needed because recycled holders keep
        // whatever styling the previous item left on them.
        if (item.selected) {
            holder.layout.background = ContextCompat.getDrawable(context.requireContext(), R.drawable.bg_round_terquise)
            holder.imageView.setColorFilter(ContextCompat.getColor(context.requireContext(), R.color.easternBlue), PorterDuff.Mode.SRC_ATOP)
            holder.titleView.setTextColor(ContextCompat.getColor(context.requireContext(), R.color.easternBlue))
        } else {
            holder.layout.background = ContextCompat.getDrawable(context.requireContext(), R.drawable.bg_round_grey_outline)
            holder.imageView.setColorFilter(ContextCompat.getColor(context.requireContext(), R.color.gray), PorterDuff.Mode.SRC_ATOP)
            holder.titleView.setTextColor(ContextCompat.getColor(context.requireContext(), R.color.black))
        }
        // The icon is loaded into the same ImageView that carries the tint, so the selected or
        // unselected colour filter also covers the downloaded image. The placeholder shows until
        // Glide delivers it.
        Glide.with(context).load("${item.icon}")
            .placeholder(ContextCompat.getDrawable(context.requireContext(), R.drawable.bg_prirevel_place_holder_566_dp))
            .into(holder.imageView)
        holder.titleView.text = item.carTypeName
        holder.rootView.setOnClickListener {
            // The toggle changes the shared item object, so the list sent to setCarTypes already
            // holds the new state. The position used is the one captured when the row was bound.
            item.selected = !item.selected
            notifyItemChanged(position)
            context.setCarTypes(carTypes)
        }
    }

    override fun getItemCount(): Int {
        return carTypes.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.grid_view_shapes_list_item, parent, false)
        return CarTypeViewHolder(view)
    }

    fun setItems(items: List<LstCarType>) {
        carTypes = items
        notifyDataSetChanged()
    }

}
