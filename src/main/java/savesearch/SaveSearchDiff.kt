/*
 * Tells the list adapter how to diff saved searches: rows match by savedSearchID, and a matched
 * row is redrawn only when equals reports a change.
 */
package savesearch

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.LstMySaveSearche

object SaveSearchDiff {
    val callback = ItemDiffCallback()

    class ItemDiffCallback : DiffUtil.ItemCallback<LstMySaveSearche>() {
        override fun areItemsTheSame(
                oldItem: LstMySaveSearche,
                newItem: LstMySaveSearche
        ): Boolean = oldItem.savedSearchID == newItem.savedSearchID

        override fun areContentsTheSame(
                oldItem: LstMySaveSearche,
                newItem: LstMySaveSearche
        ): Boolean = oldItem == newItem
    }
}
