package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.OnItemLongClickListener
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstExtraOptionGroup

/**
 * Shows option groups, each with a collapsible nested list of its options. At most one group is
 * expanded at a time, and expandedPosition tracks which one.
 */
class ExtraOptionGroupAdapter(
    private var dataList: List<LstExtraOptionGroup>,
    private val requireContext: Context,
    private var itemClickListener: OnItemLongClickListener,
    // Group expanded when the list is first shown; -1 keeps all groups collapsed
    private val expandablePosition: Int = -1
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // RecyclerView this adapter is attached to
    lateinit var recyclerView: RecyclerView

    // Position of the currently expanded group, -1 if none
    private var expandedPosition: Int = expandablePosition

    override fun getItemCount(): Int {
        return dataList.size
    }

    // Keep a reference to the RecyclerView this adapter is attached to
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Kept for outside use. Reading recyclerView before the adapter is attached throws
        // UninitializedPropertyAccessException.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Determine expansion state
        val isExpanded = position == expandedPosition
        val item = dataList[position]

        // The ViewHolder handles the binding, click listeners, and nested RecyclerView setup
        holder as ExtraOptionGroupViewHolder
        // onCreateViewHolder only ever returns ExtraOptionGroupViewHolder, so this cast always
        // holds.
        holder.bind(item, isExpanded)
    }

    // Holds the views of one group row
    inner class ExtraOptionGroupViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        private val rvOptions: RecyclerView = itemView.findViewById(R.id.rv_indi_report)
        private val tvTitle: TextView = itemView.findViewById(R.id.tv_title)
        private val viewDivider: View = itemView.findViewById(R.id.v1)
        private val imageButtonExpand: ImageButton = itemView.findViewById(R.id.ib_plus_minus)

        /**
         * Holders are reused across groups, so the layout manager is created once per holder
         * rather than on every bind.
         */
        init {
            // Setup Nested RecyclerView's LayoutManager and properties once
            val linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            linearLayoutManager.isAutoMeasureEnabled = true
            rvOptions.layoutManager = linearLayoutManager

            rvOptions.setHasFixedSize(true)
        }

        /**
         * isExpanded is captured by the click listener below, so a tap acts on the state from the
         * last bind. notifyDataSetChanged rebinds every row so that state stays current.
         */
        fun bind(group: LstExtraOptionGroup, isExpanded: Boolean) {
            tvTitle.text = group.groupName

            // Set Expand/Collapse icon and visibility based on state
            if (isExpanded) {
                imageButtonExpand.setBackgroundResource(R.drawable.ic_icons_nav_arrow_up)
            } else {
                imageButtonExpand.setBackgroundResource(R.drawable.ic_icons_nav_arrow_down)
            }

            // Set visibility of nested RecyclerView
            rvOptions.visibility = if (isExpanded) View.VISIBLE else View.GONE


            /* if this item is clicked, toggle its expandedPosition */
            imageButtonExpand.setOnClickListener { view ->

                /* Update expanded state */
                val clickedPosition = bindingAdapterPosition
                expandedPosition = if (isExpanded) -1 else clickedPosition

                // Trigger a UI update for both collapsing and expanding
                notifyDataSetChanged()

                /* then inform position to listener */
                itemClickListener.onItemLongClick(view, clickedPosition)
            }

            // Bind the nested adapter with the group's options
            val childItems = group.lstExtraOptions
            // A fresh nested adapter is built on each bind, so a reused holder never shows the
            // previous group's options.
            val nestedAdapter = ExtraOptionsAdapter(childItems, context = requireContext)
            rvOptions.adapter = nestedAdapter

            // Handle the divider visibility
            if (bindingAdapterPosition == dataList.size - 1) {
                viewDivider.visibility = View.INVISIBLE
            } else {
                viewDivider.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.expendle_list_item_features, parent, false)
        // The parent's context is passed on for the nested LinearLayoutManager.
        return ExtraOptionGroupViewHolder(view, parent.context)
    }

}
