/*
 * Supplies one shared DiffUtil callback for FAQ lists. Entries are matched by iD, and their
 * contents are compared with equals on LstFAQObject.
 */
package app.sellcar.ui

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.sellCarModels.LstFAQObject

class FaqDiff {

    class FaqDiffCallback: DiffUtil.ItemCallback<LstFAQObject>() {
        override fun areItemsTheSame(oldItem: LstFAQObject, newItem: LstFAQObject): Boolean {
            return oldItem.iD == newItem.iD
        }

        override fun areContentsTheSame(oldItem: LstFAQObject, newItem: LstFAQObject): Boolean {
            return oldItem == newItem
        }
    }
    companion object{
        val callback = FaqDiffCallback()
    }
}
