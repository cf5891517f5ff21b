/*
 * Supplies one shared DiffUtil callback for brand lists. Items are matched by brandID, and a
 * matched item counts as unchanged while its brandName is equal.
 */
package app.sellcar.ui

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.sellCarModels.LstBrands

class BrandDiff {

    class BrandDiffCallback: DiffUtil.ItemCallback<LstBrands>() {
        override fun areItemsTheSame(oldItem: LstBrands, newItem: LstBrands): Boolean {
            return oldItem.brandID == newItem.brandID
        }

        override fun areContentsTheSame(oldItem: LstBrands, newItem: LstBrands): Boolean {
            // Only the name is compared, so a change to any other field, such as the logo, does
            // not rebind the row.
            return oldItem.brandName == newItem.brandName
        }
    }
    companion object{
        val callback = BrandDiffCallback()
    }
}
