/*
 * Shows one day's time slots as selectable rows, each labelled with its start and end time. A row
 * is drawn in one of three styles. An available, selected slot gets medium weight, blue text and a
 * turquoise background. Another available slot gets normal weight, black text and a grey outline,
 * and an unavailable slot gets grey text and a solid grey background. Tapping an available slot
 * records its position, reports it through onItemLongClick and redraws all rows; taps on
 * unavailable slots do nothing. The slot list can be replaced later while the selected position is
 * kept.
 */
package app.adapters

import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.common.OnItemLongClickListener

import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.TimeSlot

/**
 * mValues must be an ArrayList, as the init cast shows; timeslotposition is the index shown as
 * selected at start.
 */
class TimeSlotAdapter(mValues : List<TimeSlot>?, mListener : OnItemLongClickListener, timeslotposition : Int) :
    RecyclerView.Adapter<TimeSlotAdapter.TimeSlotViewHolder>() {
    private var locationlistener: OnItemLongClickListener? = null
    private var items = ArrayList<TimeSlot>()
    private var selectedPosition = 0

    init {
        items = mValues as ArrayList<TimeSlot>
        locationlistener = mListener
        selectedPosition = timeslotposition
    }

    /** Shows another date's slots (none for null), keeping the selected position. */
    fun setTimeSlots(slots: List<TimeSlot>?) {
        // Copies into a new ArrayList, so later changes to the caller's list do not reach the
        // adapter. If the kept position lies beyond the new list, no row is highlighted.
        items = ArrayList(slots.orEmpty())
        notifyDataSetChanged()
    }

    inner class TimeSlotViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        val titletxt: TextView = mView.findViewById(R.id.tv_item_name)
    }



    override fun onBindViewHolder(
        holder: TimeSlotViewHolder,
        position: Int
    ) {

        val data: TimeSlot = items[position]
        holder.titletxt.text = "${data.startTime} - ${data.endTime}"


        if(data.isAvailable)  {

            if (selectedPosition == position) {
                // Typeface.create with a numeric weight exists only from API 28, so on older
                // devices the view keeps its current typeface.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    holder.titletxt.typeface = Typeface.create(
                        null,
                        500,
                        false
                    )
                }
                holder.titletxt.setTextColor( ContextCompat.getColor(holder.titletxt.context, R.color.easternBlue))
                holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_terquise_8dp)

            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    holder.titletxt.typeface = Typeface.create(
                        null,
                        400,
                        false
                    )
                }
                holder.titletxt.setTextColor( ContextCompat.getColor(holder.titletxt.context, R.color.black))
                holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_grey_outline_8dp)
            }
        } else {
            // An unavailable slot is never highlighted, even when it sits at the selected
            // position.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                holder.titletxt.typeface = Typeface.create(
                    null,
                    400,
                    false
                )
            }
            holder.titletxt.setTextColor( ContextCompat.getColor(holder.titletxt.context, R.color.bggray))
            holder.itemView.background = ContextCompat.getDrawable(holder.itemView.context, R.drawable.bg_round_gray_solid_8dp)
        }

        holder.itemView.tag = position
        holder.itemView.setOnClickListener { v-> onItemClick(data, position, holder.itemView, v) }



    }

    private fun onItemClick(item: TimeSlot, pos: Int, view: View, v: View) {

        // Unavailable slots cannot be selected
        if(item.isAvailable) {

            selectedPosition = pos
            locationlistener?.onItemLongClick(view, pos)
            notifyDataSetChanged()
        }



    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TimeSlotViewHolder {
        return TimeSlotViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.inspection_location_timeslot_item, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun updateItems(list: List<TimeSlot>?) {
        // Unlike setTimeSlots, this keeps the caller's own list object, which must be an
        // ArrayList.
        this.items = list as ArrayList<TimeSlot>
        notifyDataSetChanged()
    }
}
