/*
 * Shows brand logos in a RecyclerView list and diffs updates with the shared BrandDiff callback.
 * onCreateViewHolder inflates one row layout, and onBindViewHolder passes the row's LstBrands, the
 * item count and the listener to BrandViewHolder.bind. bind loads the logo with Glide and routes
 * clicks on the row container to the listener's onItemLongClick.
 */
package app.sellcar.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstBrands

class BrandAdapter(private val itemCallBk: OnItemLongClickListener) : ListAdapter<LstBrands, BrandAdapter.BrandViewHolder>(BrandDiff.callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        with(LayoutInflater.from(parent.context)) {
            val view = inflate(R.layout.item_sell_top_makes, parent, false)
            return BrandViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) = holder.bind(getItem(position), itemCount, itemCallBk)

    class BrandViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val brandLogo = view.findViewById<ImageView>(R.id.iv_image)
        private val llItemContainer = view.findViewById<LinearLayout>(R.id.ll_items_container)

        fun bind(item: LstBrands, index: Int, itemCallBk: OnItemLongClickListener){
            // The row at adapter position 7 hides its logo. The else branch sets VISIBLE again
            // because a recycled holder can still be GONE from an earlier bind at position 7.
            if(bindingAdapterPosition == 7){
                brandLogo.visibility = View.GONE
            }
            else{
                brandLogo.visibility = View.VISIBLE
                Glide.with(context).load("${item.brandLogo}").into(brandLogo)
            }
            llItemContainer.setOnClickListener {
                // bindingAdapterPosition is read when the click happens, not at bind time, so the
                // reported position follows any moves made after binding.
                itemCallBk.onItemLongClick(it, bindingAdapterPosition)
            }
        }
    }
}
