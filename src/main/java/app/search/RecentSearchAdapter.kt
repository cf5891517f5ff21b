/*
 * Lists recent search keywords as text rows from a fixed list given at construction. The inflater
 * is made once from the passed context. Each holder registers its click listener when it is
 * created, and onBindViewHolder stores the row position in the view tag. A click hands that
 * position to onItemLongClick, so the caller can look up the keyword.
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

class RecentSearchAdapter(
    private val itemCallback: OnItemLongClickListener,
    context: Context,
    private val keywords: List<LstKeyword>
) : RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) {
        val item = keywords[position]
        holder.itemView.tag = position
        holder.textView.text = item.keyword
    }

    class RecentSearchViewHolder(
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder {

        return RecentSearchViewHolder(
            inflater.inflate(R.layout.recent_search_row_item, parent, false),
            itemCallback
        )
    }

    override fun getItemCount(): Int {
        return keywords.size
    }

    /**
     * Each position is its own view type, and onCreateViewHolder ignores viewType and inflates the
     * same layout for all of them.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
