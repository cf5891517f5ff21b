package app.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.common.OnItemLongClickListener
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstChatChannel

/**
 * An Adapter for Channel list
 */

class ChatChannelAdapter(private val onItemClickListener: OnItemLongClickListener) : ListAdapter<LstChatChannel, ChatChannelAdapter.ChatChannelViewHolder>(
    ChatChannelDiff.chatChannelDiffCallback) {

    /**
     * Holders are reused, so bind must set every view, including visibility and tint, for each
     * channel.
     */
    override fun onBindViewHolder(holder: ChatChannelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatChannelViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.chat_list_item, parent, false)
        return ChatChannelViewHolder(view, onItemClickListener)
    }


    class ChatChannelViewHolder(view: View, private val onItemClickListener: OnItemLongClickListener) : RecyclerView.ViewHolder(view) {

        private val nameView: TextView = view.findViewById(R.id.tv_name)
        private val messageView: TextView =  view.findViewById(R.id.tv_message)
        private val timeView: TextView = view.findViewById(R.id.tv_time)
        private val countView: TextView = view.findViewById(R.id.tv_count)
        private val sellerView: TextView = view.findViewById(R.id.tv_seller)
        private val carImageView: ImageView = view.findViewById(R.id.iv_car_image)

        fun bind(mMessage: LstChatChannel) {
            val context = carImageView.context
            // The string template turns a null mainPicture into the text "null" before Glide sees
            // it.
            Glide.with(context)
                .load("${mMessage.mainPicture}")
                .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(carImageView)
            nameView.text = mMessage.adObject.adTitileWithoutYear
            messageView.text = mMessage.lastMessage
            // Both branches set visibility and tint, so a recycled holder never keeps the unread
            // styling of an earlier channel.
            if (mMessage.isUnRead) {
                countView.visibility = View.VISIBLE
                countView.text = mMessage.messageCount.toString()
                messageView.backgroundTintList = ContextCompat.getColorStateList(messageView.context, R.color.blackSqueezeNew)
            } else {
                countView.visibility = View.GONE
                messageView.backgroundTintList = ContextCompat.getColorStateList(messageView.context, R.color.greyBg)
            }
            timeView.text = DateUtils.formatRelativeDate(mMessage.lastSendDate, timeView.context)
            // Every channelType other than 2 shows the seller line with receiverName. Type 2 hides
            // it.
            if (mMessage.channelType != 2) {
                sellerView.visibility = View.VISIBLE
                val context = sellerView.context
                sellerView.text = context.getString(R.string.seller) + " " + mMessage.receiverName
            }
            else sellerView.visibility = View.GONE

            // This replaces the listener on each bind. A plain click is reported through
            // onItemLongClick.
            itemView.rootView.setOnClickListener { onRootClick(it) }

        }
        private fun onRootClick(view : View) {
            // This can be RecyclerView.NO_POSITION (-1) if the item left the adapter before the
            // click is handled. It is passed on unchanged.
            onItemClickListener.onItemLongClick(view, bindingAdapterPosition)
        }
    }
}
