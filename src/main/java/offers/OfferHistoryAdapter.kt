/*
 * A RecyclerView adapter that lists past offers. Each item shows a label, the price with a
 * currency suffix, a relative time and a coloured status. Timestamps are parsed as UTC and shown
 * as "time ago" text in the device locale. Each item view is sized to a fraction of the
 * RecyclerView's current width.
 */
package offers

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.common.DateUtils
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstLastMakeOfferes
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages

class OfferHistoryAdapter(
    lstOfDashBoard: ArrayList<LstLastMakeOfferes>,
    context: Context,
    private val recyclerView: RecyclerView
) : RecyclerView.Adapter<OfferHistoryAdapter.OfferHistoryViewHolder>() {
    private val mContext: Context = context
    private var lstDashBoard: ArrayList<LstLastMakeOfferes>
    private var mResourceContext: Context
    private var mInflater: LayoutInflater
    /**
     * The pattern has no zone part, so the UTC zone set in init decides how the stored times are
     * read.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)

    init {
        lstDashBoard = lstOfDashBoard
        mResourceContext = context
        mInflater = LayoutInflater.from(context)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OfferHistoryViewHolder, position: Int) {
        val offer = lstDashBoard[position]

        // Item 0 is treated as the newest offer, so only it gets the "latest offer" label.
        if (position > 0) {
            holder.latestOfferLabel.text = mResourceContext.getString(R.string.you_offered_without_sign)
        } else {
            holder.latestOfferLabel.text = mResourceContext.getString(R.string.your_latest_offer)
        }



        // For example, an amount of 150 becomes the formatted amount, then a space, then the
        // currency string resource.
        holder.priceView.text = DateUtils.instance.formatAmount(offer.offerPrice) + " " + mResourceContext.getString(R.string.kwd)

        // The one-argument SimpleDateFormat.parse throws ParseException when the start of the text
        // does not match the pattern.
        var date: Date? = dateFormat.parse(offer.createdDate)

        // A new messages object is built on every bind, so a locale change shows up the next time
        // an item is bound.
        val formatter = TimeAgoMessages.Builder()
            .withLocale(Locale.getDefault())
            .build()

        var formattedString: String? = null
        // If there is no date, formattedString stays null and the timing view is set to null text.
        date?.time?.let { timeInMillis ->
            formattedString = TimeAgo.using(timeInMillis, formatter)
        }

        holder.timingView.text = formattedString

        holder.statusView.text = offer.status

        // The status id is mapped to a colour resource id, which ContextCompat then turns into a
        // colour value.
        val statusColor = AppHelper.getStatusColor(offer.statusId)
        holder.statusView.setTextColor(ContextCompat.getColor(mResourceContext, statusColor))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferHistoryViewHolder {
        val view: View = mInflater.inflate(R.layout.offer_history_item, parent, false)

        // Adjust width to 82% of RecyclerView
        val recyclerViewWidth = recyclerView.width
        val layoutParams = view.layoutParams
        // For example, a RecyclerView 1000 px wide gives an item width of 820 px; the width is
        // read when the holder is created.
        layoutParams.width = (recyclerViewWidth * .82).toInt()
        view.layoutParams = layoutParams

        return OfferHistoryViewHolder(view)
    }

    override fun getItemCount(): Int {
        return lstDashBoard.size
    }

    /**
     * Looks up the four text views once per holder so later binds can reuse them.
     */
    class OfferHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val statusView: TextView
        val timingView: TextView
        val priceView: TextView
        val latestOfferLabel: TextView

        init {
            statusView = view.findViewById(R.id.status_item)
            timingView = view.findViewById(R.id.txt_view_timing)
            priceView = view.findViewById(R.id.txt_vw_price)
            latestOfferLabel = view.findViewById(R.id.txt_view_latest_offer_lable)
        }
    }
}
