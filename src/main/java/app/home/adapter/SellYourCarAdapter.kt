/*
 * Shows LstSellYourCarHomeItem entries as a sequence of steps, each with a Glide-loaded icon, a
 * description and a connector arrow leading to the next step. onCreateViewHolder inflates the item
 * layout and stores the parent context in mContext. onBindViewHolder then uses that context for
 * drawables and Glide, so binding depends on creation having run first.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.content.Context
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
import com.prirevel.consumerapp.domain.model.LstSellYourCarHomeItem
import app.common.OnItemLongClickListener

class SellYourCarAdapter(
    private var usps: ArrayList<LstSellYourCarHomeItem>,
    private val itemCallBack: OnItemLongClickListener
) : RecyclerView.Adapter<SellYourCarAdapter.SellYourCarViewHolder>() {


    /**
     * Set in onCreateViewHolder; reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context

    /**
     * Caches the icon, arrow, title and container views so binding does not repeat findViewById.
     */
    class SellYourCarViewHolder(view: View, itemCallBack: OnItemLongClickListener) : RecyclerView.ViewHolder(view) {

        private val carImage: ImageView = view.findViewById(R.id.img_car)
        private val image: ImageView = view.findViewById(R.id.img)
        private val title: TextView = view.findViewById(R.id.tv_title)
        private val container: LinearLayout = view.findViewById(R.id.rl_container)


        fun getCarImage(): ImageView {
            return carImage
        }

        fun getImage(): ImageView {
            return image
        }

        fun getContainer(): LinearLayout {
            return container
        }

        fun getTitle(): TextView {
            return title
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SellYourCarViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_sell_your_car_home, parent, false)
        mContext = parent.context
        return SellYourCarViewHolder(view, itemCallBack)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: SellYourCarViewHolder, position: Int) {
        // The connector arrow is hidden after the last item and alternates direction
        if (position == usps.size - 1) {
            // INVISIBLE keeps the arrow's space, so the last row lines up with the others.
            holder.getImage().visibility = View.INVISIBLE
        } else {
            holder.getImage().visibility = View.VISIBLE
        }

        // Even positions get the up arrow and odd positions the down arrow. With four items, rows
        // 0 and 2 point up, row 1 points down, and row 3's arrow is hidden.
        when (position % 2) {
            0 -> {
                holder.getImage().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_up_slashed))
            }
            else -> {
                holder.getImage().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_down_slashed))
            }
        }


        val currentItem = usps[position]
        // Stores the row's position on the container view, refreshed on every bind so recycled
        // holders carry the current index.
        holder.getContainer().tag = position
        // The empty-string prefix turns a null icon into the text "null" rather than passing null
        // to Glide.
        Glide.with(mContext).load("" + currentItem.icon).into(holder.getCarImage())
        holder.getTitle().text = currentItem.descrption


    }

    override fun getItemCount(): Int {
        return usps.size
    }
}
