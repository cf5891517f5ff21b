/*
 * Provides one shared DiffUtil item callback for featured ads, so ListAdapter can tell moved rows
 * from changed ones. Two entries are the same ad when their adID matches, and unchanged when the
 * models compare equal.
 */
package app.featuredlist

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.FeaturedAdModel

object FeaturedAdDiff {

    private val diffCallback = FeaturedAdDiffCallback()

    fun getDiffCallback(): DiffUtil.ItemCallback<FeaturedAdModel> {
        return diffCallback
    }

    class FeaturedAdDiffCallback : DiffUtil.ItemCallback<FeaturedAdModel>() {
        override fun areItemsTheSame(
            oldItem: FeaturedAdModel,
            newItem: FeaturedAdModel
        ): Boolean {
            return oldItem.adID == newItem.adID
        }

        override fun areContentsTheSame(
            oldItem: FeaturedAdModel,
            newItem: FeaturedAdModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
