/*
 * Supplies one shared DiffUtil callback for customer review lists. Reviews are matched by iD, and
 * their contents are compared with equals.
 */
package app.sellcar.ui

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.sellCarModels.LstCustomerReview

class CustomerReviewDiff {

    class CustomerReviewDiffCallback: DiffUtil.ItemCallback<LstCustomerReview>() {
        override fun areItemsTheSame(oldItem: LstCustomerReview, newItem: LstCustomerReview): Boolean {
            return oldItem.iD == newItem.iD
        }

        override fun areContentsTheSame(oldItem: LstCustomerReview, newItem: LstCustomerReview): Boolean {
            // Whether a matched review rebinds depends entirely on how LstCustomerReview defines
            // equality.
            return oldItem == newItem
        }
    }
    companion object{
        val callback = CustomerReviewDiffCallback()
    }
}
