/*
 * Shows a swipeable set of zoomable PhotoView pages whose images Glide loads with a placeholder.
 * The media item list takes priority over the plain URL list, and getCount and instantiateItem
 * must pick the same list so that positions stay in range.
 */
package ui.zoom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.github.chrisbanes.photoview.PhotoView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstImageVideo

class ZoomImagePagerAdapter(private val context: Context) : PagerAdapter() {


    private val inflater: LayoutInflater

    private var items = ArrayList<LstImageVideo>()

    private var imageUrls = ArrayList<String>()

    init {
        this.inflater = LayoutInflater.from(context)


    }

    /**
     * The new URLs show only while items is empty.
     */
    fun setImageUrls(itemsString : ArrayList<String>) {

        this.imageUrls = itemsString
        notifyDataSetChanged()
    }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The object is the view returned by instantiateItem, so the cast requires
        // view_zoom_item's root to be a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    // Media items take precedence over the plain URL list
    override fun getCount(): Int {

        return if(items.size > 0)
            items.size
        else
            imageUrls.size
    }

    override fun getItemPosition(`object`: Any): Int {
        // The default returns POSITION_UNCHANGED, so pages already built keep their images after
        // setImageUrls.
        return super.getItemPosition(`object`)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        // Uses the same priority rule as getCount, so position is in range for the list chosen.
        val url = if(items.size > 0) items[position].fileName else imageUrls[position]

        val itemView = inflater.inflate(R.layout.view_zoom_item, container, false)

        val ivImgSingle = itemView.findViewById(R.id.im_vw_pager_imgs) as PhotoView


        if (url.startsWith("http")){
            Glide.with(context).load(url).placeholder(ContextCompat.getDrawable(context!!, R.drawable.bg_prirevel_place_holder_566_dp)).into(ivImgSingle)
        }else{
            Glide.with(context).load("" + url).placeholder(ContextCompat.getDrawable(context!!, R.drawable.bg_prirevel_place_holder_566_dp)).into(ivImgSingle)
        }

            container.addView(itemView)

            return itemView

    }

    override fun isViewFromObject(view: View, itemObject: Any): Boolean {
        // Each page is keyed by its own root view, because instantiateItem returns that view.
        return view == itemObject
    }


}
