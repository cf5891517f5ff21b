/*
 * Supplies the DiffUtil callback that BuyerActivityAdapter hands to ListAdapter. Rows match by
 * adId and are redrawn when equals reports a difference, and getDiffCallback returns one shared
 * instance.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.BuyerActivity

object BuyerActivityDiff {

    private val diffCallback = object : DiffUtil.ItemCallback<BuyerActivity>() {
        override fun areItemsTheSame(
            oldItem: BuyerActivity,
            newItem: BuyerActivity
        ): Boolean {
            return oldItem.adId == newItem.adId
        }

        override fun areContentsTheSame(
            oldItem: BuyerActivity,
            newItem: BuyerActivity
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun getDiffCallback() = diffCallback
}
