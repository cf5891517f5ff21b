/*
 * Shows a list of plain strings, one text view per row, using an inflater built once from the
 * given context. InspectionCategoryAdapter creates one of these for each row's nested list of
 * reasons.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R

class DefectReasonAdapter(
    lstOfFilterMyCars: List<String>,
    private val context: Context
) : RecyclerView.Adapter<DefectReasonAdapter.MyViewHolder>() {

    /**
     * The caller must pass an ArrayList. Any other List implementation makes this cast throw
     * ClassCastException when the adapter is constructed.
     */
    private val itemList = lstOfFilterMyCars as ArrayList
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView = itemView.findViewById(R.id.tv_title)

    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model = itemList[position]

        holder.tvTitle.text = model

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view =
            inflater.inflate(R.layout.inspection_defect_child_item, parent, false)

        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Returning the position gives every row its own view type. A holder is then reused only for
     * the same position, never moved to a different row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


}
