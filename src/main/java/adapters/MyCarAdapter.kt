/*
 * Displays cars through a ListAdapter whose list is replaced with submitList and diffed by the
 * shared MyCar callback, using one my_car_row per car. onBindViewHolder hands each item and the
 * listener to MyCarViewHolder.bind. bind loads the first car image and the progress image with
 * Glide, fills in the name, year, mileage and status, and forwards container taps to the listener.
 * The adapter holds the listener and passes it in on each bind rather than storing it in the
 * holder.
 */
package adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.MyCar
import extensions.BidiTextJoiner

class MyCarAdapter (private var itemCallBk: OnItemLongClickListener) : ListAdapter<MyCar, MyCarAdapter.MyCarViewHolder>(getDiffCallback()) {
    class MyCarViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val carImage: ImageView = itemView.findViewById(R.id.iv_car_image)
        private val nameText: TextView = itemView.findViewById(R.id.tv_name)
        private val yearText: TextView = itemView.findViewById(R.id.tv_year)
        private val mileageText: TextView = itemView.findViewById(R.id.tv_mileage)
        private val statusText: TextView = itemView.findViewById(R.id.tv_status)
        private val container: LinearLayout = itemView.findViewById(R.id.ll_container)
        private val progressImage: ImageView = itemView.findViewById(R.id.iv_progress)
        private val context: Context = itemView.context
        @SuppressLint("SetTextI18n")
        fun bind(
            myCar: MyCar,
            mItemCallBk: OnItemLongClickListener,
        ) {
            // Only the first entry of lstImages is shown. When the list is null or empty, a
            // request is still made into carImage, so a recycled row does not keep the previous
            // car's picture.
            if (!myCar.lstImages.isNullOrEmpty()) Glide.with(context)
                .load("${myCar.lstImages.elementAt(0)}")
                .placeholder(ContextCompat.getDrawable(this.context, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(carImage)
            else Glide.with(context)
                .load("")
                .placeholder(ContextCompat.getDrawable(this.context, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(carImage)

            // Brand, model and trim are joined in that order by BidiTextJoiner.
            nameText.text = BidiTextJoiner.join(
                myCar.brandName,
                myCar.modelName,
                myCar.trimName
            )

            statusText.text = myCar.statusTitle


            yearText.text = myCar.year.toString()

            mileageText.text =
                with(DateUtils) { myCar.mileageName.formatAmount() } + " " + this.context.getString(R.string.km)

            Glide.with(context)
                .load("${myCar.progressImage}")
                .placeholder(ContextCompat.getDrawable(this.context, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(progressImage)

            // bindingAdapterPosition is read at tap time, not at bind time, so it follows later
            // list updates; it is RecyclerView.NO_POSITION once the row is no longer in the
            // adapter.
            container.setOnClickListener {
                mItemCallBk.onItemLongClick(
                    it,
                    bindingAdapterPosition
                )
            }
        }
    }

    /**
     * Returns the last list passed to submitList, or an empty list before the first submit; it
     * cannot be modified through this reference.
     */
    fun currentItems(): List<MyCar> {
        return this.currentList
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCarViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(
                R.layout.my_car_row, parent, false
            )
        return MyCarViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyCarViewHolder, position: Int) {
        holder.bind(getItem(position), itemCallBk)
    }

}
