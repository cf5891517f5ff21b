package app.chat

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.LstMessage

/**
 * An object to calculate the difference between existing message list and new message list and update the recyclerview with the new message list.
 */

object MessageDiff {
    /**
     * Rows match by message ID, so a message whose content changes keeps its row and is only
     * redrawn.
     */
    val messageDiffCallback =object : DiffUtil.ItemCallback<LstMessage>() {
        override fun areItemsTheSame(oldItem: LstMessage, newItem: LstMessage): Boolean {
            return oldItem.messageID == newItem.messageID
        }
        override fun areContentsTheSame(oldItem: LstMessage, newItem: LstMessage): Boolean {
            return oldItem == newItem
        }
    }
}
