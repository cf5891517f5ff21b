/*
 * Lists years with no extra row and reports a tapped year to OnYearSelectedListener along with the
 * clicked view. Each bound row stores its index in filteredValues as the view's tag, and one
 * shared click listener reads it back. getFilter narrows filteredValues with the same substring
 * match on the year's text as the filter screen. With a null listener, taps do nothing.
 */
package year

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.ui.sellACar.year.CarYearFragment.OnYearSelectedListener
import java.util.Locale

/**
 * [RecyclerView.Adapter] listing years; a click reports the chosen year to the [OnYearSelectedListener].
 */
class YearAdapter(
    private val mValues: List<Int>,
    private val mListener: OnYearSelectedListener?
) : RecyclerView.Adapter<YearAdapter.YearViewHolder>(), Filterable {

    /**
     * mValues must be an ArrayList at runtime, or this cast throws ClassCastException.
     */
    private var filteredValues: ArrayList<Int> = mValues as ArrayList<Int>
    inner class YearViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val root: View = mView
        val label: TextView = itemView.findViewById(R.id.tv_item_name)
    }

    /**
     * One listener serves all rows; the row index comes from the view's tag, not from a captured
     * variable.
     */
    private val clickListener = View.OnClickListener { v ->
        onItemClick(v)
    }

    /**
     * Looks up the first entry in mValues equal to the tapped filtered year; for example, after
     * filtering to [2019, 2009], tapping index 1 reports 2009. chosen stays null only if that
     * value is absent from mValues, and every filtered list here is built from mValues.
     */
    private fun onItemClick(view: View) {
        val position = view.tag as Int
        var chosen: Int? = null
        for (year in mValues) {
            if (year == filteredValues[position]) {
                chosen = year
                break
            }
        }
        if (chosen != null) mListener?.onYearSelected(chosen, view)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val charString = constraint.toString()

                // An empty constraint restores the full list.
                val result = if (charString.isEmpty()) {
                    mValues as ArrayList<Int>
                } else {
                    val filteredList = ArrayList<Int>()
                    for (row in mValues) {
                        if (row.toString().lowercase(Locale.ROOT)
                                .contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(row)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filteredValues = results?.values as ArrayList<Int>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return filteredValues.size
    }

    override fun onBindViewHolder(holder: YearViewHolder, position: Int) {
        val item = filteredValues[position]
        holder.label.text = item.toString()
        // The tag is rewritten on every bind, so a recycled view reports its current index rather
        // than an old one.
        holder.root.tag = position
        holder.root.setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YearViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.car_sell_item_stroked, parent, false)
        return YearViewHolder(view)
    }
}
