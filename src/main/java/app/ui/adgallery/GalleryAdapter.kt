/*
 * Shows a list of image URLs as gallery rows and passes a tapped row's position to the fragment
 * for fullscreen zoom. onBindViewHolder loads each URL through Glide with a placeholder and writes
 * the row position into the tag of both image views. The holder's click listener reads that tag
 * back and passes it, with the whole URL list, to GalleryListFragment.openFullscreenZoom. Adapter
 * and holders hold the same list reference, so the row index and the fullscreen index point into
 * the same data.
 */
package app.ui.adgallery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.ui.adDetails.gallerylist.GalleryListFragment

class GalleryAdapter(
    private val fragment: GalleryListFragment,
    private val etImgUrl: ArrayList<String?>,
    private val context: Context
) : RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder>() {
    private val mInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GalleryViewHolder {
        val view: View = mInflater.inflate(R.layout.ad_details_gallery_item, parent, false)
        return GalleryViewHolder(view, etImgUrl, fragment)
    }

    override fun onBindViewHolder(holder: GalleryViewHolder, position: Int) {
        //bind data in layout
        val url: String = etImgUrl[position] ?: ""
        // Tags are rewritten on every bind because holders are recycled; the click handler reads
        // fullscreenButton's tag, so a stale value would open the wrong image.
        holder.imageView.tag= position
        holder.fullscreenButton.tag= position


        Glide.with(context)
            .load("$url")
            .placeholder(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_prirevel_place_holder_566_dp
                )
            )
            .into(holder.imageView)
    }

    override fun getItemCount(): Int {
        return etImgUrl.size
    }

   class GalleryViewHolder(
        view: View,
        etImgUrl: ArrayList<String?>,
        fragment: GalleryListFragment
    ) :
        RecyclerView.ViewHolder(view) {
        var imageView: ImageView = view.findViewById(R.id.img_gallery_item)
        var fullscreenButton: ImageView = view.findViewById(R.id.img_fullscreen)

       init {
           // The listener is set once when the holder is created, not on each bind, and finds the
           // current row only through the tag written in onBindViewHolder.
           fullscreenButton.setOnClickListener { view ->
               onFullscreenClick(
                   fragment,
                   etImgUrl,
                   view
               )
           }
       }

       private  fun onFullscreenClick(
           fragment: GalleryListFragment,
           etImgUrl: ArrayList<String?>,
           view: View
       ) {
           val position= view!!.tag as Int
           fragment.openFullscreenZoom(position, etImgUrl as ArrayList<String>)
       }

    }

    /**
     * Each id equals its position, so row 3 reports id 3.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


}
