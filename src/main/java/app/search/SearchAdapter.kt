/*
 * Shows search suggestions from a list that can be swapped at any time, each row with the keyword
 * and a result type label. The list starts empty, so nothing is shown until updateItems is called.
 * A click reports the bound position, stored in the view tag, through onItemLongClick.
 */
package app.search

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstKeyword

class SearchAdapter(
    private val itemCallback: OnItemLongClickListener,
    private val context: Context
) : RecyclerView.Adapter<SearchAdapter.SearchViewHolder>() {
    /**
     * This list is replaced, not changed in place, by updateItems.
     */
    private var keywords: List<LstKeyword> = emptyList()
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val item = keywords[position]
        holder.itemView.tag = position
        // Condition 1 or 2 gets an empty label, and any other value, say 3, gets the in_showrooms
        // string. The label is set in every branch, so a rebound holder keeps no text from its
        // earlier item.
        when(item.condition){
            1 -> holder.resultTypeText.text = ""
            2 -> holder.resultTypeText.text = ""
            else-> holder.resultTypeText.text = context.getString(R.string.in_showrooms)
        }
        holder.resultText.text = item.keyword
    }

    class SearchViewHolder(
        view: View,
        itemCallback: OnItemLongClickListener
    ) : RecyclerView.ViewHolder(view) {
        val resultText: TextView = view.findViewById(R.id.tv_search_result)
        val resultTypeText: TextView = view.findViewById(R.id.tv_search_result_type)
        init {
            view.setOnClickListener {
                onItemClick(itemCallback, it)
            }
        }
       // The item position is kept in the view's tag by onBindViewHolder
       private fun onItemClick(itemCallback: OnItemLongClickListener, view: View) {
            itemCallback.onItemLongClick(view, view.tag as Int)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder(
            inflater.inflate(R.layout.search_row_item, parent, false),
            itemCallback
        )
    }
    fun updateItems(items: List<LstKeyword>) {
        keywords = items
        // The whole list is rebound, since no item-level change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
