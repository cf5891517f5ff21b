/*
 * Backs a selectable dealer list in a RecyclerView whose first row is a fixed "any" entry and
 * whose remaining rows come from filteredDealers, offset by one. Text filtering swaps
 * filteredDealers for the case-insensitive matches from the full dealers list and redraws every
 * row. Tapping a dealer row flips that dealer's selected flag and unchecks the "any" row, while
 * tapping the "any" row clears every dealer's flag. Selection is stored on the LstDealer objects
 * themselves, so it is kept when the filter changes.
 */
package dealerlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstDealer
import java.util.ArrayList
import java.util.Locale

class DealerAdapter(mValues: List<LstDealer>, isEmpty: Boolean, mContext: Context) : RecyclerView.Adapter<DealerAdapter.DealerViewHolder>(),
    Filterable {
    /**
     * Full, unfiltered list; the filter and the "any" row's clear loop both read it.
     */
    private val dealers: List<LstDealer>
    private val context: Context
    /**
     * Rows shown after the "any" row, replaced wholesale each time a filter result is published.
     */
    private var filteredDealers: ArrayList<LstDealer>

    /**
     * Check state of the "any" row, seeded from isEmpty, set by tapping the "any" row and cleared
     * by tapping any dealer row.
     */
    private var anySelected = false

    init {
        this.dealers = mValues
        this.context = mContext
        // The unfiltered view shares the dealers list object itself; the cast throws if the caller
        // passed a List that is not an ArrayList at runtime.
        filteredDealers = this.dealers as ArrayList<LstDealer>
        anySelected = isEmpty
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a background thread under Android's Filter contract and matches on each
             * dealer's toString(), so what is searchable depends on LstDealer's string form.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // A null constraint becomes the text "null" here, not an empty string, so only an
                // empty constraint restores the full list.
                val charString = constraint.toString()
                val result: ArrayList<LstDealer>
                if (charString.isEmpty()) {
                    result = dealers as ArrayList<LstDealer>

                } else {
                    val filteredList = ArrayList<LstDealer>()
                    for (row in dealers) {
                        // Case-insensitive substring test: the constraint "Ab" matches a row whose
                        // string contains "ab", "AB" or "aB".
                        if (row.toString().lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(row)
                        }
                    }

                    result = filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            /**
             * Runs on the main thread and redraws everything, since the set of rows can change in
             * any way.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                filteredDealers = filterResults?.values as ArrayList<LstDealer>
                // refresh the list with filtered data
                notifyDataSetChanged()
            }
        }
    }

    inner class DealerViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val rootView: View
        val nameView: TextView
        val imageView: ImageView
        val checkView: ImageView

        init {
            rootView = mView
            nameView = mView.findViewById(R.id.tv_item_name)
            imageView = mView.findViewById(R.id.imageView)
            checkView = mView.findViewById(R.id.iv_check)
        }
    }

    /**
     * One extra row for the "any" entry: three filtered dealers give four rows, and position 2
     * shows filteredDealers[1].
     */
    override fun getItemCount(): Int {
        return filteredDealers.size + 1
    }

    override fun onBindViewHolder(holder: DealerViewHolder, position: Int) {

        // Position 0 is always the "any" row; its check mark mirrors anySelected rather than any
        // dealer's flag.
        if (position == 0) {
            Glide.with(context)
                .load("")
                .into(holder.imageView)

            holder.nameView.text = context.getString(R.string.any)

            if (anySelected) {
                holder.checkView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_check_daintree_24
                    )
                )
            } else {
                holder.checkView.setImageDrawable(null)
            }
        } else {
            val dealer = filteredDealers[position - 1]
            holder.nameView.text = dealer.dealerName

            Glide.with(context)
                .load(dealer.logo.toString() + "")
                .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(holder.imageView)

            if (dealer.selected) {
                holder.checkView.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_check_daintree_24
                    )
                )
            } else {
                holder.checkView.setImageDrawable(null)
            }
        }

        // The listener captures this bind's position, and each rebind installs a fresh listener
        // for the row's current slot.
        holder.rootView.setOnClickListener {

            if (position == 0) {
                // All dealers are cleared, including ones hidden by the current filter.
                for (dealer in dealers) {
                    dealer.selected = false
                }
                anySelected = true
                // Full redraw because every visible dealer row may have lost its check.
                notifyDataSetChanged()
            } else {
                // Toggling off the last selected dealer leaves no row checked, because anySelected
                // is not restored here.
                filteredDealers[position - 1].selected = !filteredDealers[position - 1].selected
                anySelected = false
                // Only the "any" row and the tapped row change, so just those two are redrawn.
                notifyItemChanged(0)
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DealerViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.filter_log_item, viewGroup, false)
        return DealerViewHolder(view)
    }
}
