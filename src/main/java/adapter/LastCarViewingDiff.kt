/*
 * Supplies the DiffUtil callback for LastCarViewingAdapter; rows are redrawn when equals reports a
 * difference.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.LastCarViewing

object LastCarViewingDiff {

    private val diffCallback = object : DiffUtil.ItemCallback<LastCarViewing>() {
        override fun areItemsTheSame(
            oldItem: LastCarViewing,
            newItem: LastCarViewing
        ): Boolean {
            // True for any pair, so only areContentsTheSame decides whether a matched row counts
            // as changed.
            return true
        }

        override fun areContentsTheSame(
            oldItem: LastCarViewing,
            newItem: LastCarViewing
        ): Boolean {
            return oldItem == newItem
        }
    }

    fun getDiffCallback() = diffCallback
}
