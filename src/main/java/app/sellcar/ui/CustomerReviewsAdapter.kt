/*
 * Binds customer reviews into RecyclerView rows showing name, HTML-rendered text, formatted date
 * and star rating. Once the text has been laid out, a review longer than five lines is cut down
 * and ends with a blue "more" link. Tapping the text opens customerReviewsFragment with that
 * single review marked as expanded.
 */
package app.sellcar.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstCustomerReview

class CustomerReviewsAdapter : ListAdapter<LstCustomerReview, CustomerReviewsAdapter.CustomerReviewViewHolder>(CustomerReviewDiff.callback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerReviewViewHolder {
        with(LayoutInflater.from(parent.context)) {
            val view = inflate(R.layout.item_customer_reviews, parent, false)
            return CustomerReviewViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: CustomerReviewViewHolder, position: Int) = holder.bind(getItem(position))

    class CustomerReviewViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val tvName = view.findViewById<TextView>(R.id.tv_name)
        private val tvReview = view.findViewById<TextView>(R.id.tv_review)
        private val tvDate = view.findViewById<TextView>(R.id.tv_date)
        private val reviewRating = view.findViewById<RatingBar>(R.id.rating_bar)

        fun bind(item: LstCustomerReview) {
            val htmlStr = HtmlCompat.fromHtml(item.description.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)

            tvName.text = item.name
            tvReview.text = htmlStr
            // A missing createdDate sets the text to null, which also clears a date left over from
            // a recycled row.
            tvDate.text = item.createdDate?.let { DateUtils.formatDate(it) }
            reviewRating.rating = item.stars.toFloat()
            // The check is posted so that it runs after layout, when lineCount and layout hold
            // real values for this text.
            tvReview.post {
                // If text is ellipsized, show "More" option
                if (tvReview.lineCount > 5) {
                    val lastCharShown = tvReview.layout.getLineVisibleEnd(4)

                    val moreText = itemView.context.getString(R.string.more_blue)
                    val moreSuffix = " $moreText"
                    // The cut leaves room for the suffix plus five characters. For example, with
                    // lastCharShown 200 and a four-character "more" string (suffix length 5), 190
                    // characters are kept, then "..." and the suffix are appended.
                    var truncatedText: String? = htmlStr.subSequence(0, lastCharShown - moreSuffix.length - 5).toString()
                    truncatedText += "..." + moreSuffix

                    val spannableString = SpannableString(truncatedText)
                    val indexOfMore = truncatedText.indexOf(moreText)

                    // Only the "more" word is coloured, found by its first occurrence in the
                    // rebuilt string.
                    spannableString.setSpan(ForegroundColorSpan(Color.parseColor("#0078ff")), indexOfMore, indexOfMore + moreText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    tvReview.text = spannableString
                    tvReview.maxLines = 5
                }
            }
            tvReview.setOnClickListener {
                val bundle = Bundle().apply {
                    // This sets isExpanded on the list's own item object before it is packed under
                    // "reviews" as a one-element list.
                    item.isExpanded = true
                    putParcelableArrayList("reviews", arrayListOf(item))
                }
                Navigation.findNavController(it).navigate(R.id.customerReviewsFragment, bundle)
            }
        }
    }
}
