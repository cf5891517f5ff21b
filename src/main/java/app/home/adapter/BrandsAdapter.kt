/*
 * Shows brand logos in a RecyclerView, loading each logo with Glide and tinting it. Each bind
 * stores the row position in the image's tag. A tap on the image reads that tag back and passes it
 * to the supplied callback's onItemLongClick, so a holder must be bound before its tap can resolve
 * an item.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstBrand

class BrandsAdapter(
    brands: ArrayList<LstBrand>,
    private val itemCallBk: OnItemLongClickListener
) :
    RecyclerView.Adapter<BrandsAdapter.BrandViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder; RecyclerView creates a holder before binding it,
     * so it is ready when onBindViewHolder uses it.
     */
    private lateinit var mContext: Context
    private var mBrands: ArrayList<LstBrand> = brands

    class BrandViewHolder(
        view       : View,
        itemCallBk: OnItemLongClickListener
    ) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.iv_image_brand)

        init {
            // The listener is attached once per holder, not per bind. It reads the position from
            // the tag at tap time, so a recycled holder reports the item it currently shows.
            imageView.setOnClickListener { v -> onImageClick(itemCallBk, v) }
        }

        private fun onImageClick(    itemCallBk: OnItemLongClickListener, v: View) {
            itemCallBk.onItemLongClick(v, v.tag as Int)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val item = mBrands[position]
        holder.imageView.tag = position
        // The logo goes through a string template, so a null logo is passed to Glide as the text
        // "null" rather than as null.
        Glide.with(mContext).load("${item.logo}").into(holder.imageView)
        // MULTIPLY blends the athensGray color into each logo pixel instead of replacing it, so
        // the logo's shapes stay visible.
        holder.imageView.setColorFilter(
            ContextCompat.getColor(mContext, R.color.athensGray),
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_home_top_brands, parent, false)
        mContext = parent.context
        return BrandViewHolder(v, itemCallBk)
    }

    override fun getItemCount(): Int {
        return mBrands.size
    }
}
