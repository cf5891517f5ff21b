/*
 * Shows a list of LastMakeOffer entries. Diffing uses the shared LastMakeOfferDiffProvider
 * callback. Each row shows the offer price with the currency label, a status coloured by its id,
 * and a relative time parsed from a UTC timestamp. A second seller row appears only when a
 * negotiated price exists; it reuses the same status, colour and time.
 */
package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LastMakeOffer
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import app.common.AppHelper
import app.common.DateUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LastMakeOfferAdapter : ListAdapter<LastMakeOffer, LastMakeOfferAdapter.OfferViewHolder>(LastMakeOfferDiffProvider.getCallback) {
    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        return OfferViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_customer_lead_offer_history, parent, false))
    }

    /**
     * Looks up every view once when the holder is created, so bind only sets values.
     */
    class OfferViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context: Context = itemView.context
        private val statusText: TextView = view.findViewById(R.id.tv_status)
        private val offerPriceText: TextView = view.findViewById(R.id.tv_offer_price)
        private val timeText: TextView = view.findViewById(R.id.tv_time)
        private val negotiatedStatusText: TextView = view.findViewById(R.id.tv_status1)
        private val negotiatedPriceText: TextView = view.findViewById(R.id.tv_offer_price1)
        private val negotiatedTimeText: TextView = view.findViewById(R.id.tv_time1)
        private val sellerLayout: RelativeLayout = view.findViewById(R.id.rl_seller)
        /**
         * Reads timestamps as UTC in the fixed pattern, with no fraction or zone suffix. The
         * English locale keeps parsing independent of the device language.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply { timeZone =
            TimeZone.getTimeZone("UTC") }
        /**
         * Builds the relative-time wording once per holder, in the device's default locale.
         */
        private val formatter = TimeAgoMessages.Builder().withLocale(Locale.getDefault()).build()

        @SuppressLint("SetTextI18n")
        fun bind(item: LastMakeOffer) {
            offerPriceText.text = DateUtils.formatAmount(item.offerPrice) + " " + context.getString(R.string.kwd)
            statusText.text = item.status
            // With a ParsePosition, a non-matching string gives null instead of throwing.
            // Characters after the seconds are ignored.
            val date = dateFormat.parse(item.lastUpdatedDate, ParsePosition(0))

            // When parsing gives null, both time fields keep whatever text they already had.
            date?.let {
                val relativeTime = TimeAgo.using(it.time, formatter)
                timeText.text = relativeTime
                negotiatedTimeText.text = relativeTime
            }
            // The status id maps to a colour resource id, which is resolved against the item
            // view's context.
            val statusColor = AppHelper.getStatusColor(item.statusId)
            statusText.setTextColor(ContextCompat.getColor(context, statusColor))
            // Only a positive negotiated price shows the seller row. Both branches set visibility
            // because holders are reused for other items.
            if (item.negotiatePrice > 0) {
                sellerLayout.visibility = View.VISIBLE
                negotiatedPriceText.text = DateUtils.formatAmount(item.negotiatePrice) + " " + context.getString(R.string.kwd)
                negotiatedStatusText.text = item.status
                negotiatedStatusText.setTextColor(ContextCompat.getColor(context, statusColor))
            } else {
                sellerLayout.visibility = View.GONE

            }
        }
    }
}
