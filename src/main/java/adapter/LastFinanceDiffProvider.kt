/*
 * Supplies one shared DiffUtil callback for LastFinance lists. The getter returns that single
 * instance on every access. Content changes are found through the model's equals.
 */
package adapter

import androidx.recyclerview.widget.DiffUtil
import com.prirevel.consumerapp.domain.model.LastFinance

object LastFinanceDiffProvider {
    private val callback = LastFinanceCallback()

    val getCallback: LastFinanceCallback get() = callback

     class LastFinanceCallback: DiffUtil.ItemCallback<LastFinance>() {
        override fun areItemsTheSame(oldItem: LastFinance, newItem: LastFinance): Boolean {
            return true
        }

        override fun areContentsTheSame(oldItem: LastFinance, newItem: LastFinance): Boolean {
            return oldItem == newItem
        }

    }
}
