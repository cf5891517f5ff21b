/*
 * Shows dealer car ads in a RecyclerView, with one row per ad, and lets the list differ new ad
 * lists against old ones by ad ID. Each row is inflated once and its views are looked up once in
 * the view holder. Every bind then fills those views from one ad: prices, badges, the image pager,
 * the favourite icon and the click handlers. Both the row tap and the favourite tap go to the
 * single long-click listener the adapter was built with, along with the clicked view and the row's
 * current position.
 */
package dealer

import android.annotation.SuppressLint
import android.graphics.Paint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.AdOfDealers
import app.common.DateUtils
import app.common.OnItemLongClickListener
import extensions.BidiTextJoiner
import extensions.logAnalyticsEvent
import app.featuredlist.CarImagePagerAdapter

@SuppressLint("SetTextI18n")
class DealerAdAdapter(private val itemCallback: OnItemLongClickListener) :
    ListAdapter<AdOfDealers, DealerAdAdapter.CarViewHolder>(DealerAdDiffUtil.getDiffCallback()) {

    /**
     * Both accessors return the same ListAdapter snapshot, so callers see the list as last
     * submitted.
     */
    fun currentAds(): MutableList<AdOfDealers> = currentList
    fun getItems(): MutableList<AdOfDealers> = currentList

    /**
     * Finds all row views once at creation, so later binds only set their values.
     */
    class CarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val context = itemView.context
        private var titleText: TextView = view.findViewById(R.id.tv_title)
        private var mileageText: TextView = view.findViewById(R.id.tv_kms)
        private var yearText: TextView = view.findViewById(R.id.tv_year)
        private var priceText: TextView = view.findViewById(R.id.tv_price)
        private var imagePager: ViewPager = view.findViewById(R.id.vp_lst_image)
        private var badgeImage: ImageView = view.findViewById(R.id.iv_badge)
        private var rowContainer: RelativeLayout = view.findViewById(R.id.rl_container)
        private var favoriteContainer: CardView = view.findViewById(R.id.favImgContainer)
        private var favoriteImage: ImageView = view.findViewById(R.id.favImg)
        private val monthPriceText: TextView = view.findViewById(R.id.tv_mnth_price)
        private var numberOfImagesText: TextView = view.findViewById(R.id.txt_view_numbr_of_img)
        private var stickerImage: ImageView = view.findViewById(R.id.iv_sticker)
        private var threeSixtyImage: ImageView = view.findViewById(R.id.iv_three_sixty)
        private var badgeIcon: ImageView = view.findViewById(R.id.iv_badge_icon)
        private var badgeTitleText: TextView = view.findViewById(R.id.tv_badge_title)
        private val featuredImage: ImageView = view.findViewById(R.id.iv_featured)
        private val strikedPriceText: TextView = view.findViewById(R.id.tv_price_stroked)

        @SuppressLint("SetTextI18n")
        fun bind(
            mAdDealerAdModel: AdOfDealers,
            mItmCallBk: OnItemLongClickListener
        ) {
            // The cast drops the fraction rather than rounding, so a price of 1234.9 is shown as
            // 1234.
            val truncatedPrice = mAdDealerAdModel.price.toDouble().toInt()

            // Ads with no old price hide the crossed-out price. Both branches set the visibility,
            // because a recycled row may still show the previous ad's old price.
            if (mAdDealerAdModel.oldPrice.toDouble() == 0.0) strikedPriceText.visibility =
                View.GONE
            else {
                strikedPriceText.visibility = View.VISIBLE

                strikedPriceText.text =
                    DateUtils.formatAmount(mAdDealerAdModel.oldPrice.toDouble()) + " " + context.getString(R.string.kwd)
                // ORing keeps the view's other paint flags and adds only the strike-through.
                strikedPriceText.paintFlags =
                    strikedPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            // The safe call gives null when there is no price badge, so a missing badge and an
            // empty icon both hide the sticker.
            if (mAdDealerAdModel.priceBadge?.badgeIcon.isNullOrEmpty())
                stickerImage.visibility = View.GONE
            else {
                stickerImage.visibility = View.VISIBLE
                Glide.with(context).load(mAdDealerAdModel.priceBadge?.badgeIcon)
                    .into(stickerImage)
            }

            if (mAdDealerAdModel.isPremium) featuredImage.visibility = View.VISIBLE else {
                featuredImage.visibility = View.GONE
            }

            if (mAdDealerAdModel.lstBadges.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the badge's space in the layout, so rows with
                // and without badges line up.
                badgeTitleText.visibility = View.INVISIBLE
                badgeIcon.visibility = View.INVISIBLE
            } else {
                // Badge type 5 gets a wider icon
                if (mAdDealerAdModel.lstBadges[0].badgeType == 5) {
                    // Only the first badge is shown. Its size is converted from dp to pixels, so
                    // on a density of 2.0 the wide icon is 80 by 60 px and the normal one is 40 by
                    // 40 px. Both branches set the size because recycled rows keep their earlier
                    // layout params.
                    badgeIcon.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 30f, context.resources.displayMetrics
                    ).toInt()
                    badgeIcon.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 40f, context.resources.displayMetrics
                    ).toInt()
                } else {
                    badgeIcon.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
                    ).toInt()
                    badgeIcon.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f, context.resources.displayMetrics
                    ).toInt()
                }

                badgeTitleText.visibility = View.VISIBLE
                badgeIcon.visibility = View.VISIBLE

                Glide.with(context).load(mAdDealerAdModel.lstBadges[0].badgeIcon)
                    .into(badgeIcon)

                badgeTitleText.text = mAdDealerAdModel.lstBadges[0].badgeTitle
            }

            // Uses the truncated whole number, while the old price above is formatted from the
            // full double value.
            priceText.text = DateUtils.formatAmount(truncatedPrice) + " " + context.getString(R.string.kwd)
            yearText.text = mAdDealerAdModel.year.toString()
            if (mAdDealerAdModel.spinCarLink.isNullOrEmpty())
                threeSixtyImage.visibility = View.GONE
            else threeSixtyImage.visibility = View.VISIBLE
            // Joins brand, model and trim through BidiTextJoiner.
            mileageText.text =
                DateUtils.formatAmount(mAdDealerAdModel.mileage) + " " + context.getString(R.string.km)
            titleText.text = BidiTextJoiner.join(
                mAdDealerAdModel.sBrand,
                mAdDealerAdModel.sModel, mAdDealerAdModel.trimName
            )
            // The monthly price is wrapped in bold tags and parsed as HTML, so it appears in bold
            // between the localized words.
            monthPriceText.text = HtmlCompat.fromHtml(
                context.getString(R.string.from) + " <b>" +
                        mAdDealerAdModel.monthPrice + "</b> " +
                        context.getString(R.string.kwd) + "/" +
                        context.getString(R.string.month),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

            // A null image list sets the pager adapter to null, which clears any images left from
            // a recycled row. The position is read at bind time and handed to the pager adapter.
            imagePager.adapter = mAdDealerAdModel.lstImages?.let {
                CarImagePagerAdapter(
                    context,
                    it,
                    mItmCallBk,
                    bindingAdapterPosition
                )
            }

            badgeImage.visibility = (View.GONE)

            if (mAdDealerAdModel.isFavorite)
                favoriteImage.setImageResource(R.drawable.ic_fav_active_small_alizarincrimson_28)
            else
                favoriteImage.setImageResource(R.drawable.ic_fav_black_28)

            // The image count is set only when the list exists.
            if (mAdDealerAdModel.lstImages != null)
                numberOfImagesText.text = mAdDealerAdModel.lstImages!!.size.toString()

            // The analytics event fires only when the ad is already a favourite at tap time,
            // before the listener runs. Both listeners pass their own clicked view, so a favourite
            // tap and a row tap reach the callback with different views.
            favoriteContainer.setOnClickListener {
                if (mAdDealerAdModel.isFavorite) {
                    val bundle = Bundle()
                    bundle.putString("trigger", "dealer_cars")
                    context.logAnalyticsEvent("favourite", bundle)
                }
                mItmCallBk.onItemLongClick(it, bindingAdapterPosition)
            }
            rowContainer.setOnClickListener { mItmCallBk.onItemLongClick(it, bindingAdapterPosition) }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        // Passes the adapter's single listener to every row.
        holder.bind(getItem(position), itemCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params come from it.
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.featured_car_row_item, parent, false)
        return CarViewHolder(itemView)
    }
}
