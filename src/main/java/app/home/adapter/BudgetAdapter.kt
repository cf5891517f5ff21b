/*
 * Shows a list of budgets in a RecyclerView, each row giving a title and a price.
 * onCreateViewHolder inflates the row layout and builds a holder that wires a click listener once.
 * onBindViewHolder fills the texts and stores the row's adapter position in the container's tag. A
 * click on the container reads that tag back and passes the view and position to the shared
 * OnItemLongClickListener, so a row must be bound before its click can be handled.
 */
package app.home.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstBudget
import java.util.ArrayList

class BudgetAdapter(
    budgets: ArrayList<LstBudget>, private val itemCallBk: OnItemLongClickListener
) : RecyclerView.Adapter<BudgetAdapter.BudgetViewHolder>() {

    private lateinit var context: Context
    /**
     * The caller's list is held by reference, so edits to it appear here once the adapter is
     * notified.
     */
    private var mBudgets: ArrayList<LstBudget> = budgets

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BudgetViewHolder, position: Int) {
        val budget = mBudgets[position]

        // The tag is rewritten on every bind because a recycled holder shows a different position
        // each time; onItemClick casts it back to Int.
        holder.container.setTag(position)

        holder.priceView.text = budget.price
        holder.titleView.text = budget.title
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BudgetViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_budget, parent, false)
        context = parent.context
        return BudgetViewHolder(view, itemCallBk)
    }

    override fun getItemCount(): Int {
        return mBudgets.size
    }


    class BudgetViewHolder(view: View, itemCallBk: OnItemLongClickListener) :
        RecyclerView.ViewHolder(view) {
        val container: LinearLayout = view.findViewById(R.id.ll_budget_item)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val priceView: TextView = view.findViewById(R.id.tv_price_margin)

        init {
            // The listener is set once per holder rather than per bind, so it relies on the tag
            // for the current position.
            container.setOnClickListener {
                onItemClick(itemCallBk, it)
            }
        }

        // The item position is stored in the clicked view's tag
        private fun onItemClick(itemCallBk: OnItemLongClickListener, view: View) {
            val pos: Int = view.tag as Int
            itemCallBk.onItemLongClick(view, pos)
        }
    }
}
