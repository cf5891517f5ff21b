/*
 * Shows photos loaded from URLs with Glide, outlining the selected one and marking the first with
 * a 360 icon when asked. setPhotos replaces the list and the flag, then redraws every row. Tapping
 * an image stores its position as selected, passes the tapped view and position to
 * itemCallBk.onItemLongClick, then redraws all rows so the outline moves. Because selectedPosition
 * starts at 0, the first photo is outlined until another is chosen.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.prirevel.consumerapp.R

import app.common.OnItemLongClickListener

class PhotoAdapter(
    private val itemCallBk: OnItemLongClickListener
) : RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder>() {

    private var photoUrls: List<String> = emptyList()
    private var showThreeSixty: Boolean = false
    /**
     * setPhotos never resets this. If index 3 was selected and a list of 2 photos is then loaded,
     * no photo is outlined.
     */
    private var selectedPosition: Int = 0

    inner class PhotoViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        private val mView = mView

        val imageView: ImageView = mView.findViewById(R.id.image_view)
        val ivThreeSixty: ImageView = mView.findViewById(R.id.iv_three_sixty)
        val container: MaterialCardView = mView.findViewById(R.id.container)

        init {
            imageView.setOnClickListener { v ->
                selectPosition(bindingAdapterPosition)

                // Pass the actual clicked view (v) and the position
                itemCallBk.onItemLongClick(v, bindingAdapterPosition)

                // A full refresh is needed because the stroke colour of both the previously
                // selected row and the newly selected row must change.
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.photos_list_item, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        val photoUrl = photoUrls[position]

        // Highlight the selected photo
        if (position == selectedPosition) {
            holder.container.strokeColor = ContextCompat.getColor(holder.container.context, R.color.easternBlueDark)
        } else {
            holder.container.strokeColor = ContextCompat.getColor(holder.container.context, R.color.white)
        }

        // Glide image loading
        Glide.with(holder.imageView.context)
            .load(photoUrl)
            .placeholder(
                ContextCompat.getDrawable(
                    holder.imageView.context,
                    R.drawable.bg_prirevel_place_holder_566_dp
                )
            )
            .into(holder.imageView)

        // Three-sixty icon visibility logic
        if (position == 0 && showThreeSixty) {
            // The 360 marker appears only at position 0, and only when the last setPhotos call
            // passed true.
            holder.ivThreeSixty.visibility = View.VISIBLE
        } else {
            holder.ivThreeSixty.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int = photoUrls.size

    fun setPhotos(values: List<String>, shouldShowThreeSixty: Boolean) {
        photoUrls = values
        showThreeSixty = shouldShowThreeSixty
        notifyDataSetChanged()
    }

    /**
     * This only stores the index. Callers outside the click handler must refresh the list
     * themselves for the outline to move.
     */
    fun selectPosition(position: Int) {
        selectedPosition = position
    }
}
