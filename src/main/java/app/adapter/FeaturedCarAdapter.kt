/*
 * Binds a list of LstSimilarAd into car cards in a RecyclerView, showing prices, badges, a
 * favorite icon and Glide-loaded images. The context used for resources and Glide is captured in
 * onCreateViewHolder, and onBindViewHolder reads it. Binding stores the row position in the card
 * container's tag. The click listeners, set once per holder, read that tag back to find their car.
 * A card tap navigates to the ad details with the car image as a shared element. A favorite tap
 * forwards the view and position to the OnItemLongClickListener. Holders share the adapter's own
 * list.
 */
package app.adapter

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
import com.prirevel.consumerapp.domain.model.LstSimilarAd
import extensions.BidiTextJoiner
import extensions.navigateToAdDetails

class FeaturedCarAdapter(private val cars: ArrayList<LstSimilarAd>, private val itemCallBk: OnItemLongClickListener) :
        RecyclerView.Adapter<FeaturedCarAdapter.FeaturedCarViewHolder>() {

    /**
     * RecyclerView creates a holder before it binds one, so this is always set before
     * onBindViewHolder reads it.
     */
    private lateinit var mContext: Context

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FeaturedCarViewHolder, position: Int) {

        val car: LstSimilarAd = this.cars.get(position)
        // Holders are recycled, so the tag is rewritten on every bind; otherwise the listeners
        // would act on the car that was bound earlier.
        holder.container.tag = position

        // An old price of exactly 0.0 means no previous price. Any other value is shown struck
        // through, as the formatted amount, a space and the currency string.
        if (car.oldPrice.equals(0.0)) {
            holder.strokedPriceText.visibility = View.GONE
        } else {
            holder.strokedPriceText.visibility = View.VISIBLE
            holder.strokedPriceText.text = DateUtils.instance.formatAmount(car.oldPrice) + " " + mContext.resources.getString(R.string.kwd)
            holder.strokedPriceText.paintFlags = holder.strokedPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        if (car.isFavorite) {
            holder.favImage.setImageResource(R.drawable.ic_favorite_red_24)
        } else {
            holder.favImage.setImageResource(R.drawable.ic_fav_black_28)
        }

        // A null priceBadge or an empty icon URL both hide the sticker.
        if (car.priceBadge?.badgeIcon.isNullOrEmpty()) {
            holder.stickerImage.visibility = View.GONE
        } else {
            holder.stickerImage.visibility = View.VISIBLE
            Glide.with(mContext).load(car.priceBadge?.badgeIcon).into(holder.stickerImage)
        }

        if (car.isPremium) {
            holder.featuredImage.visibility = View.VISIBLE
        } else {
            holder.featuredImage.visibility = View.GONE
        }

        // INVISIBLE, not GONE, keeps the badge's space so the card keeps the same layout. Only the
        // first badge is shown. Type 5 is sized 40 by 30 dp and others 20 by 20 dp. applyDimension
        // turns dp into pixels, e.g. 20 dp at density 2.0 gives 40 px. Both branches set both
        // sizes, so a recycled view never keeps the previous badge's size.
        if (car.lstBadges.isNullOrEmpty()) {
            holder.badgeTitle.visibility = View.INVISIBLE
            holder.badgeIcon.visibility = View.INVISIBLE

        } else {
            holder.badgeTitle.visibility = View.VISIBLE
            holder.badgeIcon.visibility = View.VISIBLE
            if (car.lstBadges[0].badgeType == 5) {
                holder.badgeIcon.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, mContext.resources.displayMetrics).toInt()
                holder.badgeIcon.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, mContext.resources.displayMetrics).toInt()
            } else {
                holder.badgeIcon.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, mContext.resources.displayMetrics).toInt()
                holder.badgeIcon.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, mContext.resources.displayMetrics).toInt()
            }
            Glide.with(mContext).load(car.lstBadges[0].badgeIcon).into(holder.badgeIcon)
            holder.badgeTitle.text = car.lstBadges[0].badgeTitle
        }

        // The ad ID gives each card image its own transition name for the shared-element
        // navigation that onCarClick starts with this image view.
        holder.carImage.transitionName = car.adID.toString()
        // A null price leaves the price text empty instead of showing a formatted value.
        holder.priceText.text = car.price?.let { DateUtils.instance.formatAmount(it) +
                " " + mContext.resources.getString(R.string.kwd) } ?: ""
        holder.titleText.text = BidiTextJoiner.join(car.sBrand, car.sModel, car.sTrim)
        holder.yearText.text = car.year.toString()
        holder.kmsText.text = DateUtils.instance.formatAmount(car.mileage) + " " + mContext.resources.getString(R.string.km)
        // Builds "from <b>price</b> currency/month" as HTML, so only the monthly amount is bold.
        holder.monthPriceText.text = HtmlCompat.fromHtml(mContext.resources.getString(R.string.from)
                + " <b>" + car.monthPrice.toString() + "</b> "
                + mContext.resources.getString(R.string.kwd)
                + "/" + mContext.resources.getString(R.string.month), HtmlCompat.FROM_HTML_MODE_COMPACT)

        Glide.with(mContext).load("" + car.mainPicture).placeholder(ContextCompat.getDrawable(mContext, R.drawable.bg_prirevel_place_holder_566_dp)).into(holder.carImage)

        // Inspection takes precedence over the dealer badge. Classification 2 gets the certified
        // icon, and any other classification gets the plain dealer icon.
        if (car.isInspected) {
            holder.badgeImage.visibility = View.VISIBLE
            holder.badgeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_inspected_badge_28))
        } else {
            if (car.dealerClassification == 2) { //certified dealer
                holder.badgeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_certified_badge_24))
            } else {
                holder.badgeImage.visibility = View.VISIBLE
                holder.badgeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_dealer_badge_28))
            }
        }
    }

    /**
     * Inflation without attaching to the parent leaves RecyclerView to add the view. The also
     * block captures the parent's context as a side effect of creating the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCarViewHolder =
            FeaturedCarViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.home_featured_car_list_item, parent, false)
                    .also {
                        mContext = parent.context
                    }, itemCallBk, cars)

    override fun getItemCount(): Int = cars.size

    /**
     * Listeners are wired once here, not on each bind, and find their row through the container's
     * tag.
     */
    class FeaturedCarViewHolder(view: View, itemCallBk: OnItemLongClickListener, mCars : ArrayList<LstSimilarAd>) : RecyclerView.ViewHolder(view) {

        val carImage: ImageView = view.findViewById(R.id.img_car)
        val titleText: TextView = view.findViewById(R.id.tv_title)
        val yearText: TextView = view.findViewById(R.id.tv_year)
        val kmsText: TextView = view.findViewById(R.id.tv_kms)
        val priceText: TextView = view.findViewById(R.id.tv_price)
        val monthPriceText: TextView = view.findViewById(R.id.tv_mnth_price)
        val container: RelativeLayout = view.findViewById(R.id.rl_container)
        val badgeImage: ImageView = view.findViewById(R.id.iv_badge)
        val favContainer: CardView = view.findViewById(R.id.favImgContainer)
        val favImage: ImageView = view.findViewById(R.id.favImg)
        val stickerImage: ImageView = view.findViewById(R.id.iv_sticker)
        val badgeIcon: ImageView = view.findViewById(R.id.iv_badge_icon)
        val badgeTitle: TextView = view.findViewById(R.id.tv_badge_title)
        val featuredImage: ImageView = view.findViewById(R.id.iv_featured)
        val strokedPriceText: TextView = view.findViewById(R.id.tv_price_stroked)

        init {
            this.container.setOnClickListener { onCarClick(mCars, this, it) }
            this.favContainer.setOnClickListener { onFavClick(itemCallBk, this, it) }
        }

        /**
         * The clicked view is the container, so its tag is the bound position. That position picks
         * the car whose ID, main picture and brand-and-model title go to the details screen,
         * together with the card image for the transition.
         */
        private fun onCarClick(mCars : ArrayList<LstSimilarAd>, holder : FeaturedCarViewHolder, view: View) {
            val adId: Int = mCars.get(view.tag as Int).adID
            navigateToAdDetails(Navigation.findNavController(view),
                    holder.carImage,
                    adId,
                    mCars.get(view.tag as Int).mainPicture,
                    BidiTextJoiner.join(mCars.get(view.tag as Int).sBrand, mCars.get(view.tag as Int).sModel)
            )
        }

        /**
         * A tap on the favorite container is reported through onItemLongClick with the row
         * position, so the callback decides how to toggle the favorite.
         */
        private fun onFavClick(itemCallBk: OnItemLongClickListener, holder: FeaturedCarViewHolder, view: View) {
            itemCallBk.onItemLongClick(view, holder.container.tag as Int)
        }
    }
}
