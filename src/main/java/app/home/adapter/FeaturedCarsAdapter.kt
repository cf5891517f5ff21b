/*
 * Binds a list of LstAd listings to featured-car cards in a RecyclerView. onCreateViewHolder
 * inflates the card layout, stores the parent's context in mContext, and gives each holder the
 * same list the adapter binds from. onBindViewHolder fills every view from cars[position] and
 * writes the position into the container's tag. The holder's click listeners read that tag back: a
 * card tap opens the car-details screen for that entry, and a favourite tap passes the view and
 * position to the OnItemLongClickListener. Binding depends on creation having run first, because
 * mContext is only set in onCreateViewHolder.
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
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstAd
import app.common.DateUtils
import app.common.OnItemLongClickListener
import extensions.BidiTextJoiner
import extensions.NavigationHelper

class FeaturedCarsAdapter(private var cars: ArrayList<LstAd>,
    private val itemCallBack: OnItemLongClickListener) : RecyclerView.Adapter<FeaturedCarsAdapter.FeaturedCarViewHolder>() {


    /**
     * Late-initialised from the parent in onCreateViewHolder; reading it before any holder has
     * been created throws UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Context
    /**
     * Caches the card's child views so binding does not repeat findViewById; the listeners set in
     * init live as long as the holder and learn which item they belong to only through the
     * container's tag.
     */
    class FeaturedCarViewHolder(view: View, itemCallBack: OnItemLongClickListener,
                                mCars: ArrayList<LstAd>) :
        RecyclerView.ViewHolder(view) {
        private val carImage: ImageView = view.findViewById(R.id.img_car)
        private val title: TextView = view.findViewById(R.id.tv_title)
        private val year: TextView = view.findViewById(R.id.tv_year)
        private val kms: TextView = view.findViewById(R.id.tv_kms)
        private val price: TextView = view.findViewById(R.id.tv_price)
        private val monthPrice: TextView = view.findViewById(R.id.tv_mnth_price)
        private val container: RelativeLayout = view.findViewById(R.id.rl_container)
        private val strikedPrice: TextView = view.findViewById(R.id.tv_price_stroked)
        private val badge: ImageView = view.findViewById(R.id.iv_badge)
        private val featuredIcon: ImageView = view.findViewById(R.id.iv_featured)
        private val favContainer: CardView = view.findViewById(R.id.favImgContainer)
        private val favImage: ImageView = view.findViewById(R.id.favImg)

        private val badgeIcon: ImageView = view.findViewById(R.id.iv_badge_icon)
        private val badgeTitle: TextView = view.findViewById(R.id.tv_badge_title)
        private val sticker: ImageView = view.findViewById(R.id.iv_sticker)

        /**
         * Plain accessors that expose the private views to onBindViewHolder.
         */
        fun getCarImage(): ImageView {
            return carImage
        }

        fun getBadge(): ImageView {
            return badge
        }

        fun getBadgeIcon(): ImageView {
            return badgeIcon
        }
        fun getFeaturedIcon(): ImageView {
            return featuredIcon
        }

        fun getSticker(): ImageView {
            return sticker
        }

        fun getFavImage(): ImageView {
            return favImage
        }

        fun getContainer(): RelativeLayout {
            return container
        }

        fun getStrikedPrice(): TextView {
            return strikedPrice
        }

        fun getBadgeTitle(): TextView {
            return badgeTitle
        }

        fun getMonthPrice(): TextView {
            return monthPrice
        }

        fun getPrice(): TextView {
            return price
        }

        fun getTitle(): TextView {
            return title
        }

        fun getYear(): TextView {
            return year
        }

        fun getKms(): TextView {
            return kms
        }

        init {
            // The tag is cast back to Int, so onBindViewHolder must have set it before any click;
            // carImage is passed for the shared-element transition, using the transitionName given
            // to it during binding.
            container.setOnClickListener { view ->
                val position = view.tag as Int
                // The title passed on joins only brand and model, while the card title also adds
                // the trim name.
                NavigationHelper.navigateToCarDetails(
                    Navigation.findNavController(view),
                    carImage,
                    mCars[position].adID,
                    mCars[position].mainPicture,
                    BidiTextJoiner.join(mCars[position].sBrand,mCars[position].sModel)
                )
            }


            // Favourite taps reuse the container's tag as the position, so the callback receives
            // the same index that card navigation uses.
            favContainer.setOnClickListener { v ->
                itemCallBack.onItemLongClick(v, container.tag as Int)
            }


        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedCarViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.home_featured_car_list_item, parent, false)
        // Overwritten on each creation with the RecyclerView's context, which binding later uses
        // for strings, drawables, dimensions and Glide.
        mContext = parent.context
        return FeaturedCarViewHolder(view, itemCallBack, cars)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: FeaturedCarViewHolder, position: Int) {
        // Get the current item

        val currentItem = cars[position]
        // A recycled holder gets the new position here, replacing the index of the item it showed
        // before.
        holder.getContainer().tag = position
        // An old price of exactly 0.0 means there is no earlier price; any other value is shown
        // with the currency string and struck through.
        if (currentItem.oldPrice == 0.0) {
            holder.getStrikedPrice().visibility = View.GONE
        } else {
            holder.getStrikedPrice().visibility = View.VISIBLE
            holder.getStrikedPrice().text =
                DateUtils.formatAmount(currentItem.oldPrice) + " " + mContext.getString(R.string.kwd)
            // ORs in the strike-through flag so the view's other paint flags are kept.
            holder.getStrikedPrice().paintFlags =
                holder.getStrikedPrice().paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }


        if(currentItem.isFavorite){
            holder.getFavImage().setImageResource(R.drawable.ic_favorite_red_24)
        }else{
            holder.getFavImage().setImageResource(R.drawable.ic_fav_black_28)
        }
        // String concatenation gives a per-row name: an adID of 42 at position 3 yields "423".
        holder.getCarImage().transitionName = "" + currentItem.adID + position

        // The safe call plus isNullOrEmpty hides the sticker when there is no price badge, or when
        // its icon is null or empty.
        if (currentItem.priceBadge?.badgeIcon.isNullOrEmpty()) {
            holder.getSticker().visibility = View.GONE
        } else {
            holder.getSticker().visibility = View.VISIBLE
            Glide.with(mContext).load(currentItem.priceBadge?.badgeIcon).into(holder.getSticker())

        }

        if (currentItem.isPremium) {
            holder.getFeaturedIcon().visibility = View.VISIBLE
        } else {
            holder.getFeaturedIcon().visibility = View.GONE
        }


        // INVISIBLE rather than GONE keeps the badge's space, so cards with and without badges
        // keep the same layout.
        if (currentItem.lstBadges.isNullOrEmpty()) {
            holder.getBadgeTitle().visibility = View.INVISIBLE
            holder.getBadgeIcon().visibility = View.INVISIBLE

        } else {

            // Only the first badge is shown. Type 5 gets a 40 by 30 dp icon and any other type 20
            // by 20 dp. applyDimension converts dp to pixels, so 30 dp at density 2.0 gives 60 px,
            // and toInt truncates the result. Both variables refer to the same LayoutParams
            // object, which is changed in place.
            if (currentItem.lstBadges!![0].badgeType == 5) {
                val layoutParams = holder.getBadgeIcon().layoutParams
                layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    30f,
                    mContext.resources.displayMetrics
                ).toInt()
                val layoutParams2 =
                    holder.getBadgeIcon().layoutParams
                layoutParams2.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    40f,
                    mContext.resources.displayMetrics
                ).toInt()
            } else {
                val layoutParams = holder.getBadgeIcon().layoutParams
                layoutParams.height = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    mContext.resources.displayMetrics
                ).toInt()
                val layoutParams2 =
                    holder.getBadgeIcon().layoutParams
                layoutParams2.width = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f,
                    mContext.resources.displayMetrics
                ).toInt()
            }

            holder.getBadgeTitle().visibility = View.VISIBLE
            holder.getBadgeIcon().visibility = View.VISIBLE
            Glide.with(mContext).load(currentItem.lstBadges!![0].badgeIcon).into(holder.getBadgeIcon())
            holder.getBadgeTitle().text = currentItem.lstBadges!![0].badgeTitle
        }
        // Requires price to be non-null; the !! throws a NullPointerException for a listing
        // without one.
        holder.getPrice().text = "${DateUtils.formatAmount(currentItem.price!!)} ${mContext.getString(R.string.kwd)}"
        holder.getTitle().text = BidiTextJoiner.join(currentItem.sBrand, currentItem.sModel, currentItem.trimName)
        holder.getYear().text = currentItem.year.toString()
        holder.getKms().text = "${DateUtils.formatAmount(currentItem.mileage)} ${mContext.getString(R.string.km)}"
        // Built as HTML so that only the monthly amount is bold: the from string, the amount in b
        // tags, the currency string, a slash and the month string, parsed in compact mode.
        holder.getMonthPrice().text =
            HtmlCompat.fromHtml(
                mContext.getString(R.string.from) + " " + "<b>" + "${currentItem.monthPrice}" + "</b>" + " " + mContext.getString(
                    R.string.kwd
                ) + "/" + mContext.getString(R.string.month),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )

        // The empty-string prefix turns a null mainPicture into the text "null" rather than
        // passing null to Glide.
        Glide.with(mContext).load("" + currentItem.mainPicture).into(holder.getCarImage())
        val badge = holder.getBadge()

        // Inspected listings get the inspected badge. Otherwise, a dealer with classification 2
        // gets the certified badge, and every other listing gets the dealer badge.
        if(currentItem.isInspected){


            badge.visibility=View.VISIBLE
            badge.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_inspected_badge_28))
        }else{
            if(currentItem.adsDealerDetails != null && currentItem.adsDealerDetails?.dealerClassification==2){


                badge.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_certified_badge_24))

            }else{
                badge.visibility=View.VISIBLE
                badge.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.ic_dealer_badge_28))
            }

        }

    }

    override fun getItemCount(): Int {
        return cars.size
    }
}
