/*
 * Lists one saved search's criteria as name and value rows over the list it is given, which it
 * reads but does not change. Price criteria are formatted as amounts; the rest show their raw
 * value.
 */
package savesearch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.DateUtils
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstDetailsValue

class SubRowAdapter(private val items: ArrayList<LstDetailsValue>, private val context: Context) :
        RecyclerView.Adapter<SubRowAdapter.SubRowViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class SubRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val nameText: TextView = view.findViewById(R.id.tv_name_title)
        val valueText: TextView = view.findViewById(R.id.tv_value)
    }

    override fun onBindViewHolder(holder: SubRowViewHolder, position: Int) {
        val item = items[position]
        holder.nameText.text = item.name
        // Only the exact names "From price" and "To price" are formatted; a null from formatAmount
        // leaves the text the view already had.
        if (item.name == "From price" || item.name == "To price") {
            val amount = DateUtils.formatAmount(item.value)
            amount?.let { holder.valueText.text = it }
        } else
            holder.valueText.text = item.value
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubRowViewHolder {
        val view = inflater.inflate(R.layout.sub_save_search_row, parent, false)
        return SubRowViewHolder(view)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Each position has its own view type, so holders are only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int = position
}
