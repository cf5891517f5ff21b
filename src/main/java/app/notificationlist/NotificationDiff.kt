/*
 * Lets ListAdapter diff notification lists: two rows with the same iD count as one item, which is
 * redrawn when equals reports a change.
 */
package app.notificationlist

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.LstNotification

val callback = object : DiffUtil.ItemCallback<LstNotification>() {
    override fun areItemsTheSame(oldItem: LstNotification, newItem: LstNotification): Boolean {
        return oldItem.iD == newItem.iD
    }

    override fun areContentsTheSame(
        oldItem: LstNotification,
        newItem: LstNotification
    ): Boolean {
        return oldItem == newItem
    }

}
