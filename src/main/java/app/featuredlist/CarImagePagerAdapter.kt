/*
 * Supplies the pages of a ViewPager that shows one car's pictures from a list of image URLs: each
 * page inflates a row layout, has Glide load its URL into the row's image view, and is added to
 * the container. Only the secondary constructor fills the lateinit URL list, so getCount and
 * instantiateItem depend on it. A tap on any page reports to the shared callback with the list row
 * position fixed at construction.
 */
package app.featuredlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import app.common.OnItemLongClickListener

class CarImagePagerAdapter() : PagerAdapter() {

    private lateinit var imageUrls: ArrayList<String>
    private lateinit var context: Context
    private var clickCallback: OnItemLongClickListener? = null
    /**
     * Row position of the owning list item, not a page index; it is separate from the position
     * parameter of instantiateItem.
     */
    private var position: Int = 0
    constructor(context: Context, lstImg: ArrayList<String>, itemCallBk: OnItemLongClickListener, position: Int) : this() {
        this.context = context
        this.imageUrls = lstImg
        this.clickCallback = itemCallBk
        this.position = position
    }

    override fun getCount(): Int {
        return imageUrls.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // instantiateItem returns the page view itself as its key, so the pager matches pages by
        // identity.
        return view == obj
    }

    private fun onImageClicked(adapter: CarImagePagerAdapter, view: View) {
        // Every page reports the same stored row position, e.g. with five images in row 3, tapping
        // any page reports 3.
        adapter.clickCallback?.onItemLongClick(view, adapter.position)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageUrl = imageUrls[position]
        // Inflated without a parent; the view is attached to the container by hand below.
        val itemView: View = LayoutInflater.from(container.context).inflate(R.layout.view_pager_load_imgs_row, null)
        val imageView = itemView.findViewById<ImageView>(R.id.im_vw_pager_imgs)
        itemView.setOnClickListener { onImageClicked(this, it) }
        Glide.with(itemView.context).load("" + imageUrl).into(imageView)
        // The page has to be in the container before it is returned, because the pager keys and
        // later removes it by this view.
        container.addView(itemView)
        return itemView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Removes the view added in instantiateItem; the cast relies on the row layout's root
        // being a LinearLayout.
        container.removeView(`object` as LinearLayout)
    }

    override fun getItemPosition(`object`: Any): Int {
        return super.getItemPosition(`object`)
    }
}
