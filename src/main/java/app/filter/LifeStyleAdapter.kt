/*
 * Renders lifestyle categories as selectable tiles, each with a logo fetched by Glide and a title.
 * The tile's outline, logo tint and text colour follow the item's selected flag, which is stored
 * on the LstLifeStyleAd objects handed to setItems. Tapping a tile toggles the flag, refreshes
 * that tile and passes the whole list to MainFilterFragment.setLifestyles, so the fragment reads
 * the selection straight from the items. clearSelection resets all flags and redraws.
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
import com.prirevel.consumerapp.domain.model.LstLifeStyleAd
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.MainFilterFragment

/**
 * The fragment provides the context for resources and image loading, and is the target of
 * setLifestyles, so it must stay attached while tiles are bound or tapped.
 */
class LifeStyleAdapter(private var context: MainFilterFragment) : RecyclerView.Adapter<LifeStyleAdapter.LifeStyleViewHolder>() {

    private var lifeStyleAds:List<LstLifeStyleAd> = emptyList()

    inner class LifeStyleViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rootView:View = mView
        val layout: LinearLayout = mView.findViewById(R.id.ll_image)
        val imageView: ImageView = mView.findViewById(R.id.image_view)
        val titleView: TextView = mView.findViewById(R.id.tv_title)
    }

    fun clearSelection(){
        // The map call is used only for its side effect on each item; its result is dropped.
        lifeStyleAds.map { it.selected=false }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: LifeStyleViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val item = lifeStyleAds[position]
        if (item.selected){
            // Selected tiles get the turquoise background with the logo and title in the dark blue
            // colour. Unselected tiles get the grey outline with both in black, and every branch
            // resets all three so recycled tiles carry no leftover style.
            holder.layout.background = ContextCompat.getDrawable(context.requireContext(), R.drawable.bg_round_terquise)
            holder.imageView.setColorFilter(ContextCompat.getColor(context.requireContext(),R.color.easternBlueDark), PorterDuff.Mode.SRC_ATOP)
            holder.titleView.setTextColor(ContextCompat.getColor(context.requireContext(),R.color.easternBlueDark))
        }else{
            holder.layout.background = ContextCompat.getDrawable(context.requireContext(), R.drawable.bg_round_grey_outline)
            holder.imageView.setColorFilter(ContextCompat.getColor(context.requireContext(),R.color.black), PorterDuff.Mode.SRC_ATOP)
            holder.titleView.setTextColor(ContextCompat.getColor(context.requireContext(),R.color.black))
        }
        // The colour filter set just above stays on the ImageView, so it also tints the
        // placeholder and the loaded logo.
        Glide.with(context).load("${item.lifeStyleLogo}")
            .placeholder(ContextCompat.getDrawable(context.requireContext(), R.drawable.bg_prirevel_place_holder_566_dp))
            .into(holder.imageView)
        holder.titleView.text = item.lifeStyleName
        holder.rootView.setOnClickListener {
            item.selected = !item.selected
            notifyItemChanged(position)
            // The full list is sent rather than the tapped item, so the fragment can rebuild its
            // whole lifestyle selection from the flags on each call.
            context.setLifestyles(lifeStyleAds)
        }
    }

    override fun getItemCount(): Int {
        return lifeStyleAds.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeStyleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.lifestyle_filter_item, parent, false)
        return LifeStyleViewHolder(view)
    }

    fun setItems(items: List<LstLifeStyleAd>) {
        lifeStyleAds = items
        notifyDataSetChanged()
    }

}
