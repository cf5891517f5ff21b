/*
 * Lists the sub-categories of one inspection category. Each row shows the name, a status icon
 * chosen by optionID, a divider, and a nested list of reason strings rendered by
 * DefectReasonAdapter. Binding reads the row's model, builds a fresh nested adapter when reasons
 * exist, sets the icon, and hides the divider under the last row.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstSubCat

class InspectionCategoryAdapter(
    lstOfFilterMyCars: List<LstSubCat>,
    private val context: Context
) : RecyclerView.Adapter<InspectionCategoryAdapter.MyViewHolder>() {

    /**
     * The caller must pass an ArrayList, since any other List implementation makes this cast throw
     * ClassCastException.
     */
    private val itemList = lstOfFilterMyCars as ArrayList
    private val inflater: LayoutInflater = LayoutInflater.from(context)


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvSubTitle: TextView = itemView.findViewById(R.id.tv_sub_title)
        val iconView: ImageView = itemView.findViewById(R.id.iv_icon)
        val defectsList: RecyclerView = itemView.findViewById(R.id.rv_defects)
        val divider: View = itemView.findViewById(R.id.view10)
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val model = itemList[position]

        holder.tvSubTitle.text = model.subCategoryName

        // When lstReasons is null, no adapter is set, so the nested list keeps whatever adapter
        // its holder last had. A non-null reason list must itself be an ArrayList to pass
        // DefectReasonAdapter's cast.
        model.lstReasons?.let {
            holder.defectsList.adapter = DefectReasonAdapter(it, context)
        }



        // Only optionID 1, 2 and 3 set a drawable. Any other value leaves the icon's background as
        // it was.
        when(model.optionID) {
            1 -> {
                holder.iconView.setBackgroundResource(R.drawable.ic_icon_pass_apple_24)
            }
            2 -> {
                holder.iconView.setBackgroundResource(R.drawable.ic_failed_blazeorange_24)
            }
            3 -> {
                holder.iconView.setBackgroundResource(R.drawable.ic_remove_circle_nobel_24)
            }

        }


        // GONE also removes the divider's space. For example, with 4 sub-categories only position
        // 3 loses it.
        if (position == (itemList.size - 1)){
            holder.divider.visibility =  View.GONE
        } else{
            holder.divider.visibility =  View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val view =
            inflater.inflate(R.layout.expendle_list_child_item, parent, false)

        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }


}
