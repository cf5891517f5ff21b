/*
 * Lists mileage choices with an extra "any" row, and marks the choice that matches a selection
 * object supplied by the caller. Tapping a row writes that choice's id and name into the caller's
 * object in place and pops the navigation back stack, so the previous screen reads the result from
 * that same object. A text filter narrows the visible rows by a case-insensitive prefix match, and
 * every bind reads from filteredList.
 */
package ui.filter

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
import com.prirevel.consumerapp.domain.model.LstMileage
import java.util.Locale

class MileageFilterAdapter(mValues: List<LstMileage>, lstMileage: LstMileage, mContext: Context):
    RecyclerView.Adapter<MileageFilterAdapter.MileageViewHolder>(),
    Filterable {

    private val items: List<LstMileage> = mValues

    private val context: Context = mContext

    /**
     * Starts as the same list object as items, and the cast requires the caller to pass an
     * ArrayList. Filtering replaces only this reference and never changes items.
     */
    private var filteredList : ArrayList<LstMileage> = items as ArrayList<LstMileage>

    /**
     * Owned by the caller and changed in place by onItemClicked rather than replaced.
     */
    private var selectedMileage: LstMileage = lstMileage



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MileageViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_item, parent,false)
        return MileageViewHolder(view)
    }

    // Position 0 is the "any" entry; list entries are shifted by one
    override fun onBindViewHolder(holder: MileageViewHolder, position: Int) {

        if (position == 0){
            holder.nameView.text = context.getString(R.string.any)

            // mileageID 0 marks the "any" choice, the same value onItemClicked stores when
            // position 0 is tapped.
            if (selectedMileage.mileageID == 0)
                holder.checkView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_daintree_24))
            else
                holder.checkView.setImageDrawable(null)
        }else{
            holder.nameView.text = filteredList[position - 1].mileageName

            if (filteredList[position - 1].mileageID == selectedMileage.mileageID)
                holder.checkView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_check_daintree_24))
            else
                holder.checkView.setImageDrawable(null)
        }

        // The listener keeps the position from bind time; notifyDataSetChanged rebinds every row
        // after filtering, so the position stays in step with filteredList.
        holder.mView.setOnClickListener { view ->
            onItemClicked(position, view)
        }
    }

    private fun onItemClicked(position: Int, view: View) {


        if (position == 0){
            // Resets the selection to "any" with id 0 and an empty name.
            selectedMileage.mileageID = 0
            selectedMileage.mileageName = ""
            view.findNavController().popBackStack()
        }else{
            selectedMileage.mileageID = filteredList[position - 1].mileageID
            selectedMileage.mileageName = filteredList[position - 1].mileageName
            view.findNavController().popBackStack()
        }


    }

    override fun getFilter(): Filter {
        return object : Filter(){
            override fun performFiltering(constraint: CharSequence?): FilterResults {

                val charSearch = constraint.toString()
                val result: ArrayList<LstMileage>
                // An empty query publishes the full items list again.
                if (charSearch.isEmpty())
                    result = items as ArrayList<LstMileage>
                else{
                    val resultList = ArrayList<LstMileage>()
                    for (row in items){
                        // Matches on the row's toString() as a case-insensitive prefix, so a row
                        // whose text is "Under 5000" matches "un" but not "der".
                        if (row.toString().lowercase(Locale.ROOT).startsWith(charSearch.lowercase(Locale.ROOT)))
                            resultList.add(row)
                    }
                    result = resultList
                }

                val filterResults = FilterResults()
                filterResults.values = result

                return filterResults

            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The result must be an ArrayList, because performFiltering always stores
                // an ArrayList here.
                filteredList = results?.values as ArrayList<LstMileage>
                notifyDataSetChanged()
            }

        }
    }

    override fun getItemCount(): Int {
        // The extra row is "any" at position 0, so an empty filter result still shows one row.
        return filteredList.size + 1
    }

    inner class MileageViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
        val checkView: ImageView = mView.findViewById(R.id.iv_check)
    }
}
