/*
 * Shows featured car ads as list rows. ListAdapter diffs each submitted list with FeaturedAdDiff;
 * onCreateViewHolder inflates a row, and onBindViewHolder passes the ad and the one shared
 * callback to the holder's bind. bind fills every view from the model and gives each row its own
 * image pager through CarImagePagerAdapter. Taps on the favorite container, on the row and on any
 * image page all go to the same OnItemLongClickListener with a row position, so the receiver tells
 * them apart by the view it gets.
 */
package app.featuredlist

import android.annotation.SuppressLint
import android.content.Context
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
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.FeaturedAdModel
import app.common.DateUtils
import app.common.OnItemLongClickListener
import extensions.UiHelpers

@SuppressLint("SetTextI18n")
class FeaturedCarAdapter(
    private val itemCallback: OnItemLongClickListener
) : ListAdapter<FeaturedAdModel, FeaturedCarAdapter.FeaturedCarViewHolder>(
    FeaturedAdDiff.getDiffCallback()
) {
    /**
     * Read-only view of the list most recently submitted to the adapter.
     */
    val ads: List<FeaturedAdModel>
        get() = currentList

    override fun onBindViewHolder(holder: FeaturedCarViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.featured_car_row_item, parent, false)
        return FeaturedCarViewHolder(view)
    }

    class FeaturedCarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val imgViewBadge: ImageView = view.findViewById(R.id.iv_badge)
        private val txtViewTitle: TextView = view.findViewById(R.id.tv_title)
        private val txtViewYear: TextView = view.findViewById(R.id.tv_year)
        private val txtViewKms: TextView = view.findViewById(R.id.tv_kms)
        private val txtViewPrice: TextView = view.findViewById(R.id.tv_price)
        private val imgViewFav: ImageView = view.findViewById(R.id.favImg)
        private val imgViewFavContainer: CardView = view.findViewById(R.id.favImgContainer)
        private val vpImages: ViewPager = view.findViewById(R.id.vp_lst_image)
        private val rlContainer: RelativeLayout = view.findViewById(R.id.rl_container)
        private val txtViewMonthPayment: TextView = view.findViewById(R.id.tv_mnth_price)
        private val imgViewThreeSixty: ImageView = view.findViewById(R.id.iv_three_sixty)


        private val imgViewPriceSticker: ImageView = view.findViewById(R.id.iv_sticker)
        private val imgViewBadgeIcon: ImageView = view.findViewById(R.id.iv_badge_icon)
        private val txtViewBadgeTitle: TextView = view.findViewById(R.id.tv_badge_title)
        /**
         * Shared by Glide, string lookups and the dp-to-pixel conversions in bind.
         */
        private val context: Context = itemView.context
        private val imgViewFeatured: ImageView = view.findViewById(R.id.iv_featured)
        private val txtViewOldPrice: TextView = view.findViewById(R.id.tv_price_stroked)
        private val txtViewImageCount: TextView = view.findViewById(R.id.txt_view_numbr_of_img)

        /**
         * Uses the model captured at bind time, so the analytics event is logged only when that ad
         * was already a favorite when bound; the callback fires either way.
         */
        private fun onFavoriteClicked(mFeaturedModel: FeaturedAdModel, mItemCallBk: OnItemLongClickListener, view: View) {
            if (mFeaturedModel.isFavorite) {
                val param = Bundle()
                param.putString("trigger", "used_cars")
                UiHelpers.logAnalyticsEvent(context, "favourite", param, false)
            }
            // bindingAdapterPosition is read at click time, so it follows moves made after bind.
            mItemCallBk.onItemLongClick(view, bindingAdapterPosition)
        }

        private fun onItemClicked(mItemCallBk: OnItemLongClickListener, view: View) {
            mItemCallBk.onItemLongClick(view, bindingAdapterPosition)
        }

        fun bind(model: FeaturedAdModel, itemCallBk: OnItemLongClickListener) {
            // Goes through Double and truncates, e.g. a price of 12500.75 shows as 12500.
            val normalizedPrice = model.price.toDouble().toInt()
            // A missing price badge or an empty icon URL hides the sticker.
            if (model.priceBadge?.badgeIcon.isNullOrEmpty()) {
                imgViewPriceSticker.visibility = View.GONE
            } else {
                imgViewPriceSticker.visibility = View.VISIBLE
                Glide.with(context).load(model.priceBadge?.badgeIcon).into(imgViewPriceSticker)
            }
            // An old price of 0.0 hides the struck-through price; any other value is formatted
            // with the currency string.
            if (model.oldPrice.equals(0.0)) {
                txtViewOldPrice.visibility = View.GONE
            } else {
                txtViewOldPrice.visibility = View.VISIBLE
                txtViewOldPrice.text = DateUtils.formatAmount(model.oldPrice.toDouble()) + " " + context.getString(R.string.kwd)
                // The strike-through flag is ORed onto the view's existing paint flags.
                txtViewOldPrice.paintFlags = txtViewOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            if (model.isPremium) {
                imgViewFeatured.visibility = View.VISIBLE
            } else {
                imgViewFeatured.visibility = View.GONE
            }
            val lstBadges = model.lstBadges
            if (lstBadges == null || lstBadges.isEmpty()) {
                // INVISIBLE rather than GONE, so the badge area keeps its space in the layout.
                txtViewBadgeTitle.visibility = View.INVISIBLE
                imgViewBadgeIcon.visibility = View.INVISIBLE
            } else {
                // Only the first badge is shown. Type 5 gets a 40×30 dp icon and every other type
                // gets 20×20 dp; at a density of 2.0, 40 dp and 30 dp become 80 and 60 px after
                // truncation.
                if (lstBadges[0].badgeType == 5) {
                    imgViewBadgeIcon.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        30.0f,
                        context.resources.displayMetrics
                    ).toInt()
                    imgViewBadgeIcon.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        40.0f,
                        context.resources.displayMetrics
                    ).toInt()
                } else {
                    imgViewBadgeIcon.layoutParams.height = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20.0f,
                        context.resources.displayMetrics
                    ).toInt()
                    imgViewBadgeIcon.layoutParams.width = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20.0f,
                        context.resources.displayMetrics
                    ).toInt()
                }

                txtViewBadgeTitle.visibility = View.VISIBLE
                imgViewBadgeIcon.visibility = View.VISIBLE
                Glide.with(context).load(lstBadges[0].badgeIcon).into(imgViewBadgeIcon)
                txtViewBadgeTitle.text = lstBadges[0].badgeTitle
            }
            // Uses the truncated integer price from the start of bind, not the raw value.
            this.txtViewPrice.text = DateUtils.formatAmount(normalizedPrice) + " " + context.getString(R.string.kwd)
            txtViewYear.text = model.year.toString()
            // The 360 icon shows only when the ad has a spin link.
            if (model.spinCarLink.isNullOrEmpty()) {
                imgViewThreeSixty.visibility = View.GONE
            } else {
                imgViewThreeSixty.visibility = View.VISIBLE
            }
            txtViewKms.text = DateUtils.formatAmount(model.mileage) + " " + context.getString(R.string.km)
            txtViewTitle.text = model.titleWithoutYear
            // The monthly amount sits inside <b> and HtmlCompat parses it, so only the number is
            // bold; a monthPrice of 150 gives the from-string, a bold 150, then the currency and
            // month strings joined by "/".
            txtViewMonthPayment.text = HtmlCompat.fromHtml(
                context.getString(R.string.from) + " <b>" + model.monthPrice + "</b> " + context.getString(R.string.kwd) + "/" + context.getString(R.string.month), HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            // An ad without an image list gets an empty pager and a count of 0.
            val lstImg = model.lstImages ?: arrayListOf()
            // A new pager adapter is built on every bind, carrying the row position at bind time,
            // so image taps keep reporting that value even if the row moves later.
            val pagerAdapter = CarImagePagerAdapter(context, lstImg, itemCallBk, bindingAdapterPosition)
            vpImages.adapter = pagerAdapter
            // An ad that is both inspected and trusted gets the inspected badge; otherwise a
            // dealer classification of 2 selects the certified badge, and anything else, including
            // missing dealer details, gets the dealer badge.
            if (model.isInspected && model.isTrusted) {
                imgViewBadge.visibility = View.VISIBLE
                imgViewBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_inspected_badge_28))
            } else {
                val detailModel = model.adsDealerDetails
                if (detailModel != null && detailModel.dealerClassification == 2) {
                    imgViewBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_certified_badge_24))
                } else {
                    imgViewBadge.visibility = View.VISIBLE
                    imgViewBadge.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dealer_badge_28))
                }
            }
            if (model.isFavorite) {
                imgViewFav.setImageResource(R.drawable.ic_fav_active_small_alizarincrimson_28)
            } else {
                imgViewFav.setImageResource(R.drawable.ic_fav_black_28)
            }
            // Shows how many images are in the pager, 0 when the ad has none.
            txtViewImageCount.text = "" + lstImg.size
            // Listeners are replaced on each bind so that they capture this row's current model
            // and callback.
            imgViewFavContainer.setOnClickListener { onFavoriteClicked(model, itemCallBk, it) }
            rlContainer.setOnClickListener { onItemClicked(itemCallBk, it) }
        }
    }
}
