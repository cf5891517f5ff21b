/*
 * Lists car body types in a RecyclerView, each row showing a logo loaded with Glide and a name.
 * Holders are created with the shared OnItemLongClickListener and attach a click listener to the
 * row container once. Each bind writes the row's position into that container's tag, and a click
 * reads it back and forwards the view and position to the listener. The context captured in
 * onCreateViewHolder is the one onBindViewHolder hands to Glide, so binding depends on a holder
 * having been created first.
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
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.ListCarType
import java.util.ArrayList

class CarTypeAdapter(
    carTypes: ArrayList<ListCarType>, private val itemCallBk: OnItemLongClickListener
) : RecyclerView.Adapter<CarTypeAdapter.CarTypeViewHolder>() {

    private lateinit var mContext: Context
    private var mCarTypes: ArrayList<ListCarType> = carTypes

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CarTypeViewHolder, position: Int) {
        val carType = mCarTypes[position]

        holder.container.setTag(position)

        // The logo is turned into a String before Glide loads it into the row's ImageView.
        Glide.with(mContext).load("" + carType.logo).into(holder.logoView)
        holder.nameView.text = carType.name
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarTypeViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_body_type, parent, false)
        // mContext is lateinit, so this assignment must happen before onBindViewHolder reads it,
        // or that read throws.
        mContext = parent.context
        return CarTypeViewHolder(view, itemCallBk)
    }

    override fun getItemCount(): Int {
        return mCarTypes.size
    }


    class CarTypeViewHolder(view: View, itemCallBk: OnItemLongClickListener) :
        RecyclerView.ViewHolder(view) {
        val logoView: ImageView = view.findViewById(R.id.iv_image)
        val nameView: TextView = view.findViewById(R.id.tv_title)

        /**
         * This container carries both the position tag and the click listener.
         */
        val container: LinearLayout = view.findViewById(R.id.ll_body_type)

        init {
            container.setOnClickListener {
                onItemClick(itemCallBk, it)
            }
        }

        // The item position is stored in the clicked view's tag
        private fun onItemClick(itemCallBk: OnItemLongClickListener, view: View) {
            val pos: Int = view.tag as Int
            itemCallBk.onItemLongClick(view, pos)
        }
    }
}
