/*
 * Lists a customer's car viewings in a RecyclerView using the item_customer_lead_history row
 * layout. ListAdapter diffs submitted lists with LastCarViewingDiff, and onBindViewHolder hands
 * each LastCarViewing to the holder's bind. bind fills the viewing label and icon, the scheduled
 * day and time, the status text and its color, and a relative last-updated time.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.common.DateUtils
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LastCarViewing
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LastCarViewingAdapter: ListAdapter<LastCarViewing, LastCarViewingAdapter.LastCarViewingViewHolder>(
    LastCarViewingDiff.getDiffCallback()
) {
    override fun onBindViewHolder(holder: LastCarViewingViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastCarViewingViewHolder {
        return run {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView =
                layoutInflater.inflate(R.layout.item_customer_lead_history, parent, false)
            LastCarViewingViewHolder(itemView)
        }
    }

    /**
     * Looks up the row's views once; bind sets them again for every item it receives.
     */
    class LastCarViewingViewHolder(view: View): RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val statusMessageText = view.findViewById<TextView>(R.id.tv_status_message)
        private val statusIcon = view.findViewById<ImageView>(R.id.iv_status)
        private val statusText = view.findViewById<TextView>(R.id.tv_status)
        private val priceText = view.findViewById<TextView>(R.id.tv_offer_price)
        private val timeText = view.findViewById<TextView>(R.id.tv_time)
        private val messageText = view.findViewById<TextView>(R.id.tv_message)

        /**
         * UTC parser with English digits. Parsing stops at the end of the pattern, so extra text
         * such as fractional seconds is ignored, and text that doesn't match gives null.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        private val timeFormatter = TimeAgoMessages.Builder()
            .withLocale(Locale.getDefault())
            .build()
        @SuppressLint("SetTextI18n")
        fun bind(item: LastCarViewing) {
            // The shared row layout has a message line that viewing rows don't use.
            messageText.visibility = View.GONE

            statusMessageText.text = context.getString(R.string.car_viewing)
            priceText.visibility = View.VISIBLE
            // The tv_offer_price view holds the viewing's day and time from
            // DateUtils.formatDayTime here.
            priceText.text = DateUtils.formatDayTime(item.scheduledDate)
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_book))


            statusText.text = item.status
            // Handle timing
            val date = dateFormat.parse(item.lastUpdatedDate, ParsePosition(0))
            date?.let {
                timeText.text = TimeAgo.using(
                    it.time,
                    timeFormatter
                )
            }

            // A color resource id from AppHelper.getStatusColor for statusId, resolved by
            // ContextCompat.getColor.
            statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppHelper.getStatusColor(item.statusId)
                )
            )

        }
    }
}
