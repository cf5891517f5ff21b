/*
 * Tells ListAdapter that two ads are the same row when their ad IDs match, and that the row must
 * be redrawn when the ads are no longer equal.
 */
package dealer

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.AdOfDealers

object DealerAdDiffUtil {
    private val diffCallback = object : DiffUtil.ItemCallback<AdOfDealers>() {
        override fun areItemsTheSame(oldItem: AdOfDealers, newItem: AdOfDealers) =
            oldItem.adID == newItem.adID

        override fun areContentsTheSame(oldItem: AdOfDealers, newItem: AdOfDealers) =
            oldItem == newItem
    }

    fun getDiffCallback() = diffCallback
}
