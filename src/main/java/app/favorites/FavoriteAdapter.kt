/*
 * Binds a list of FavoriteAd entries into RecyclerView rows inflated from feature_car_row, with
 * one CarViewHolder per row. onBindViewHolder reads the ad at the row's position and fills in
 * prices, title, badges, images and the favorite icon, loading remote images through Glide. It
 * also stores the position as the tag of the row container and of the favorite card.
 * CarViewHolder's click listeners read that tag back and forward the view and index to the
 * OnItemLongClickListener passed to the adapter, so a row must be bound before a tap can be
 * handled. updateAds swaps the backing list and redraws every row.
 */
package app.favorites

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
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
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.FavoriteAd

import app.common.DateUtils
import app.common.OnItemLongClickListener
import extensions.BidiTextJoiner

import java.util.ArrayList

/**
 * The adapter keeps the passed list by reference as ads, hands the listener to every holder, and
 * uses the context for inflation, string lookups and Glide.
 */
class FavoriteAdapter(
    lstOfFeatures: ArrayList<FavoriteAd>,
    private val itemCallBk: OnItemLongClickListener,
    private val context: Context
) : RecyclerView.Adapter<FavoriteAdapter.CarViewHolder>() {

    /**
     * Only updateAds reassigns this list, and getItemCount and onBindViewHolder both read it, so
     * row positions index directly into it.
     */
    private var ads: ArrayList<FavoriteAd>
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val resContext = context

    init {
        ads = lstOfFeatures
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself. viewType is ignored,
        // so every row uses the same layout.
        val view = inflater.inflate(R.layout.feature_car_row, parent, false)
        return CarViewHolder(view, itemCallBk)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {
        val model = ads.get(position)
        // The transition name joins id and position with no separator; for example, adID 57 at
        // position 3 gives "573".
        holder.carImage.transitionName = "" + model.adID + position
        // container_ItemClick reads this tag back to learn which row was tapped. Rebinding a
        // recycled holder overwrites it with the new position.
        holder.container.tag = position
        // An oldPrice of exactly 0.0 is treated as having no earlier price, so the struck-through
        // text is hidden.
        if (model.oldPrice == 0.0) {
            holder.strokedPriceText.visibility = View.GONE
        } else {
            holder.strokedPriceText.visibility = View.VISIBLE
            holder.strokedPriceText.text =
                DateUtils.formatAmount(model.oldPrice) + " " + resContext.getString(
                    R.string.kwd
                )
            // OR-ing the flag keeps the text's other paint flags. The flag is not cleared here,
            // and the view is hidden in the other branch.
            holder.strokedPriceText.paintFlags = holder.strokedPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        // Converting through Double and then toInt truncates toward zero before formatting; for
        // example, 1234.9 becomes 1234.
        val currentPrice = model.price.toDouble().toInt()

        holder.priceText.text =
            DateUtils.formatAmount(currentPrice) + " " + context.getString(R.string.kwd)
        holder.yearText.text = model.year.toString()
        holder.mileageText.text =
            DateUtils.formatAmount(model.mileage) + " " + context.getString(R.string.km)
        holder.titleText.text = BidiTextJoiner.join(
            model.sBrand,
            model.sModel,
            model.sTrim
        )
        // The sticker is shown only when a price badge exists and its badgeIcon is non-null and
        // non-empty.
        if (model.priceBadge == null || model.priceBadge.badgeIcon.isNullOrEmpty()) {
            holder.stickerImage.visibility = View.GONE
        } else {
            holder.stickerImage.visibility = View.VISIBLE
            Glide.with(resContext)
                .load(model.priceBadge.badgeIcon)
                .into(holder.stickerImage)
        }
        if (model.isPremium) {
            holder.featuredImage.visibility = View.VISIBLE
        } else {
            holder.featuredImage.visibility = View.GONE
        }
        // Only the first entry of lstBadges is used. INVISIBLE rather than GONE keeps the badge's
        // space reserved in the layout when there are no badges.
        if ((model.lstBadges == null || model.lstBadges.size == 0)) {
            holder.badgeTitleText.visibility = View.INVISIBLE
            holder.badgeIconImage.visibility = View.INVISIBLE
        } else {
            // Badge type 5 gets a 40 dp wide by 30 dp high icon, and any other type gets 20 by 20
            // dp. applyDimension converts dp to pixels; for example, 30 dp at density 2.0 gives 60
            // px. The size is set on every bind so a recycled holder does not keep the previous
            // row's size.
            if (model.lstBadges.get(0).badgeType == 5) {
                holder.badgeIconImage.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    resContext.getResources().getDisplayMetrics()
                ).toInt()
                holder.badgeIconImage.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    resContext.getResources().getDisplayMetrics()
                ).toInt()
            } else {
                holder.badgeIconImage.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resContext.getResources().getDisplayMetrics()
                ).toInt()
                holder.badgeIconImage.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    resContext.getResources().getDisplayMetrics()
                ).toInt()
            }
            holder.badgeTitleText.visibility = View.VISIBLE
            holder.badgeIconImage.visibility = View.VISIBLE
            Glide.with(resContext)
                .load(model.lstBadges.get(0).badgeIcon)
                .into(holder.badgeIconImage)
            holder.badgeTitleText.text = model.lstBadges.get(0).badgeTitle
        }

        holder.favoriteContainer.tag = position

        // The text joins the "from" string, the monthly price wrapped in bold tags, and the kwd
        // and month strings, then parses it as HTML so that only the price renders bold.
        holder.monthPriceText.text =
            HtmlCompat.fromHtml(
                resContext.getString(R.string.from)
                        + " <b>" + model.monthPrice + "</b> "
                        + resContext.getString(R.string.kwd) + "/" + resContext.getString(R.string.month),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
        // The main picture is loaded only when the ad has no image list; a non-empty lstImages
        // hides this image view. Prefixing "" turns a null mainPicture into the text "null" rather
        // than passing null to Glide.
        if (model.lstImages == null || model.lstImages.count() == 0) {
            holder.carImage.visibility = View.VISIBLE
            Glide.with(resContext)
                .load("" + model.mainPicture)
                .placeholder(ContextCompat.getDrawable(resContext, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(holder.carImage)
        } else {
            holder.carImage.visibility = View.GONE
        }
        val imageBadge = holder.badgeImage
        // The checks run in priority order: inspected and trusted comes first, then dealer
        // classification 2, and otherwise the dealer badge is shown.
        if (model.isInspected && model.isTrusted) {
            imageBadge.visibility = View.VISIBLE
            imageBadge.setImageDrawable(
                ContextCompat.getDrawable(
                    resContext,
                    R.drawable.ic_inspected_badge_28
                )
            )
        } else if (model.adsDealerDetails != null && model.adsDealerDetails.dealerClassification == 2) {
            imageBadge.setImageDrawable(
                ContextCompat.getDrawable(
                    resContext,
                    R.drawable.ic_certified_badge_24
                )
            )
        } else {
            imageBadge.visibility = View.VISIBLE
            imageBadge.setImageDrawable(
                ContextCompat.getDrawable(
                    resContext,
                    R.drawable.ic_dealer_badge_28
                )
            )
        }

        // The icon is set on every bind so a recycled row never shows the previous ad's favorite
        // state.
        if (model.isFavorite) {
            holder.favoriteImage.setImageResource(R.drawable.ic_favorite_red_24);
        } else {
            holder.favoriteImage.setImageResource(R.drawable.ic_fav_black_28);
        }


    }

    /**
     * The holder looks up the row's views once at creation so that binding does not search the
     * view hierarchy again. Both click areas route to the same listener.
     */
    class CarViewHolder(
        view: View,
        private val itemCallBk: OnItemLongClickListener
    ) : RecyclerView.ViewHolder(view) {
        val carImage: ImageView
        val titleText: TextView
        val yearText: TextView
        val mileageText: TextView
        val priceText: TextView
        val monthPriceText: TextView
        val container: RelativeLayout
        val badgeImage: ImageView
        val favoriteContainer: CardView
        val favoriteImage: ImageView
        val stickerImage: ImageView
        val badgeIconImage: ImageView
        val badgeTitleText: TextView
        val featuredImage: ImageView
        val strokedPriceText: TextView

        init {
            carImage = view.findViewById(R.id.img_car)
            titleText = view.findViewById(R.id.tv_title)
            yearText = view.findViewById(R.id.tv_year)
            mileageText = view.findViewById(R.id.tv_kms)
            priceText = view.findViewById(R.id.tv_price)
            monthPriceText = view.findViewById(R.id.tv_mnth_price)
            container = view.findViewById(R.id.rl_container)
            badgeImage = view.findViewById(R.id.iv_badge)
            favoriteContainer = view.findViewById(R.id.favImgContainer)
            favoriteImage = view.findViewById(R.id.favImg)
            stickerImage = view.findViewById(R.id.iv_sticker)
            badgeIconImage = view.findViewById(R.id.iv_badge_icon)
            badgeTitleText = view.findViewById(R.id.tv_badge_title)
            featuredImage = view.findViewById(R.id.iv_featured)
            strokedPriceText = view.findViewById(R.id.tv_price_stroked)
            // Both listeners are set once per holder. The index they report comes from the tag set
            // during binding, not from the holder's adapter position.
            container.setOnClickListener {
                container_ItemClick(it)
            }
            favoriteContainer.setOnClickListener {
                favoriteContainer_ItemClick(it)
            }
        }

        private fun container_ItemClick(view: View) {
            // The cast assumes onBindViewHolder has already set the tag. A tap in either area is
            // reported through onItemLongClick with that index.
            val index = view.tag as Int
            itemCallBk.onItemLongClick(view, index)
        }

        private fun favoriteContainer_ItemClick(view: View) {
            val index = view.tag as Int
            itemCallBk.onItemLongClick(view, index)
        }
    }

    // Every row gets its own view type
    override fun getItemViewType(position: Int): Int {
        // The position therefore arrives as viewType in onCreateViewHolder, which does not use it.
        return position
    }

    /**
     * The new list replaces the old reference without being copied, and notifyDataSetChanged
     * rebinds all visible rows.
     */
    fun updateAds(lstOfFeatures: ArrayList<FavoriteAd>) {
        ads = lstOfFeatures
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return ads.size
    }
}
