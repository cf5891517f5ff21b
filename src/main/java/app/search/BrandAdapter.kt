/*
 * Shows a list of brand logos, one image per row, loaded with Glide. onCreateViewHolder inflates
 * the row and passes the shared callback to the holder, which registers its click listener once.
 * onBindViewHolder then stores the row's position in the view tag, and a click reads that tag back
 * and reports it through onItemLongClick.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstBrand

class BrandAdapter(
    private val itemCallback: OnItemLongClickListener,
    private val brands: List<LstBrand>
) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val item = brands[position]
        holder.itemView.tag = position
        // The string template turns logo into text, so a null logo reaches Glide as the text
        // "null".
        Glide.with(holder.itemView.context)
            .load("${item.logo}")
            .into(holder.imageView)
    }

    class BrandViewHolder(view: View,
                          itemCallback: OnItemLongClickListener
    ) : RecyclerView.ViewHolder(view) {
        val imageView : ImageView = view.findViewById(R.id.iv_image_brand)

        init {
            view.setOnClickListener {
                onItemClick(itemCallback, it)
            }
        }
        // The item position is kept in the view's tag by onBindViewHolder
        private fun onItemClick(itemCallback: OnItemLongClickListener, view: View) {
            itemCallback.onItemLongClick(view, view.tag as Int)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {

        return BrandViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_popular_brands, parent, false),
            itemCallback
        )
    }

    override fun getItemCount(): Int {
        return brands.size
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView only reuses a
     * holder for that same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
