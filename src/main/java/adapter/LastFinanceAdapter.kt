/*
 * Lists a customer's finance entries in a RecyclerView, reusing the item_customer_lead_history row
 * layout. ListAdapter diffs submitted lists with LastFinanceDiffProvider.getCallback, and
 * onBindViewHolder hands each LastFinance to the holder's bind. bind shows the finance label and
 * icon, an HTML installment line built from the monthly payment and term, the status text and its
 * color, and a relative last-updated time.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.common.DateUtils
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LastFinance
import kotlin.math.roundToInt
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class LastFinanceAdapter: ListAdapter<LastFinance, LastFinanceAdapter.LastFinanceViewHolder>(
    LastFinanceDiffProvider.getCallback
) {
    override fun onBindViewHolder(holder: LastFinanceViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastFinanceViewHolder {
        return run {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView =
                layoutInflater.inflate(R.layout.item_customer_lead_history, parent, false)
            LastFinanceViewHolder(itemView)
        }
    }

    /**
     * Looks up the row's views once; bind sets them again for each LastFinance it receives.
     */
    class LastFinanceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private val statusMessageText = view.findViewById<TextView>(R.id.tv_status_message)
        private val statusIcon = view.findViewById<ImageView>(R.id.iv_status)
        private val statusText = view.findViewById<TextView>(R.id.tv_status)
        private val priceText = view.findViewById<TextView>(R.id.tv_offer_price)
        private val timeText = view.findViewById<TextView>(R.id.tv_time)
        private val messageText = view.findViewById<TextView>(R.id.tv_message)

        /**
         * Parses UTC timestamps with English digits. Each holder keeps its own instance because
         * SimpleDateFormat holds mutable state while parsing.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        private val timeFormatter = TimeAgoMessages.Builder()
            .withLocale(Locale.getDefault())
            .build()
        @SuppressLint("SetTextI18n")
        fun bind(item: LastFinance) {
            messageText.visibility = View.GONE

            statusMessageText.text = context.getString(R.string.your_finance)
            // The price line of the shared layout isn't used for finance rows.
            priceText.visibility = View.GONE
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_finance))

            messageText.visibility = View.VISIBLE
            // The monthly payment is rounded to a whole number before DateUtils.formatAmount
            // formats it. For example, 1200.4 becomes 1200, followed by the currency label, the
            // "for" word, the term in years and the "years" word.
            val installmentSummary =
                "${DateUtils.formatAmount(item.monthlyPayment.roundToInt())} ${context.getString(R.string.kwd)} ${context.getString(
                    R.string.for_string
                )} ${
                    item.year
                } ${context.getString(R.string.years_small)}"


            // The summary is inserted into the monthly_installement_for template and parsed as
            // HTML in compact mode, so markup in the template renders as styled text.
            messageText.text = HtmlCompat.fromHtml(
                context.getString(R.string.monthly_installement_for, installmentSummary),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )


            statusText.text = item.status
            // Handle timing
            val date = dateFormat.parse(item.lastUpdatedDate, ParsePosition(0))
            // TimeAgo measures from the parsed UTC instant to the current time; text that doesn't
            // match the pattern gives null and skips this step.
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
