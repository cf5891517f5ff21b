package app.chat

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.LstChatChannel

/**
 * An object to distinct the changes in the chat channel list and update the recycler view
 */
object ChatChannelDiff {
    val chatChannelDiffCallback =object : DiffUtil.ItemCallback<LstChatChannel>() {
        override fun areItemsTheSame(oldItem: LstChatChannel, newItem: LstChatChannel): Boolean {
            // Rows match by last message text, so a new message in a channel counts as one row
            // removed and another inserted.
            return oldItem.lastMessage == newItem.lastMessage
        }
        override fun areContentsTheSame(oldItem: LstChatChannel, newItem: LstChatChannel): Boolean {
            return oldItem == newItem
        }
    }
}
