/*
 * Supplies one shared DiffUtil callback for LastMakeOffer lists, used by LastMakeOfferAdapter.
 * Content changes are detected through the model's equals.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.LastMakeOffer

object LastMakeOfferDiffProvider {
    private val callback = LastMakeOfferCallback()

    val getCallback: LastMakeOfferCallback get() = callback

    class  LastMakeOfferCallback: DiffUtil.ItemCallback<LastMakeOffer>() {
        override fun areItemsTheSame(oldItem: LastMakeOffer, newItem: LastMakeOffer): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: LastMakeOffer, newItem: LastMakeOffer): Boolean {
            return oldItem == newItem
        }

    }
}
