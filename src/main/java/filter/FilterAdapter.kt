/*
 * Shows a list of years with an extra "any" row at position 0, marks the row matching year.year
 * with a check icon, and writes the tapped choice back into the shared YearModel before
 * navigating. Adapter positions are shifted by one against filteredValues, so position p above 0
 * reads filteredValues[p-1]. getFilter narrows filteredValues by substring match on each year's
 * decimal text, and the "any" row is shown whatever the filter. flagtoPopubStack chooses between
 * moving forward to yearToFragment and popping back to mainFilterFragment.
 */
package filter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import extensions.NavigationHelper
import java.util.Locale

/**
 * [RecyclerView.Adapter] listing years after a leading "any" entry; the list can be filtered by text.
 */
class FilterAdapter(
    private val mValues: List<Int>,
    private val year: YearModel,
    private val mContext: Context,
    private val flagtoPopubStack:Int
) : RecyclerView.Adapter<FilterAdapter.FilterViewHolder>() , Filterable{

   inner class FilterViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val root: View = mView
        val label: TextView = itemView.findViewById(R.id.tv_item_name)
        val icon: ImageView = itemView.findViewById(R.id.iv_check)
    }
    /**
     * mValues must be an ArrayList at runtime, or this cast throws ClassCastException; filtering
     * later swaps this reference and leaves mValues itself unchanged.
     */
    private var filteredValues = mValues as ArrayList<Int>

    /**
     * Zero in year.year stands for "any"; for example, with filteredValues [2020, 2019], position
     * 2 stores 2019.
     */
    private fun onItemClick(position: Int, view: View) {
        if (position == 0) {
            year.year = 0
            // A flag of 0 navigates forward; any other value pops the back stack down to
            // mainFilterFragment, keeping that destination because inclusive is false.
            if(flagtoPopubStack==0) {
                NavigationHelper.navigateTo(view.findNavController(), R.id.yearToFragment)
            }else{
                view.findNavController().popBackStack(R.id.mainFilterFragment,false)
            }
        } else {
            year.year = filteredValues[position-1]
            if(flagtoPopubStack==0) {
                NavigationHelper.navigateTo(view.findNavController(), R.id.yearToFragment)
            }else{
                view.findNavController().popBackStack(R.id.mainFilterFragment,false)
            }
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                // A null constraint becomes the text "null", which matches no year, leaving only
                // the "any" row.
                val charString = constraint.toString()

                val result = if (charString.isEmpty()) {
                    mValues as ArrayList<Int>
                } else {
                    val filteredList = ArrayList<Int>()
                    for (row in mValues) {
                        // Matches anywhere in the number's text, so "19" keeps both 1999 and 2019.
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
                // Replaces the list reference and rebinds every row, so check marks and click
                // positions follow the new list.
                filteredValues = results?.values as ArrayList<Int>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra 1 is the "any" row, so an empty filter result still shows one row.
        return filteredValues.size + 1
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        if (position == 0) {
            holder.label.text = mContext.getString(R.string.any)
            // The "any" row is checked only while no specific year is chosen.
            if (year.year == 0) {
                holder.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_check_daintree_24
                    )
                )
            } else {
                holder.icon.setImageDrawable(null)
            }
        } else {
            val filterYear = filteredValues[position - 1]
            holder.label.text = filterYear.toString()
            if (filterYear == year.year) {
                holder.icon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_check_daintree_24
                    )
                )
            } else {
                holder.icon.setImageDrawable(null)
            }
        }
        // The position is captured at bind time; every list change here goes through
        // notifyDataSetChanged, which rebinds all rows, so it stays in step with filteredValues.
        holder.root.setOnClickListener {

            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.filter_item, parent, false)
        return FilterViewHolder(view)
    }
}
