/*
 * Shows a fixed list of mileage suggestions, each row with a title and a details line, and reports
 * taps by position. The list is taken once in the constructor and has no setter. A tap toggles the
 * item's selected flag, redraws that row, and passes the clicked view and position to the
 * OnItemLongClickListener. The secondary constructor wraps a plain position lambda in such a
 * listener and drops the view.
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
import com.prirevel.consumerapp.domain.model.LstMileageSuggestion

class MileageSuggestionAdapter(lstPriceSuggestion: List<LstMileageSuggestion>,private val itemCallBk: OnItemLongClickListener) : RecyclerView.Adapter<MileageSuggestionAdapter.MileageSuggestionViewHolder>() {

    /** For callers that only need the clicked position. */
    constructor(lstPriceSuggestion: List<LstMileageSuggestion>, onClick: (Int) -> Unit) : this(
        lstPriceSuggestion,
        object : OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int) {
                onClick(position)
            }
        }
    )

    private lateinit var context: Context

    /**
     * The constructor's List is cast to ArrayList, so callers must pass an ArrayList; any other
     * List implementation throws ClassCastException when the adapter is created.
     */
    private var mLstPriceSuggestion: ArrayList<LstMileageSuggestion> = lstPriceSuggestion as ArrayList<LstMileageSuggestion>

    class MileageSuggestionViewHolder(view: View, itemCallBk: OnItemLongClickListener) : RecyclerView.ViewHolder(view) {
        val budgetLayout: LinearLayout = view.findViewById(R.id.ll_budget_item)
        val titleView: TextView = view.findViewById(R.id.tv_title)
        val priceMarginView: TextView = view.findViewById(R.id.tv_price_margin)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MileageSuggestionViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val mileage = mLstPriceSuggestion[position]
        // Storing the bound position as the row's tag lets code that receives only the clicked
        // view read the position back.
        holder.budgetLayout.tag = position
        holder.priceMarginView.text = mileage.details
        holder.titleView.text = mileage.title

        /* Call back on item click with position*/
        holder.budgetLayout.setOnClickListener {
            // Binding does not style rows by this flag, so toggling it changes only the item state
            // that the callback's owner reads. notifyItemChanged rebinds the row with the same
            // text.
            mileage.selected = !mileage.selected
            notifyItemChanged(position)
            itemCallBk.onItemLongClick(it,position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MileageSuggestionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_suggestions, parent, false)
        // The context is captured from the parent here, so it is set only after the first holder
        // has been created.
        context = parent.context
        return MileageSuggestionViewHolder(view, itemCallBk)
    }

    override fun getItemCount(): Int {
        return mLstPriceSuggestion.size
    }

}
