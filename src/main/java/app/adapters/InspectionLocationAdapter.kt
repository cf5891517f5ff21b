/*
 * Shows inspection locations as radio-style rows and tracks one selected row by its position. Each
 * row shows the location's title and subtitle, plus a surcharge when its price is not zero. The
 * row at the selected position gets a turquoise background and a checked radio button. A tap moves
 * the selection, reports it through the listener's onItemLongClick and redraws every row, so the
 * old and the new choice both update.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.common.DateUtils
import app.common.OnItemLongClickListener

import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstInspectionLocation

/**
 * mValues must be an ArrayList, as the init cast shows. mSelected is the position shown as chosen
 * before any tap; a value outside the list leaves no row selected.
 */
class InspectionLocationAdapter(mValues : List<LstInspectionLocation>, mListener : OnItemLongClickListener, mSelected : Int) :
    RecyclerView.Adapter<InspectionLocationAdapter.InspectionLocationViewHolder>() {
    private var locationlistener: OnItemLongClickListener? = null
    private var items = ArrayList<LstInspectionLocation>()
    private var selectedPosition = 0

    init {
        items = mValues as ArrayList<LstInspectionLocation>
        locationlistener = mListener
        selectedPosition = mSelected
    }

    inner class InspectionLocationViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        val titletxt: TextView = mView.findViewById(R.id.tv_item_name)
        val subtitletxt: TextView = mView.findViewById(R.id.tv_item_name_sub)
        val pricetxt: TextView = mView.findViewById(R.id.tv_price)
        val radiobtn: RadioButton = mView.findViewById(R.id.rb)
    }


    /**
     * Uses a full refresh rather than two item updates, because the previous selected position is
     * overwritten before the redraw.
     */
    private fun onItemClick(pos: Int, view: View, v: View) {
        selectedPosition = pos
        locationlistener?.onItemLongClick(view, pos)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: InspectionLocationViewHolder,
        position: Int
    ) {

        val data: LstInspectionLocation = items[position]

        holder.titletxt.text = data.title

        holder.subtitletxt.text = data.subtitle

        // A zero price hides the price text; INVISIBLE rather than GONE keeps its space in the
        // layout.
        if(data.price.toInt() == 0) {
            holder.pricetxt.visibility = View.INVISIBLE
        } else {
            holder.pricetxt.text = "+"+DateUtils.instance.formatAmount(data.price)+" "+holder.pricetxt.context.getString(R.string.kwd)
            holder.pricetxt.visibility = View.VISIBLE
        }


        if (selectedPosition == position) {
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_terquise_8dp)
            holder.radiobtn.isChecked = true
        } else {
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_grey_outline_8dp)
            holder.radiobtn.isChecked = false
        }

        holder.itemView.tag = position
        // The position is captured at bind time; the full refresh after each tap rebinds every
        // row, so the captured positions stay current.
        holder.itemView.setOnClickListener { v-> onItemClick(position, holder.itemView, v) }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InspectionLocationViewHolder {
        return InspectionLocationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inspection_location_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
