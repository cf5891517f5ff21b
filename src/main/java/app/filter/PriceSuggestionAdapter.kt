/*
 * Lists price suggestions using the same row layout as the mileage suggestions, and reports a
 * tapped row's position to a callback. The items are fixed at construction, with no setter for
 * replacing them. On tap, the item's selected flag is inverted, the row is rebound, and the
 * OnItemLongClickListener gets the view and position. The secondary constructor adapts a (Int) ->
 * Unit lambda into that listener, passing only the position.
 */
package app.filter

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
import com.prirevel.consumerapp.domain.model.LstPriceSuggestion

class PriceSuggestionAdapter(lstPriceSuggestion: List<LstPriceSuggestion>, private val itemCallBk: OnItemLongClickListener) : RecyclerView.Adapter<PriceSuggestionAdapter.PriceSuggestionViewHolder>() {

    /** For callers that only need the clicked position. */
    constructor(lstPriceSuggestion: List<LstPriceSuggestion>, onClick: (Int) -> Unit) : this(
        lstPriceSuggestion,
        object : OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int) {
                onClick(position)
            }
        }
    )

    private lateinit var context: Context

    /**
     * The cast requires the caller's List to actually be an ArrayList; for example, a list built
     * with listOf would fail here with ClassCastException.
     */
    private var mLstPriceSuggestion: ArrayList<LstPriceSuggestion> = lstPriceSuggestion as ArrayList<LstPriceSuggestion>

    class PriceSuggestionViewHolder(view: View, itemCallBk: OnItemLongClickListener) : RecyclerView.ViewHolder(view) {
        val budgetLayout: LinearLayout = view.findViewById(R.id.ll_budget_item)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val priceMarginView: TextView = view.findViewById(R.id.tv_price_margin)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PriceSuggestionViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val price = mLstPriceSuggestion[position]
        // The row's tag holds its position, so handlers given only the view can map it back to an
        // entry.
        holder.budgetLayout.tag = position
        // Update the budget layout views values
        holder.priceMarginView.text = price.title
        holder.titleView.text = price.details

        /* Call back on item click with position*/
        holder.budgetLayout.setOnClickListener {
            // The flag flips before the callback runs, so the receiver sees the updated value; row
            // appearance does not depend on it.
            price.selected = !price.selected
            notifyItemChanged(position)
            itemCallBk.onItemLongClick(it,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceSuggestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestions, parent, false)
        context = parent.context
        return PriceSuggestionViewHolder(view, itemCallBk)
    }

    override fun getItemCount(): Int {
        return mLstPriceSuggestion.size
    }

}
