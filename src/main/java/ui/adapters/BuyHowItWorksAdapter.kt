/*
 * Shows the buy-side how-it-works steps in a RecyclerView, each row with an icon loaded by Glide,
 * a title and a description. onCreateViewHolder inflates item_how_it_works and the holder finds
 * its four views once; onBindViewHolder fills them from the item at that position and alternates
 * the row background.
 */
package ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstHowWorkObjectBuy

/**
 * The list is stored by reference; setItems swaps it without notifying, so the caller must call a
 * notify method afterwards.
 */
class BuyHowItWorksAdapter (lstOfHowItWorks: ArrayList<LstHowWorkObjectBuy>, context: Context) : RecyclerView.Adapter<BuyHowItWorksAdapter.BuyHowItWorksViewHolder>() {
    private var items:ArrayList<LstHowWorkObjectBuy>
    private val context: Context
    private val inflater: LayoutInflater

    class BuyHowItWorksViewHolder(view:View) : RecyclerView.ViewHolder(view){
        private val iconImage:ImageView
        private val titleText:TextView
        private val descriptionText:TextView
        private val itemsContainer: LinearLayout

        init {
            iconImage = view.findViewById(R.id.iv_image_item)
            titleText= view.findViewById(R.id.tv_title_item)
            descriptionText= view.findViewById(R.id.tv_description_item)
            itemsContainer=view.findViewById(R.id.ll_items_container)
        }

        fun getIconImage() : ImageView{
            return iconImage
        }
        fun getItemsContainer() : LinearLayout{
            return itemsContainer
        }
        fun getDescriptionText() : TextView{
            return descriptionText
        }
        fun getTitleText() : TextView{
            return titleText
        }
    }
    init {
        this.items = lstOfHowItWorks
        this.context = context
        this.inflater = LayoutInflater.from(context)
    }
    override fun onBindViewHolder(holder: BuyHowItWorksViewHolder, position: Int) {
        val item = items[position]
        // Concatenating with an empty string turns the icon value into a String for Glide; a null
        // icon becomes the text "null".
        Glide.with(holder.itemView.context).load("" + item.icon).into(holder.getIconImage())

        holder.getTitleText().setText(item.title)

        holder.getDescriptionText().setText(item.descrption)

            // Even rows get the shaded background
            if (position % 2 == 0){
                holder.getItemsContainer().setBackgroundResource(R.drawable.bg_shape_background_how_it_works_item_blacksqueezedark)
            }else{
                // Resource 0 clears the background; this is needed because a holder bound at an
                // even position can be reused at an odd one, for example position 2 and then 3.
                holder.getItemsContainer().setBackgroundResource(0)
            }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyHowItWorksViewHolder {
        val view: View = inflater.inflate(R.layout.item_how_it_works, parent, false)
        return BuyHowItWorksViewHolder(view)
    }

    fun setItems(itemsList: ArrayList<LstHowWorkObjectBuy>) {
        items = itemsList
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
