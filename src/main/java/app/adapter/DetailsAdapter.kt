/*
 * Lists name and value pairs in rows with alternating backgrounds, showing at most maxRows of
 * them. setItems replaces the whole list and rebinds every row. getItemCount caps the count, so
 * with 8 items and maxRows 5 it returns 5 and rows past the cap are never bound.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstDetailsValues
import android.view.View

/**
 * maxRows defaults to 5.
 */
class DetailsAdapter(private val maxRows: Int = 5) : RecyclerView.Adapter<DetailsAdapter.DetailsViewHolder>() {

    private var items: List<LstDetailsValues> = listOf()

    inner class DetailsViewHolder(private val mView: View) : RecyclerView.ViewHolder(mView) {
        val nameView: TextView = mView.findViewById(R.id.textView_name)
        // This is a getter, so findViewById runs on every read instead of once, as it does for
        // nameView.
        val valueView: TextView
            get() = mView.findViewById(R.id.textView_value)
        val container: LinearLayout = mView.findViewById(R.id.ll_container)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.details_item, parent, false)
        return DetailsViewHolder(view)
    }

    override fun onBindViewHolder(holder: DetailsViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name
        holder.valueView.text = item.value
        // Even positions get greyBg and odd ones white, so row 0 is grey, row 1 white and row 2
        // grey.
        if (position % 2 != 0) {
            holder.container
                .setBackgroundColor(ContextCompat.getColor(holder.nameView.context, R.color.white))

        } else {
            holder.container
                .setBackgroundColor(ContextCompat.getColor(holder.nameView.context, R.color.greyBg))

        }

    }


    // shows at most five rows (the ad details page; its "View all" list shows every row)
    override fun getItemCount(): Int = if (items.size <= maxRows) items.size else maxRows

    fun setItems(values: List<LstDetailsValues>) {
        this.items = values
        // Redraws every row rather than only the ones that changed.
        notifyDataSetChanged()
    }
}
