package app.adapter

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.sellCarModels.LstFAQObject

/**
 * Contains the DiffUtil callback used by the FAQ list.
 */
object FaqDiffCallbacks {

    // Provides the single implementation instance
    val callback: DiffUtil.ItemCallback<LstFAQObject> =
        object : DiffUtil.ItemCallback<LstFAQObject>() {

            // Matching by iD means an FAQ whose text changed but kept its iD is treated as a
            // change, not as a remove plus insert.
            override fun areItemsTheSame(oldItem: LstFAQObject, newItem: LstFAQObject): Boolean {
                // Items are the same if their unique IDs match.
                return oldItem.iD == newItem.iD
            }

            // This relies on LstFAQObject.equals. Without an override it falls back to reference
            // equality, and every new instance counts as changed.
            override fun areContentsTheSame(oldItem: LstFAQObject, newItem: LstFAQObject): Boolean {
                // Contents are the same if the objects are equal.
                return oldItem == newItem
            }
        }
}
