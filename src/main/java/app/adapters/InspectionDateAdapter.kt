/*
 * Lists inspection dates as selectable tiles and keeps one selected position. The caller passes
 * the first selected index. A tap on a date that is not fully booked moves the selection, tells
 * the listener and refreshes every row, so the old tile loses its highlight and the new one gains
 * it. Each bind picks the tile's colours and background from the booking state and the current
 * selection.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.InspectionDate
import app.common.DateUtils
import app.common.OnItemLongClickListener

class InspectionDateAdapter: RecyclerView.Adapter<InspectionDateAdapter.DateViewHolder> {

    private val itemClickListener: OnItemLongClickListener
    private val dates: MutableList<InspectionDate>?
    private val listener: OnItemLongClickListener
    private var filteredDates: ArrayList<InspectionDate>
    /**
     * Index into filteredDates of the highlighted date; only onDateClick changes it after
     * construction.
     */
    private var selectedPosition: Int

    constructor(
        mValues: MutableList<InspectionDate>?,
        mListener: OnItemLongClickListener,
        dateposition: Int
    ) {
        dates = mValues
        filteredDates = mValues as ArrayList<InspectionDate>
        listener = mListener
        itemClickListener = mListener
        selectedPosition = dateposition
    }

    // Fully booked dates cannot be selected
    private fun onDateClick(item: InspectionDate, position: Int, view: View, v: View?) {
        if(!item.isFullyBooked) {
            selectedPosition = position
            itemClickListener.onItemLongClick(view, position)
            // A full refresh is needed because the previously selected row must be repainted too,
            // and only its index, not its holder, is known here.
            notifyDataSetChanged()
        }
    }

    inner class DateViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val dateView: TextView = itemView.findViewById(R.id.tv_item_name)
        val dayView: TextView = itemView.findViewById(R.id.tv_item_name_sub)
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val item = filteredDates[position]

        holder.dateView.text = DateUtils.formatDayMonth(item.date)
        holder.dayView.text = item.dayOfWeek

        // Fully booked is checked first, so a booked date stays grey even when selectedPosition
        // points at it; e.g. with selectedPosition 2 and date 2 booked, no tile shows the
        // highlight.
        if(item.isFullyBooked) {
            holder.dateView.setTextColor(ContextCompat.getColor(holder.dateView.context, R.color.bggray))
            holder.dayView.setTextColor(ContextCompat.getColor(holder.dateView.context, R.color.bggray))
            holder.itemView.background =  ContextCompat.getDrawable(
                holder.itemView.context, R.drawable.bg_round_gray_solid_8dp)
        } else if(selectedPosition == position) {
            holder.dateView.setTextColor(ContextCompat.getColor(holder.dateView.context, R.color.easternBlue))
            holder.dayView.setTextColor(ContextCompat.getColor(holder.dateView.context, R.color.easternBlue))
            holder.itemView.background =  ContextCompat.getDrawable(
                    holder.itemView.context, R.drawable.bg_round_terquise_8dp)
        } else {
            // Every branch sets both text colours and the background, so a recycled holder never
            // keeps the styling of the date it showed before.
            holder.dateView.setTextColor(ContextCompat.getColor(holder.dateView.context, R.color.black))
            holder.dayView.setTextColor(ContextCompat.getColor(holder.dateView.context, R.color.black))
            holder.itemView.background =  ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_grey_outline_8dp)
        }
        holder.itemView.apply {
            tag = position
            // Inside apply, this is the item view itself, which becomes the view reported to the
            // listener.
            setOnClickListener { onDateClick(item, position, this, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.inspection_location_date_item, parent, false)
        return DateViewHolder(view)
    }

    override fun getItemCount() = filteredDates.size

}
