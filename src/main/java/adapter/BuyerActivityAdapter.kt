/*
 * Shows a buyer's activity on car ads as a RecyclerView list. ListAdapter diffs each submitted
 * list with BuyerActivityDiff, and onBindViewHolder hands one BuyerActivity to
 * BuyerActivityViewHolder.bind. bind first fills the fields every row shares: car name, year,
 * price, picture, status text and color, and a relative update time. It also hides all optional
 * views, then picks one helper by activityType to fill the status message, icon and any extra text
 * or button. Row taps and button taps all go to the one OnItemLongClickListener given to the
 * adapter, along with the tapped view and the row's current position.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.common.DateUtils
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.BuyerActivity
import com.prirevel.consumerapp.domain.model.BuyerActivityDetails
import kotlin.math.roundToInt
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Suppresses the lint warning for text built by concatenation in code, such as a formatted amount
 * joined to the currency label and passed to setText.
 */
@SuppressLint("SetTextI18n")
class BuyerActivityAdapter(private val itemCallBack: OnItemLongClickListener) : ListAdapter<BuyerActivity, BuyerActivityAdapter.BuyerActivityViewHolder>(BuyerActivityDiff.getDiffCallback()) {

    /**
     * Returns currentList, the read-only list ListAdapter last committed after diffing a
     * submitList call.
     */
    fun currentItems(): List<BuyerActivity> {
        return currentList
    }

    /**
     * The same committed list as currentItems(), exposed as a property.
     */
    val currentItems: List<BuyerActivity> get() = currentList

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BuyerActivityViewHolder, position: Int) {
        // Passes the adapter's listener on each bind so the holder can capture it in its click
        // lambdas.
        holder.bind(getItem(position), itemCallBack)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BuyerActivityViewHolder {
        return run {
            val layoutInflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView attaches the row itself; parent is still
            // passed so the layout params in the XML are resolved against it.
            val itemView =
                layoutInflater.inflate(R.layout.item_dashborad_buying, parent, false)
            BuyerActivityViewHolder(itemView)
        }

    }


    /**
     * Looks up every child view once when created; bind rewrites them for each item, since the
     * same holder is reused for different rows.
     */
    class BuyerActivityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.rootView.context
        private val nameText = view.findViewById<TextView>(R.id.tv_name)
        private val priceText = view.findViewById<TextView>(R.id.tv_price)
        private val yearText = view.findViewById<TextView>(R.id.tv_year)
        private val carImage = view.findViewById<ImageView>(R.id.iv_car_image)
        private val statusIcon = view.findViewById<ImageView>(R.id.iv_status)
        private val statusText = view.findViewById<TextView>(R.id.tv_status)
        private val offerPriceText = view.findViewById<TextView>(R.id.tv_offer_price)
        private val timeText = view.findViewById<TextView>(R.id.tv_time)
        private val messageText = view.findViewById<TextView>(R.id.tv_message)
        private val statusMessageText = view.findViewById<TextView>(R.id.tv_status_message)
        private val divider = view.findViewById<View>(R.id.view_b)
        private val msgText = view.findViewById<TextView>(R.id.tv_msg)
        private val actionButton = view.findViewById<Button>(R.id.btn_action)
        private val notifyButton = view.findViewById<Button>(R.id.btn_action_notify)

        /**
         * Parses the UTC timestamps in the items; Locale.ENGLISH keeps digit parsing independent
         * of the device locale. Each holder keeps its own instance because SimpleDateFormat holds
         * mutable state while parsing.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        /**
         * Relative-time messages in the device's default language, built once per holder rather
         * than on every bind.
         */
        private val timeFormatter = TimeAgoMessages.Builder()
            .withLocale(Locale.getDefault())
            .build()

        fun bind(buyerActivity: BuyerActivity, itemCallBack: OnItemLongClickListener) {
            // Reset here because bindSoldDetails makes the icon INVISIBLE for dealer cars, and
            // this holder may later show another row.
            statusIcon.visibility = View.VISIBLE
            // Shared element transition name made of the ad id followed by the position: adId 42
            // at position 3 gives "423".
            carImage.transitionName = buyerActivity.adId.toString() + bindingAdapterPosition

            nameText.text = buyerActivity.oAdCarModelLink.carBrandModel
            yearText.text = buyerActivity.oAdCarModelLink.carYear
            // Formatted car price, a space, then the currency label from resources.
            priceText.text =
                "${DateUtils.formatAmount(buyerActivity.oAdCarModelLink.carPrice)} ${
                    context.getString(
                        R.string.kwd
                    )
                }"


            // Set car image
            Glide.with(context)
                .load(
                    "${buyerActivity.oAdCarModelLink.carPicture}"
                ).placeholder(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_prirevel_place_holder_566_dp
                    )
                ).into(carImage)

            // Set base status
            statusText.text = buyerActivity.buyerActivityDetails.status
            // Only bindOfferDetails turns the offer price back on.
            offerPriceText.visibility = android.view.View.GONE
            // Expects the form "2024-01-31T14:05:00". Text whose start doesn't match gives null.
            val date = dateFormat.parse(buyerActivity.buyerActivityDetails.lastUpdatedDate, ParsePosition(0))
            // Parsing stops where the pattern ends, so a fractional-seconds part or a zone suffix
            // after the seconds is ignored, and the time is still read as UTC.
            date?.let {
                // TimeAgo compares the parsed instant with the current time, so the text is only
                // as fresh as the last bind.
                timeText.text = TimeAgo.using(
                    it.time,
                    timeFormatter
                )}
            // Every optional view is hidden here because holders are recycled. Each type helper
            // below turns on only what it needs, so views shown for the item bound before don't
            // carry over.
            messageText.visibility = android.view.View.GONE
            divider.visibility = android.view.View.GONE
            actionButton.visibility = android.view.View.GONE
            notifyButton.visibility = android.view.View.GONE
            msgText.visibility = android.view.View.GONE
            // Types 5, 6 and 7 hide the status label again, so it is restored here for the other
            // types.
            statusText.visibility = View.VISIBLE

            // AppHelper.getStatusColor gives a color resource id for the statusId, which
            // ContextCompat.getColor resolves to the actual color.
            statusText.setTextColor(
                ContextCompat.getColor(
                    context,
                    AppHelper.getStatusColor(buyerActivity.buyerActivityDetails.statusId)
                )
            )

            // A plain tap on the row is reported through onItemLongClick. The notify and action
            // buttons use the same callback, so only the view passed tells them apart.
            // bindingAdapterPosition is read at tap time, so it follows later moves and can be
            // RecyclerView.NO_POSITION once the row is gone.
            itemView.setOnClickListener { view ->
                itemCallBack.onItemLongClick(view, bindingAdapterPosition)
            }

            // Handle different activity types
            when (buyerActivity.buyerActivityDetails.activityType) {
                // ENQUIRY
                2 -> bindInquiryDetails(buyerActivity.buyerActivityDetails)

                // REQUEST FOR VIEWING
                3 -> bindViewingDetails(buyerActivity.buyerActivityDetails)

                // FINANCE
                4 -> bindFinanceDetails(buyerActivity.buyerActivityDetails)

                // SOLD
                5 -> bindSoldDetails(buyerActivity, itemCallBack)

                // PURCHASED
                6 -> {
                    bindPurchaseDetails(buyerActivity, itemCallBack)
                }

                // UNAVAILABLE
                7 -> bindUnavailable()
                // OFFER
                1 -> bindOfferDetails(buyerActivity)

            }
        }

        /**
         * Type 7 hides the status label and shows the unavailable message with the delete icon; no
         * extra text or button is added.
         */
        private fun bindUnavailable() {
            statusText.visibility = View.GONE
            statusMessageText.text = context.getString(R.string.this_car_is_currently_unavailable)
            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_delete
                )
            )
        }

        /**
         * Type 3 shows the scheduled viewing date, formatted by DateUtils.formatFullDate, in
         * messageText below the divider.
         */
        private fun bindViewingDetails(details: BuyerActivityDetails) {
            statusMessageText.text = context.getString(R.string.your_car_viewing)
            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_book
                )
            )
            messageText.text = DateUtils.formatFullDate(details.scheduledDate)
            messageText.visibility = android.view.View.VISIBLE
            divider.visibility = android.view.View.VISIBLE
        }

        /**
         * Type 5 picks its text by seller kind. Dealer cars get the plain sold message and an
         * INVISIBLE icon, which still keeps its space in the layout. Other cars get the
         * sold-to-another-buyer message.
         */
        private fun bindSoldDetails(activity: BuyerActivity, itemCallBack: OnItemLongClickListener) {
            statusText.visibility = android.view.View.GONE
            if(activity.oAdCarModelLink.isDealerCar) {
                statusMessageText.text = context.getString(R.string.the_car_has_been_sold)
                statusIcon.visibility =View.INVISIBLE
            }else{
                statusMessageText.text = context.getString(R.string.sold_to_another_buyer)
            }
            // The delete drawable is set in both cases; for dealer cars it is simply not shown.
            statusIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_delete))
            // The notify button appears only when isNotifyEnable is true; otherwise it stays GONE
            // from the reset in bind.
            if(activity.isNotifyEnable) {
                notifyButton.visibility = View.VISIBLE

                // Setting a listener replaces the previous one, so repeated binds leave a single
                // listener on the button.
                notifyButton.setOnClickListener {
                    itemCallBack.onItemLongClick(it, bindingAdapterPosition)
                }
            }
        }

        /**
         * Type 4 builds an installment line from the monthly payment and term, and shows it in
         * messageText.
         */
        private fun bindFinanceDetails(details: BuyerActivityDetails) {
            statusMessageText.text = context.getString(R.string.your_finance)
            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_finance
                )
            )
            // The payment is rounded to a whole number, then followed by the currency label, the
            // "for" word, the term and the "years" word. A payment of 245.5 over 5 years starts
            // with "246", since roundToInt rounds halves up, and then the labels and "5" follow.
            val installmentSummary =
                "${details.monthlyPayment.roundToInt()} ${context.getString(R.string.kwd)} ${context.getString(
                    R.string.for_string
                )} ${
                    details.year
                } ${context.getString(R.string.years_small)}"


            // The summary is inserted into the monthly_installement_for template and the result is
            // parsed as HTML, so markup in the template renders as styled text.
            messageText.text = HtmlCompat.fromHtml(
                context.getString(R.string.monthly_installement_for, installmentSummary),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            messageText.visibility = android.view.View.VISIBLE
            divider.visibility = android.view.View.VISIBLE
        }

        /**
         * Type 2 shows the buyer's question under the divider.
         */
        private fun bindInquiryDetails(details: BuyerActivityDetails) {
            statusMessageText.text = context.getString(R.string.your_question)
            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_send_message
                )
            )
            // trim drops leading and trailing spaces and line breaks, so they don't add blank
            // space to the row.
            messageText.text = details.inquiryMessage.trim()
            messageText.visibility = android.view.View.VISIBLE
            divider.visibility = android.view.View.VISIBLE
        }

        /**
         * Type 1 shows the buyer's offered price in offerPriceText; this is the only branch that
         * makes that view visible.
         */
        private fun bindOfferDetails(activity: BuyerActivity) {
            statusMessageText.text = context.getString(R.string.your_offer)
            offerPriceText.visibility = android.view.View.VISIBLE
            offerPriceText.text = "${
                DateUtils.formatAmount(
                    activity.buyerActivityDetails.offerPrice
                )
            } ${context.getString(R.string.kwd)}"
            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_dollar
                )
            )

            // Only for statusId 2 is the dealer's or seller's latest offer, built from
            // negotiatePrice, shown below the divider. Any other status shows the buyer's offer
            // alone.
            if (activity.buyerActivityDetails.statusId == 2) {
                divider.visibility = android.view.View.VISIBLE
                messageText.visibility = android.view.View.VISIBLE
                if(activity.oAdCarModelLink.isDealerCar) {
                    // The dealer variant also puts the dealer name into the template.
                    messageText.text = HtmlCompat.fromHtml(
                        messageText.context.getString(
                            R.string.dealers_latest_offer,
                            activity.oAdCarModelLink.dealerName,
                            "${
                                DateUtils.formatAmount(
                                    activity.buyerActivityDetails.negotiatePrice
                                )
                            } ${context.getString(R.string.kwd)}"
                        ), HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }else{
                    // The private-seller template takes only the formatted price and currency,
                    // with no name.
                    messageText.text = HtmlCompat.fromHtml(
                        messageText.context.getString(
                            R.string.sellers_latest_offer,
                            "${
                                DateUtils.formatAmount(
                                    activity.buyerActivityDetails.negotiatePrice
                                )
                            } ${context.getString(R.string.kwd)}")
                        , HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
            }
        }

        /**
         * Type 6 takes its status message directly from prirevelMessage instead of a string
         * resource, and shows the purchase confirmation in msgText.
         */
        private fun bindPurchaseDetails(activity: BuyerActivity, itemCallBack: OnItemLongClickListener) {
            val activityDetails = activity.buyerActivityDetails
            statusText.visibility = View.GONE
            statusMessageText.text = activityDetails.prirevelMessage
            statusIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.ic_check_bg
                )
            )
            // The purchase price is offerPrice, formatted and followed by the currency label,
            // inserted into the template and parsed as HTML.
            msgText.text = HtmlCompat.fromHtml(
                context.getString(
                    R.string.you_purchased_the_car_successfully_at_a_price_of,
                    "${DateUtils.formatAmount(activityDetails.offerPrice)} ${
                        context.getString(
                            R.string.kwd
                        )
                    }"
                ), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            msgText.visibility = android.view.View.VISIBLE
            // The rating button appears only when oReviewDetails.isRate is true. Its tap goes to
            // the same callback as the row and is told apart by the view passed.
            if(activity.oReviewDetails.isRate) {
                actionButton.visibility = View.VISIBLE

                actionButton.setOnClickListener {
                    itemCallBack.onItemLongClick(it, bindingAdapterPosition)
                }
            }


        }
    }
}
