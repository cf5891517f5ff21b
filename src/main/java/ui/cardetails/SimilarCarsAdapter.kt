/*
 * Binds a list of similar-car ads into feature_car_row cards and turns taps into navigation or a
 * favourite callback. onCreateViewHolder inflates the row and keeps the parent context in
 * mContext. onBindViewHolder uses that context for strings, drawables, Glide loads and dp
 * conversions, so binding depends on a holder having been created first. Each bind stores the
 * adapter position in the container's tag, and the holder's click listeners read it back to pick
 * the ad from the same list. Card taps open car details with a shared-element image; favourite
 * taps go to the supplied OnItemLongClickListener.
 */
package ui.cardetails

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
import extensions.NavigationHelper

class SimilarCarsAdapter(private var cars: ArrayList<LstSimilarAd>,
                        private val itemCallBk: OnItemLongClickListener
):RecyclerView.Adapter<SimilarCarsAdapter.CarViewHolder>() {

    /**
     * Set in onCreateViewHolder; because it is lateinit, reading it in onBindViewHolder before any
     * holder was created would throw.
     */
    private lateinit var mContext: Context

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CarViewHolder, position: Int) {

        val car = cars[position]

        // Both click handlers recover the ad's index from this tag, so it is rewritten on every
        // bind as recycled holders move to new positions.
        holder.containerLayout.tag = position

        // An old price of 0.0 hides the struck-through label; any other value shows the formatted
        // amount with the currency string and adds the strike-through paint flag.
        if(car.oldPrice.equals(0.0)){
            holder.strokedPriceText.visibility = View.GONE
        }else{
            holder.strokedPriceText.visibility = View.VISIBLE
            holder.strokedPriceText.text = "${DateUtils.formatAmount(car.oldPrice)} ${mContext.getString(R.string.kwd)}"
            holder.strokedPriceText.paintFlags = holder.strokedPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        if(car.isFavorite){
            holder.favImage.setImageResource(R.drawable.ic_favorite_red_24)
        }else{
            holder.favImage.setImageResource(R.drawable.ic_fav_black_28)
        }

        // The sticker shows only when the price badge exists and its icon URL is non-empty; a null
        // priceBadge hides it too.
        if(car.priceBadge?.badgeIcon.isNullOrEmpty()){
            holder.stickerImage.visibility = View.GONE
        }else{
            holder.stickerImage.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(car.priceBadge?.badgeIcon)
                .into(holder.stickerImage)
        }
        if(car.isPremium){
            holder.featuredImage.visibility = View.VISIBLE
        }else{
            holder.featuredImage.visibility = View.GONE
        }

        // A null or empty badge list uses INVISIBLE rather than GONE, so the badge area keeps its
        // space in the row layout.
        if(car.lstBadges.isNullOrEmpty()){
            holder.badgeTitleText.visibility = View.INVISIBLE
            holder.badgeIconImage.visibility = View.INVISIBLE
        }else{

            // Only the first badge is shown: type 5 gets a 40 by 30 dp icon and every other type
            // gets 20 by 20 dp. Both branches set the size because holders are reused.
            // applyDimension multiplies dp by the display density, so at density 2.0 a type 5 icon
            // becomes 80 by 60 pixels.
            if(car.lstBadges?.get(0)?.badgeType == 5){
                // resize
                holder.badgeIconImage.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30f, mContext.resources.displayMetrics).toInt()
                holder.badgeIconImage.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40f, mContext.resources.displayMetrics).toInt()
            }else{
                holder.badgeIconImage.layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, mContext.resources.displayMetrics).toInt()
                holder.badgeIconImage.layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, mContext.resources.displayMetrics).toInt()
            }

            holder.badgeTitleText.visibility = View.VISIBLE
            holder.badgeIconImage.visibility = View.VISIBLE
            Glide.with(mContext)
                .load(car.lstBadges?.get(0)?.badgeIcon)
                .into(holder.badgeIconImage)
            holder.badgeTitleText.text = car.lstBadges?.get(0)?.badgeTitle
        }

        // Using the ad ID gives each card's image its own transition name for the shared-element
        // navigation started in onCarClicked.
        holder.carImage.transitionName = car.adID.toString()
        // A null price leaves the label empty instead of showing the currency alone.
        holder.priceText.text = car.price?.let { "${DateUtils.formatAmount(it)} ${mContext.getString(R.string.kwd)}" } ?: ""
        holder.titleText.text = BidiTextJoiner.join(car.sBrand, car.sModel, car.sTrim)
        holder.yearText.text = car.year.toString()
        holder.kmsText.text = "${DateUtils.formatAmount(car.mileage)} ${mContext.getString(R.string.km)}"
        // The monthly amount is wrapped in bold tags and parsed as HTML, so only the number
        // appears bold between the surrounding strings.
        holder.monthPriceText.text = HtmlCompat.fromHtml("${mContext.getString(R.string.from)} <b>${car.monthPrice}</b> ${mContext.getString(R.string.kwd)}/${mContext.getString(R.string.month)}", HtmlCompat.FROM_HTML_MODE_COMPACT)
        Glide.with(mContext)
                .load("${car.mainPicture}")
                .placeholder(ContextCompat.getDrawable(mContext,R.drawable.bg_prirevel_place_holder_566_dp))
                .into(holder.carImage)

        // Inspected ads take precedence with the inspected badge; otherwise dealerClassification 2
        // selects the certified badge and any other value the dealer badge.
        if(car.isInspected) {
            holder.badgeImage.visibility = View.VISIBLE
            holder.badgeImage.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_inspected_badge_28))
        }
        else if(car.dealerClassification == 2) {
            holder.badgeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_certified_badge_24))
        }
        else{
            holder.badgeImage.visibility = View.VISIBLE
            holder.badgeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_dealer_badge_28))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.feature_car_row, parent, false)
        mContext = parent.context
        return CarViewHolder(view,itemCallBk, cars)
    }

    override fun getItemCount() = cars.size


    class CarViewHolder(view: View, itemCallBk: OnItemLongClickListener, mCars: ArrayList<LstSimilarAd>) : RecyclerView.ViewHolder(view) {
        val carImage: ImageView = itemView.findViewById(R.id.img_car)
        val titleText: TextView = itemView.findViewById(R.id.tv_title)
        val yearText: TextView = itemView.findViewById(R.id.tv_year)
        val kmsText: TextView = itemView.findViewById(R.id.tv_kms)
        val priceText: TextView = itemView.findViewById(R.id.tv_price)
        val monthPriceText: TextView = itemView.findViewById(R.id.tv_mnth_price)
        val containerLayout = itemView.findViewById<RelativeLayout>(R.id.rl_container)
        val badgeImage: ImageView = itemView.findViewById(R.id.iv_badge)
        private val favContainer: CardView = itemView.findViewById(R.id.favImgContainer)
        val favImage: ImageView = itemView.findViewById(R.id.favImg)
        val stickerImage: ImageView = itemView.findViewById(R.id.iv_sticker)
        val badgeIconImage: ImageView = itemView.findViewById(R.id.iv_badge_icon)
        val badgeTitleText: TextView = itemView.findViewById(R.id.tv_badge_title)
        val featuredImage: ImageView = itemView.findViewById(R.id.iv_featured)
        val strokedPriceText: TextView = itemView.findViewById(R.id.tv_price_stroked)

        init {
            containerLayout.setOnClickListener {
                onCarClicked(mCars,this,it)
            }
            favContainer.setOnClickListener {
                onFavouriteClicked(itemCallBk,this,it)
            }
        }


        private fun onCarClicked(mCars: ArrayList<LstSimilarAd>, holder:CarViewHolder, view: View) {
            // The tag holds the position from the last bind, so the ad ID, main picture and brand
            // and model are all read from the shared list at that index.
            val pos = view.tag as Int
            val adId = mCars[pos].adID
            val carImage = holder.carImage
            NavigationHelper.navigateToCarDetails(Navigation.findNavController(view), carImage, adId, mCars[pos].mainPicture, BidiTextJoiner.join(mCars[pos].sBrand, mCars[pos].sModel))
        }

        private fun onFavouriteClicked(itemCallBk: OnItemLongClickListener, holder: CarViewHolder, view: View) {
            val pos = holder.containerLayout.tag
            // The favourite tap is reported through onItemLongClick with the clicked container and
            // the bound position, leaving the toggle itself to the listener.
            itemCallBk.onItemLongClick(view,pos as Int)
        }

    }
}
