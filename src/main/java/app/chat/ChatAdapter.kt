/*
 * Shows a chat's messages as a RecyclerView list in which each row is a bubble placed by sender,
 * with an optional action button and a date header. The adapter keeps the current user's id and
 * hands it, with the whole current list, to each holder's bind so a row can decide its side and
 * compare its date with the next item. Taps on the action button go to the shared
 * OnItemClickListener along with the action id. Only rows bound after setCurrentUserId see the new
 * id.
 */
package app.chat

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import app.common.OnItemClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstMessage

class ChatAdapter(private val actionListener: OnItemClickListener) :
    ListAdapter<LstMessage, ChatAdapter.ChatViewHolder>(MessageDiff.messageDiffCallback) {

    /**
     * Stays 0 until setCurrentUserId is called, so until then every sender whose id is not 0 is
     * drawn on the start side.
     */
    private var currentUserId: Int = 0

    class ChatViewHolder(view: View, private val actionListener: OnItemClickListener) :
        RecyclerView.ViewHolder(view) {
        private val dateLayout: RelativeLayout = view.findViewById(R.id.rv_date)
        private val dateText: TextView = view.findViewById(R.id.tv_date)
        private val messageText: TextView = view.findViewById(R.id.tv_message)
        private val messageLayout: LinearLayout = view.findViewById(R.id.ll_message)
        private val actionButton: Button = view.findViewById(R.id.btn_action)
        private val messageContainer: LinearLayout = view.findViewById(R.id.ll_msg_container)
        private val timeText: TextView = view.findViewById(R.id.tv_time)

        /**
         * Takes the whole list rather than the item alone because the date header depends on the
         * neighbour at bindingAdapterPosition + 1.
         */
        fun bind(mMessage: LstMessage, userId: Int, currentList: List<LstMessage>) {

            // One params object is given to both the container and the bubble, so both share the
            // same gravity and wrap-content size.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )

            val predefinedActionType = mMessage.predeifnedActionType

            // The button is set from the action type alone and does not depend on who sent the
            // message.
            bindAction(predefinedActionType)

            // Messages from others sit on the start side, own messages on the end side
            if (mMessage.senderID != userId) {

                params.gravity = Gravity.START

                messageContainer.layoutParams = params
                messageLayout.layoutParams = params
               messageLayout. background =
                    ContextCompat.getDrawable(messageLayout.context, R.drawable.bg_shape_round_chat_left_32)
            } else {
                messageLayout. background =
                    ContextCompat.getDrawable(messageLayout.context, R.drawable.bg_shape_round_chat_right_32)

                params.gravity = Gravity.END

                messageContainer.layoutParams = params
                messageLayout.layoutParams = params
            }
            messageText.text = mMessage.message
            timeText.text = DateUtils.formatTime(mMessage.sendDate)
            // Show the date header when the next (older) message is from another day, or for the last item
            if (bindingAdapterPosition != currentList.size - 1) {
                val firstDate = mMessage.sendDate
                val secondDate =
                    currentList[bindingAdapterPosition + 1].sendDate


                // The !! throws if the next message's sendDate is null.
                if (!DateUtils.isSameDate(firstDate, secondDate!!)) {

                    dateLayout.visibility = View.VISIBLE
                    // In a list sorted newest first, the header goes on the last message of a day,
                    // so it sits above that day's messages when the list is drawn from the bottom.
                    dateText.text = DateUtils.formatDate(currentList[bindingAdapterPosition].sendDate)
                } else {

                    if (bindingAdapterPosition != currentList.size - 1) {
                        dateLayout.visibility = View.GONE
                    }

                }
            } else {

                dateLayout.visibility = View.VISIBLE
                dateText.text = DateUtils.formatDate(currentList[bindingAdapterPosition].sendDate)
            }

        }

        /**
         * Action ids 1 to 3 each show the button with their own label, and id 0 hides it.
         */
        private fun bindAction(actionId: Int) {
            when (actionId) {
                0 -> {
                    actionButton.visibility = View.GONE
                }

                1 -> {
                    actionButton.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.make_offer)
                        // The listener gets the clicked view and the action id, not the row
                        // position.
                        setOnClickListener { actionListener.onItemClick(it, actionId) }
                    }

                }

                2 -> {
                    actionButton.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.book_car_viewing)
                        setOnClickListener { actionListener.onItemClick(it, actionId) }
                    }
                }

                3 -> {
                    actionButton.apply {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.get_pre_approved)
                        setOnClickListener { actionListener.onItemClick(it, actionId) }
                    }

                }

                else -> {

                }
            }

        }
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        // Passes currentList so bind can look at the neighbouring item.
        holder.bind(getItem(position), currentUserId, currentList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches each row view itself.
        val view = inflater.inflate(R.layout.chat_item, parent, false)
        return ChatViewHolder(view, actionListener)
    }

    fun setCurrentUserId(userId: Int) {
        currentUserId = userId
    }
}
