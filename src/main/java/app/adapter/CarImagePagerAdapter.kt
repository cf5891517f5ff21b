/*
 * Shows car photos as ViewPager pages, one photo per page, each loaded with Glide from the URL at
 * that position. setImages replaces the URL list and optional panorama URL and asks the pager to
 * rebuild its pages. Each page's root view is also its key object, so instantiateItem,
 * isViewFromObject and destroyItem pass the same view between them. Tapping the first photo opens
 * the panorama in WebPageActivity when a panorama URL is set. Any other tap opens the gallery
 * screen with the whole list and the tapped index.
 */
package app.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.WebPageActivity
import extensions.logAnalyticsEvent
import extensions.safeNavigate

class CarImagePagerAdapter(context: Context) : PagerAdapter() {

    private var mContext: Context
    private var inflater: LayoutInflater
    private var imageUrls: ArrayList<String>
    private var panoramaUrl: String? = null

    init {
        this.mContext = context
        this.imageUrls = ArrayList()
        this.inflater = LayoutInflater.from(this.mContext)
    }

    /**
     * The panorama branch returns early, so it never also navigates; without a panorama, position
     * 0 falls through to the gallery like any other page. An IllegalArgumentException from
     * navigation is caught and only logged.
     */
    private fun onImageClick(position: Int, adapter: CarImagePagerAdapter, view: View) {
        try {

            if (position == 0) {
                if (!adapter.panoramaUrl.isNullOrEmpty()) {
                    adapter.mContext.logAnalyticsEvent("panorama_images")
                    val options = Bundle()
                    val intent = Intent(adapter.mContext, WebPageActivity::class.java)
                    intent.putExtra("weburl", adapter.panoramaUrl)
                    adapter.mContext.startActivity(intent, options)
                    return
                }
            }

            Navigation.findNavController(view).safeNavigate(
                    R.id.action_adDetailsFragment_to_adDetailsGalleryList,
                    Bundle().also { arg ->
                        arg.putStringArrayList("urls", adapter.imageUrls)
                        // Passing the index lets the gallery open at the photo that was tapped,
                        // e.g. index 2 of a five-URL list.
                        arg.putInt("index", position)
                    })
        } catch (e: IllegalArgumentException) {
            Log.e("", "Multiple navigation attempts handled.")
        }
    }

    /**
     * The cast keeps the caller's list object itself, so items must be an ArrayList at runtime.
     */
    fun setImages(items: List<String>, panorama: String?) {
        this.panoramaUrl = panorama
        this.imageUrls = items as ArrayList<String>
        notifyDataSetChanged()
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The key is the root view that instantiateItem inflated, so this cast needs that layout's
        // root to be a ConstraintLayout.
        container.removeView(item as ConstraintLayout)
    }

    override fun getCount(): Int = this.imageUrls.size

    override fun getItemPosition(item: Any): Int {
        return super.getItemPosition(item)
    }

    /**
     * The click listener captures this page's position. The 360 icon is shown only on page 0 with
     * a non-empty panorama URL, the same condition that onImageClick uses to open the panorama.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        val awsS3ImageUrl: String = imageUrls.get(position) ?: ""
        val itemView = inflater.inflate(R.layout.view_pager_car_details_img_item, container, false)
        val imv1 = itemView.findViewById<View>(R.id.im_vw_pager_imgs_vwpager) as ImageView
        val imv2 = itemView.findViewById<View>(R.id.iv_three_sixty) as ImageView


        Glide.with(mContext).load("" + awsS3ImageUrl).into(imv1)
        container.addView(itemView)

        imv1.setOnClickListener {
            onImageClick(position, this, it)
        }

        if (position == 0) {
            if (!panoramaUrl.isNullOrEmpty()) {
                imv2.visibility = View.VISIBLE
            } else {
                imv2.visibility = View.GONE
            }
        } else {
            imv2.visibility = View.GONE
        }

        return itemView
    }

    override fun isViewFromObject(view: View, itemObject: Any): Boolean {
        return view == itemObject
    }
}
