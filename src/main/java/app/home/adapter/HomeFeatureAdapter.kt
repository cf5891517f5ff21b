/*
 * Binds featured used-car ads to RecyclerView cards showing image, title, year, mileage, prices,
 * badges and a favourite button. Each bind stores the row position in the container's tag, and
 * both click handlers read it back. A tap on the card looks up the ad in the list the adapter
 * holds and navigates to the car detail, passing the image view for a shared-element transition. A
 * tap on the favourite card passes the position to the callback's onItemLongClick. The adapter and
 * its holders share one list reference, so a change to that list is seen by both.
 */
package app.home.adapter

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
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstFeaturedUsedAd
import extensions.BidiTextJoiner
import extensions.NavigationHelper

class HomeFeatureAdapter(
    cars: ArrayList<LstFeaturedUsedAd>,
    private val itemCallBk: OnItemLongClickListener
) :
    RecyclerView.Adapter<HomeFeatureAdapter.FeaturedCarViewHolder>() {
    /**
     * Captured in onCreateViewHolder, which runs before any bind. It is used for strings,
     * dimensions, drawables and Glide.
     */
    private lateinit var mContext: Context
    private var mCars: ArrayList<LstFeaturedUsedAd> = cars

    /**
     * Receives the adapter's own list, so its click handler can resolve an ad from a position
     * without calling back into the adapter.
     */
    class FeaturedCarViewHolder(
        view: View,
        itemCallBk: OnItemLongClickListener,
        mCars: ArrayList<LstFeaturedUsedAd>
    ) : RecyclerView.ViewHolder(view) {
        val carImage: ImageView = view.findViewById(R.id.img_car)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val yearView: TextView = view.findViewById(R.id.tv_year)
        val kmsView: TextView = view.findViewById(R.id.tv_kms)
        val priceView: TextView = view.findViewById(R.id.tv_price)
        val monthPriceView: TextView = view.findViewById(R.id.tv_mnth_price)
        val containerLayout: RelativeLayout = view.findViewById(R.id.rl_container)
        val badgeImage: ImageView = view.findViewById(R.id.iv_badge)
        val favContainer: CardView = view.findViewById(R.id.favImgContainer)
        val favImage: ImageView = view.findViewById(R.id.favImg)
        val stickerImage: ImageView = view.findViewById(R.id.iv_sticker)
        val badgeIconImage: ImageView = view.findViewById(R.id.iv_badge_icon)
        val badgeTitleView: TextView = view.findViewById(R.id.tv_badge_title)
        val featuredImage: ImageView = view.findViewById(R.id.iv_featured)
        val strikedPriceView: TextView = view.findViewById(R.id.tv_price_stroked)

        init {
            // Both listeners are attached once per holder. The item is resolved at tap time from
            // the tag, so recycled holders stay correct.
            containerLayout.setOnClickListener { v ->
                onCarClick(
                    mCars,
                    this,
                    v
                )
            }
            favContainer.setOnClickListener {
                onFavClick(
                    itemCallBk,
                    this,
                    it
                )
            }
        }

        private fun onCarClick(
            mCars: ArrayList<LstFeaturedUsedAd>,
            holder: FeaturedCarViewHolder,
            v: View
        ) {
            // The tag holds the position set in onBindViewHolder; a view that was never bound
            // would fail this Int cast.
            val position: Int = v.tag as Int
            val adId = mCars[position].adID
            val imgView = holder.carImage
            // Passes the ad ID, main picture and brand/model text to the detail screen, together
            // with carImage, whose transitionName was set to the ad ID during binding.
            NavigationHelper.navigateToCarDetail(
                navController = Navigation.findNavController(v),
                imgView,
                adId,
                mCars[position].mainPicture,
                BidiTextJoiner.join(mCars[position].sBrand, mCars[position].sModel)
            )
        }

        private fun onFavClick(
            itemCallBk: OnItemLongClickListener,
            holder: FeaturedCarViewHolder,
            it: View
        ) {
            // Reads the position from the container rather than the tapped card, because only the
            // container's tag is set when binding.
            val position = holder.containerLayout.tag as Int
            itemCallBk.onItemLongClick(it, position)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FeaturedCarViewHolder, i: Int) {
        val item = mCars[i]
        // The adapter position is kept in the container's tag for the click handlers
        holder.containerLayout.tag = i

        // An oldPrice of exactly zero is treated as having no earlier price, so the struck-through
        // label is hidden. For example, 0.0 hides it, while 250.0 shows the formatted 250 followed
        // by the kwd string.
        if (item.oldPrice == 0.toDouble()) {
            holder.strikedPriceView.visibility = View.GONE
        } else {
            holder.strikedPriceView.visibility = View.VISIBLE
            holder.strikedPriceView.text =
                "${DateUtils.formatAmount(item.oldPrice)} ${mContext.getString(R.string.kwd)}"
            // The strike flag is OR-ed into the existing paint flags, so any flags already on the
            // view are kept.
            holder.strikedPriceView.paintFlags =
                holder.strikedPriceView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }

        if (item.isFavorite) {
            holder.favImage.setImageResource(R.drawable.ic_favorite_red_24)
        } else {
            holder.favImage.setImageResource(R.drawable.ic_fav_black_28)
        }
        // isNullOrEmpty covers both cases: a null priceBadge, where the ?. call yields null, and
        // an empty icon string.
        if (item.priceBadge?.badgeIcon.isNullOrEmpty()) {
            holder.stickerImage.visibility = View.GONE
        } else {
            holder.stickerImage.visibility = View.VISIBLE
            Glide.with(mContext).load(item.priceBadge?.badgeIcon).into(holder.stickerImage)
        }
        if (item.isPremium) {
            holder.featuredImage.visibility = View.VISIBLE
        } else {
            holder.featuredImage.visibility = View.GONE
        }
        // INVISIBLE rather than GONE keeps the badge views' space, so cards with and without
        // badges keep the same layout.
        if (item.lstBadges == null || item.lstBadges.isEmpty()) {
            holder.badgeTitleView.visibility = View.INVISIBLE
            holder.badgeIconImage.visibility = View.INVISIBLE
        } else {
            // Only the first badge is shown. Type 5 gets a 40×30 dp icon and any other type 20×20
            // dp. applyDimension converts dp to pixels; for example, 30 dp at density 2.0 gives 60
            // px.
            if (item.lstBadges[0].badgeType == 5) {
                holder.badgeIconImage.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    mContext.resources.displayMetrics
                ).toInt()
                holder.badgeIconImage.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    mContext.resources.displayMetrics
                ).toInt()
            } else {
                holder.badgeIconImage.layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    mContext.resources.displayMetrics
                ).toInt()
                holder.badgeIconImage.layoutParams.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    mContext.resources.displayMetrics
                ).toInt()
            }
            holder.badgeTitleView.visibility = View.VISIBLE
            holder.badgeIconImage.visibility = View.VISIBLE
            Glide.with(mContext).load(item.lstBadges[0].badgeIcon).into(holder.badgeIconImage)
            holder.badgeTitleView.text = item.lstBadges[0].badgeTitle
        }
        // Using the ad ID as the transitionName gives each card's image a distinct shared-element
        // name for the navigation in onCarClick.
        holder.carImage.transitionName = item.adID.toString()
        holder.priceView.text = "${DateUtils.formatAmount(item.price)} ${mContext.getString(R.string.kwd)}"
        holder.titleView.text = BidiTextJoiner.join(item.sBrand, item.sModel,item.trimName)
        holder.yearView.text = item.year.toString()
        holder.kmsView.text = "${DateUtils.formatAmount(item.mileage)} ${mContext.getString(R.string.km)}"
        // Only the month price is wrapped in <b>, and HtmlCompat turns it into a bold span between
        // the surrounding "from", currency and month strings.
        holder.monthPriceView.text = HtmlCompat.fromHtml(
            "${mContext.getString(R.string.from)} <b>${item.monthPrice}</b> ${mContext.getString(R.string.kwd)}/${
                mContext.getString(
                    R.string.month
                )
            }",
            HtmlCompat.FROM_HTML_MODE_COMPACT)
        Glide.with(mContext).load("${item.mainPicture}").into(holder.carImage)
        // Inside these apply blocks, isInspected and adsDealerDetails resolve to the item, while
        // visibility and setImageDrawable resolve to badgeImage.
        item.apply {
            holder.badgeImage.apply {
                // Inspection takes priority over dealer classification. A classification of 2
                // selects the certified badge, and any other value selects the dealer badge.
                if (isInspected) {
                    visibility = View.VISIBLE
                    setImageDrawable(
                        ContextCompat.getDrawable(
                            mContext,
                            R.drawable.ic_inspected_badge_28
                        )
                    )
                } else {
                    if (adsDealerDetails.dealerClassification == 2)
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_certified_badge_24
                            )
                        )
                    else{
                        visibility = View.VISIBLE
                        setImageDrawable(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_dealer_badge_28
                            )
                        )
                    }

                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCarViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_featured_car_list_item, parent, false)
        mContext = parent.context
        return FeaturedCarViewHolder(v, itemCallBk, mCars)
    }

    override fun getItemCount(): Int {
        return mCars.size
    }
}
