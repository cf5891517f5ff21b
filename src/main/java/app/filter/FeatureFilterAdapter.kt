/*
 * Lists extra options with a checkmark for each one, toggled by tapping the row, and narrows the
 * list through an Android Filter. Filtering builds a new list that holds the same option objects
 * taken from allOptions, so a selected flag set on a filtered row stays set once the filter is
 * cleared. performFiltering runs off the main thread, and publishResults swaps filteredOptions on
 * the main thread before a full rebind.
 */
package app.filter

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
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstExtraOption
import java.util.Locale

class FeatureFilterAdapter(
        private val allOptions: List<LstExtraOption>, isEmpty: Boolean, mContext: Context) : RecyclerView.Adapter<FeatureFilterAdapter.FeatureViewHolder>(), Filterable {
    /**
     * Starts as the full list itself; the passed list must be an ArrayList at runtime or this cast
     * throws ClassCastException.
     */
    private var filteredOptions: ArrayList<LstExtraOption> = allOptions as ArrayList<LstExtraOption>
    private var empty = isEmpty
    private val context: Context = mContext

    override fun getItemCount(): Int {
        return filteredOptions.size
    }

    override fun onBindViewHolder(holder: FeatureViewHolder, position: Int) {
        val item = filteredOptions[position]
        holder.nameView.text = item.extraOptionName
        if (item.selected)
            holder.checkView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_checked))
        else
            holder.checkView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_unchecked))
        holder.root.setOnClickListener {
            // Flips the flag on the shared option object and repaints only that row.
            filteredOptions[position].selected = !filteredOptions[position].selected
            empty = false
            notifyItemChanged(position)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                // String interpolation turns a null constraint into the text null, which is not
                // empty and so filters rather than restoring all options.
                val constraint = "$constraint"
                val newOptions = if (constraint.isEmpty()) {
                    allOptions as ArrayList<LstExtraOption>
                } else {
                    val filteredList = ArrayList<LstExtraOption>()
                    allOptions.forEach {
                        // Case-insensitive substring test on the option's toString; for example,
                        // constraint ab keeps an option whose text contains AB.
                        if (it.toString().lowercase(Locale.ROOT)
                                        .contains(constraint.lowercase(Locale.ROOT))) {
                            filteredList.add(it)
                        }
                    }
                    filteredList
                }

                val filterResults = FilterResults()
                filterResults.values = newOptions
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Expects the ArrayList built in performFiltering; the shown list is replaced
                // wholesale and every row rebound.
                filteredOptions = results?.values as ArrayList<LstExtraOption>
                notifyDataSetChanged()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item_features, parent, false)
        return FeatureViewHolder(view)
    }

    inner class FeatureViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val root: View = mView
        val nameView: TextView = root.findViewById(R.id.tv_item_name)
        val checkView: ImageView = root.findViewById(R.id.iv_check)
    }
}
