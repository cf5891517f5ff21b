/*
 * Shows dates as selectable cards, each formatted as weekday, month, day and year in the default
 * locale and passed through AppHelper.toAsciiDigits. One selected index drives the styling: the
 * matching row gets the highlight colours and the other rows get neutral ones. A card click or
 * selectFirst stores the index, reports view, index and date to the listener, then rebinds all
 * rows so the old highlight clears.
 */
package app.dates

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.common.OnDateSelectedListener
import com.google.android.material.card.MaterialCardView
import com.prirevel.consumerapp.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DateAdapter(private val context: Context, val items: List<Date>,
                  private val clickListener: OnDateSelectedListener)
    : RecyclerView.Adapter<DateAdapter.DateViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * -1 means no row is highlighted.
     */
    private var selectedPosition:Int = -1
    private lateinit  var timeFormat: DateFormat

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateViewHolder {
        timeFormat = SimpleDateFormat("EEE MMM dd yyyy", Locale.getDefault())
        val view = inflater.inflate(R.layout.layout_date_item, parent, false)
        return DateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: DateViewHolder, position: Int) {
        val item = items[position]
        // The tag carries the bound index, which the click handler reads back.
        holder.card.tag =  position
        holder.valueView.tag =  position
        holder.valueView.text = AppHelper.toAsciiDigits(timeFormat.format(item))
        if (position == selectedPosition) {
            holder.card.strokeColor = ContextCompat.getColor(context, R.color.daintree)
            holder.valueView.setTextColor(ContextCompat.getColor(context,R.color.daintree))
        }
        else  {
            holder.card.strokeColor = ContextCompat.getColor(context, R.color.mercuryDark)
            holder.valueView.setTextColor(ContextCompat.getColor(context,R.color.shuttleGray))
        }
        holder.card.setOnClickListener {
            val pos = it.tag as Int
            selectedPosition = pos
            clickListener.onDateSelected(it, pos, item)
            // Rebinds all rows so both the new and the previous selection restyle.
            notifyDataSetChanged()
        }
    }

    /**
     * Needs a non-empty list, since items[0] throws otherwise; the view argument is null because
     * no card was tapped.
     */
    fun selectFirst() {
        selectedPosition  = 0
        notifyDataSetChanged()
        clickListener.onDateSelected(null, 0, items[0])
    }

    class DateViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val valueView: TextView = view.findViewById(R.id.txt_view_item_value)
        val card: MaterialCardView = view.findViewById(R.id.date_item)
    }
    /**
     * Only stores the index; cards restyle at their next bind.
     */
    fun setSelectedPosition(pos:Int) {
        selectedPosition = pos
    }
}
