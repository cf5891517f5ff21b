/*
 * Shows the sell form's chosen photo URIs as thumbnails and marks one as main. The owner supplies
 * the list with setImages and moves the mark with setMainPosition. Binding loads each URI with
 * Glide and shows the label only at the marked position, and a tap reports the holder's current
 * position.
 */
package sellcar

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sellcar.ui.OnItemClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R

/**
 * The photos picked for the car in the sell form. The photo at the main position carries the
 * "main photo" label; a tap reports the photo's position and view to the listener, which offers
 * set-as-main / remove.
 */
class PhotosAdapter(
    private val listener: OnItemClickListener?,
    private val context: Context
) : RecyclerView.Adapter<PhotosAdapter.PhotoViewHolder>() {

    private var images: ArrayList<Uri> = ArrayList()
    private var mainPosition: Int = 0

    /**
     * Keeps the given list itself, without copying it, and calls no notify method, so the caller
     * must refresh the adapter afterwards.
     */
    fun setImages(images: ArrayList<Uri>) {
        this.images = images
    }

    /**
     * Rebinds only the old and new main rows. For example, moving the mark from 0 to 2 rebinds
     * rows 0 and 2.
     */
    fun setMainPosition(position: Int) {
        val old = mainPosition
        mainPosition = position
        notifyItemChanged(old)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_sell_car_photo, parent, false)
        return PhotoViewHolder(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolder, position: Int) {
        Glide.with(context).load(images[position]).into(holder.image)
        holder.mainLabel.visibility = if (position == mainPosition) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            // Reads the position at tap time, so it stays right after rows move. NO_POSITION means
            // the row is leaving, and the tap is ignored.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) listener?.onItemClick(pos, it)
        }
    }

    class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_car_photo)
        val mainLabel: TextView = view.findViewById(R.id.tv_main_photo)
    }
}
