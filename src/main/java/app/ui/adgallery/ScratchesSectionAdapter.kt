/*
 * Shows image URLs grouped into titled sections on top of SectionedAdapter, with each header
 * followed by that section's images. Header rows show a title and an image count; the bind methods
 * get a section index and, for images, a position relative to that section. Each image row's
 * fullscreen button carries a TagSectionRecyclerView holding that relative index and the section's
 * URL list. A tap opens FullscreenZoomActivity with these as extras, so zooming moves only within
 * the tapped section.
 */
package app.ui.adgallery

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.SectionedAdapter
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.ScratchesAndDefectsDataModel
import com.prirevel.consumerapp.domain.model.TagSectionRecyclerView
import com.prirevel.consumerapp.presentation.ui.adDetails.zoom.FullscreenZoomActivity

class ScratchesSectionAdapter(itemList: ArrayList<ScratchesAndDefectsDataModel>, private val context: Context) :  SectionedAdapter<RecyclerView.ViewHolder>()  {


    /**
     * The caller's list is kept by reference, not copied.
     */
    private val sections: ArrayList<ScratchesAndDefectsDataModel> = itemList

    override
    fun getSectionCount(): Int {
        return sections.size
    }

    override
    fun getSectionItemCount(section: Int): Int {
        // Example: a section whose itemsList has 4 URLs gives 4 image rows under its header.
        return sections[section].itemsList.size
    }

    // header rows use view type 0, image rows view type 1
    override
    fun getItemViewType(position: Int): Int {
        if (isHeaderPosition(position))
            return 0
        return 1
    }

    override
    fun bindHeaderViewHolder(holder: RecyclerView.ViewHolder, section: Int) {
        val stringTitle = sections[section].titleHeader
        val header = holder as HeaderViewHolder
        header.titleView.text = stringTitle
        // The count text is the same number getSectionItemCount returns for this section.
        header.countView.text = sections[section].itemsList.size.toString()
    }

    override
    fun bindItemViewHolder(
        holder: RecyclerView.ViewHolder,
        section: Int,
        relativePosition: Int,
        position: Int
    ) {
        // relativePosition indexes the section's own list, so the second image of sections[1] is
        // itemsList[1] whatever its flat position in the whole list.
        val url: String = sections[section].itemsList[relativePosition]
        val itemViewHolder = holder as ItemViewHolder
        // The tag is rebuilt on every bind because item holders are recycled across sections, and
        // the click handler reads nothing but this tag.
        val tagSection: TagSectionRecyclerView = TagSectionRecyclerView(relativePosition
            ,sections[section].itemsList)

        itemViewHolder.fullscreenButton.tag= tagSection

        Glide.with(context)
            .load("$url")
            .placeholder(
                ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_prirevel_place_holder_566_dp
                )
            )
            .into(itemViewHolder.imageView)
    }

   class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView= itemView.findViewById(R.id.txt_view_header_title)
        val countView: TextView= itemView.findViewById(R.id.txt_view_number_of_list)
    }

    /**
     * Keeps the adapter's context from creation so a click can start the zoom activity.
     */
    class ItemViewHolder(
        itemView: View,
        context: Context
    ) :
        RecyclerView.ViewHolder(itemView) {
        val imageView: ImageView = itemView.findViewById(R.id.img_gallery_item)
        val fullscreenButton: ImageView = itemView.findViewById(R.id.img_fullscreen)

        init {
            fullscreenButton.setOnClickListener { view ->
                onFullscreenClick(
                    context,
                    view
                )
            }
        }

        /**
         * The extra keys urlsString and index connect this click to FullscreenZoomActivity; index
         * is the position inside the section's list, not the adapter position.
         */
        private fun onFullscreenClick(context: Context, view: View) {
            val tagSection: TagSectionRecyclerView =view!!.tag as TagSectionRecyclerView
            val intent = Intent(context, FullscreenZoomActivity::class.java)
            intent.putStringArrayListExtra("urlsString", tagSection.listImgUrl)
            intent.putExtra("index", tagSection.rowPosition)
            context.startActivity(intent)
        }
    }

    override
    /**
     * The header flag picks both the layout and the holder type, and the bind methods cast holders
     * back to HeaderViewHolder or ItemViewHolder, so the two choices must stay paired.
     */
    fun createSectionViewHolder(parent: ViewGroup, header: Boolean): RecyclerView.ViewHolder {
        val v: View
        return if (header) {
            v = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.header_item_list, parent, false)
            ScratchesSectionAdapter.HeaderViewHolder(v)
        } else {
            v = LayoutInflater.from(parent!!.context)
                .inflate(R.layout.ad_details_gallery_item, parent, false)
            ScratchesSectionAdapter.ItemViewHolder(v, context)
        }
    }

    /**
     * The id is the flat adapter position, with header rows counted.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
