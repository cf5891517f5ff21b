/*
 * Tells ListAdapter that cars with the same iD are one row, and that matched rows whose equals
 * differs need rebinding.
 */
package adapters

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.MyCar

private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<MyCar>() {
    override fun areItemsTheSame(oldItem: MyCar, newItem: MyCar) = oldItem.iD == newItem.iD
    override fun areContentsTheSame(oldItem: MyCar, newItem: MyCar) = oldItem == newItem
}
internal fun getDiffCallback() = DIFF_CALLBACK
