/*
 * Shows notification rows in a RecyclerView list. ListAdapter diffs each submitted list with the
 * shared callback; onCreateViewHolder inflates a row and onBindViewHolder hands the item and the
 * listener to the holder. The holder fills in the title, the body and a relative time parsed from
 * the item's UTC date string. It then picks the icon, colours and action background from the type
 * and the read flag. A tap on the row container reaches the listener only for items with a
 * positive objectID.
 */
package app.notificationlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstNotification
import com.github.marlonlom.utilities.timeago.TimeAgo
import com.github.marlonlom.utilities.timeago.TimeAgoMessages
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class NotificationAdapter(itemCallBk: OnItemLongClickListener) :
    ListAdapter<LstNotification, NotificationAdapter.NotificationViewHolder>(
        callback
    ) {
    private var itemClickListener = itemCallBk

    /**
     * Returns the snapshot last given to submitList; a later submitList replaces it with a new
     * list rather than changing this one.
     */
    fun getCurrentItems(): MutableList<LstNotification> {
        return currentList
    }

    override fun onBindViewHolder(holder: NotificationViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificationViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.notification_row, parent, false)
        return NotificationViewHolder(view)

    }

    /**
     * Returning the position makes every row its own view type, so a recycled holder is only
     * reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position

    class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.iv_notification)
        private val titleView: TextView = view.findViewById(R.id.tv_title_notification)
        /**
         * Captured from the inflated layout before any bind changes it, so unread rows can restore
         * the original colour state list after the holder showed a read row.
         */
        private val defaultTitleColors = titleView.textColors
        private val bodyView: TextView = view.findViewById(R.id.tv_body_notification)
        private val timeView: TextView = view.findViewById(R.id.tv_time_notification)
        private val actionView: TextView = view.findViewById(R.id.tv_view_or_confirm_notification)
        private val container: ConstraintLayout = view.findViewById(R.id.containerItems)
        private val context: Context = itemView.context

        /**
         * The date string is read as UTC with no offset in the text; a string that does not match
         * the pattern makes parse throw ParseException inside bind.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Used only for type 4. Read rows get a grey title, an inactive icon and a grey pill,
         * while unread rows get the default title colours, a green icon and a green button with
         * white text; both show the same "view" label.
         */
        private fun applyReadState(notification: LstNotification) {
            if (notification.bRead) {
                titleView.setTextColor(ContextCompat.getColor(context, R.color.doveGray))
                icon.setImageResource(R.drawable.ic_confirm_inactive_venus_white_27)
                actionView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_round_view_dustygrayapprox_90
                )
                actionView.setTextColor(ContextCompat.getColor(context, R.color.doveGray))
                actionView.text = context.resources.getString(R.string.view)
            } else {
                titleView.setTextColor(defaultTitleColors)
                icon.setImageResource(R.drawable.ic_confirm_white_green_27)
                actionView.setTextColor(ContextCompat.getColor(context, R.color.white))
                actionView.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.bg_button_green_90
                )
                actionView.text = context.resources.getString(R.string.view)
            }
        }

        /**
         * Every branch below sets the icon, the title colour and the action background. A recycled
         * holder therefore never keeps the look of the item it showed before.
         */
        fun bind(mNotificationObjectdModel: LstNotification, mItemCallBack: OnItemLongClickListener) {
            titleView.text = mNotificationObjectdModel.title
            bodyView.text = mNotificationObjectdModel.message
            val milliseconds = dateFormat.parse(mNotificationObjectdModel.date)?.time
            // Built on each bind with the device's current locale, so the relative-time wording
            // follows a locale change on the next bind.
            val timeMessages = TimeAgoMessages.Builder().withLocale(Locale.getDefault()).build()
            // TimeAgo measures from the parsed instant to now, so the text is fixed at bind time
            // and only refreshes when the row is bound again.
            timeView.text = milliseconds?.let {
                TimeAgo.using(it, timeMessages)
            }

            // Types 4, 14 and 15 have their own styling; every other type uses the default one
            when (mNotificationObjectdModel.type) {
                4 -> {
                    applyReadState(mNotificationObjectdModel)
                }
                // Types 14 and 15 always use the grey pill and grey action text, whatever the read
                // flag; only the icon and the title colour follow it.
                14, 15 -> {
                    if (mNotificationObjectdModel.bRead) {
                        icon.setImageResource(R.drawable.ic_info_gray_38dp)
                        titleView.setTextColor(
                            ContextCompat.getColor(
                                context, R.color.doveGray
                            )
                        )
                    } else {
                        icon.setImageResource(R.drawable.ic_info_38sp)
                        titleView.setTextColor(defaultTitleColors)
                    }
                    actionView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_round_view_dustygrayapprox_90
                    )
                    actionView.setTextColor(ContextCompat.getColor(context, R.color.doveGray))
                    actionView.text = context.resources.getString(R.string.view)
                }
                else -> {
                    actionView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_round_view_dustygrayapprox_90
                    )
                    actionView.text = context.resources.getString(R.string.view)
                    if (mNotificationObjectdModel.bRead) {
                        icon.setImageResource(R.drawable.ic_energy_gray_dovegray_27)
                        titleView.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.doveGray
                            )
                        )
                    } else {
                        icon.setImageResource(R.drawable.ic_energy_mysin_27)
                        titleView.setTextColor(defaultTitleColors)
                    }
                }
            }

            // bindingAdapterPosition is read when the tap happens, not at bind time, so it stays
            // correct after items move, and it is RecyclerView.NO_POSITION while the row is being
            // removed.
            container.setOnClickListener {
                if (mNotificationObjectdModel.objectID > 0) {
                    mItemCallBack.onItemLongClick(it, bindingAdapterPosition)
                }
            }


        }


    }
}
