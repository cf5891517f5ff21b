/*
 * Shows car model names in a RecyclerView, with a filter that narrows the shown rows by a
 * case-insensitive substring match on the model name. The adapter keeps the full list and a
 * filtered list; the item count, binding and clicks all read the filtered one. Each bound row
 * stores its position as its view tag, and the shared click listener turns that position into the
 * model's index in the full list before calling the long-click listener.
 */
package carmodels

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.common.OnItemLongClickListener

import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.LstModels

import java.util.Locale

class CarModelAdapter(mValues: List<LstModels>, mListener: OnItemLongClickListener) :
    RecyclerView.Adapter<CarModelAdapter.CarModelViewHolder>(), Filterable {

    private val listener: OnItemLongClickListener = mListener

    private val models: List<LstModels> = mValues

    /**
     * At first this is the same list object as models; the cast needs the caller's list to be an
     * ArrayList at runtime, or construction throws ClassCastException.
     */
    private var filteredModels: ArrayList<LstModels> = mValues as ArrayList<LstModels>

    // Maps the clicked filtered position back to its index in the full list
    private val clickListener = View.OnClickListener { v ->
        val newPosition = v.tag as Int
        val lstModelsItem = filteredModels[newPosition]
        // Matches by modelID, so with duplicate IDs the first one wins, and -1 comes back if none
        // matches. Example: with [Civic(ID 1), Corolla(ID 2)] filtered to [Corolla], a tap at
        // position 0 finds ID 2 at full index 1.
        val index = models.indexOfFirst { newValue -> newValue.modelID == lstModelsItem.modelID }
        // The full-list index goes out through onItemLongClick, even though this is a plain click
        // listener.
        listener.onItemLongClick(v, index)
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): Filter.FilterResults {

                // A null query becomes the text "null" here, so it is matched as that word and is
                // not treated as empty.
                val charString = charSequence.toString()
                // performFiltering runs on a worker thread, and only publishResults sets the list,
                // on the UI thread. An empty query restores the full list itself, not a copy.
                val resultList = if (charString.isEmpty()) {
                    models as ArrayList<LstModels>
                } else {
                    val filteredList = ArrayList<LstModels>()
                    for (row in models) {

                        // case-insensitive match on the model name
                        if (
                            row.modelName.lowercase(Locale.ROOT).contains(charString.lowercase(Locale.ROOT))
                        ) {
                            filteredList.add(row)
                        }
                    }

                    filteredList
                }

                val filterResults = Filter.FilterResults()
                filterResults.values = resultList
                return filterResults
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun publishResults(charSequence: CharSequence?, filterResults: Filter.FilterResults?) {
                // Swaps in the filter output, and notifyDataSetChanged then rebinds every visible
                // row against it.
                filteredModels = filterResults?.values as ArrayList<LstModels>
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int = filteredModels.size

    override fun onBindViewHolder(holder: CarModelViewHolder, position: Int) {
        val item = filteredModels[position]
        holder.nameView.text = item.modelName

        with(holder.mView) {
            // The tag holds the position in the filtered list at bind time, and clickListener
            // reads it back.
            tag = position
            setOnClickListener(clickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarModelViewHolder = CarModelViewHolder(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.car_sell_item_stroked, parent, false)
    )

    inner class CarModelViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {

        val nameView: TextView = mView.findViewById(R.id.tv_item_name)
    }
}
