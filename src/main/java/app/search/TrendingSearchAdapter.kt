/*
 * Shows trending search terms, given as plain strings in a fixed list, one text row each. The
 * holder registers a click listener when it is created, and onBindViewHolder writes the row's
 * position into the view tag and sets the text. A click reads the tag and passes the position to
 * onItemLongClick, so the caller maps it back to a term.
 */
package app.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R

class TrendingSearchAdapter(
    private val itemCallback: OnItemLongClickListener,
    private val items: List<String>
) : RecyclerView.Adapter<TrendingSearchAdapter.TrendingViewHolder>() {

    override fun onBindViewHolder(holder: TrendingViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.tag = position
        holder.textView.text = item
    }

    class TrendingViewHolder(
        view: View,
        itemCallback: OnItemLongClickListener
    ) : RecyclerView.ViewHolder(view) {
        val textView: TextView = view.findViewById(R.id.tv_search_result)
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

    /**
     * The layout is inflated from the parent's context, so the adapter keeps no Context of its
     * own.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrendingViewHolder {

        return TrendingViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.trending_search_row_item, parent, false),
            itemCallback
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }
}
