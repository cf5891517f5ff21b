/*
 * Shows a vertical list of inspection categories in two row layouts, chosen by each category's
 * type. Type 1 rows expand in place to show their subcategories in a nested list. Other rows show
 * two preview images and a count of the remaining subcategories. Only one row is expanded at a
 * time: expandedPosition records it, starts at expandablePosition and is -1 when all rows are
 * collapsed. Clicking an expandable row changes that position, rebinds every row and reports the
 * new position to the listener, while the image row's button navigates to the scratches and
 * defects list with the category's subcategories and name in a Bundle.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstCat
import app.common.OnItemLongClickListener
import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import extensions.navigateTo

/**
 * imageViewType and expandableViewType are the codes getItemViewType returns and
 * onCreateViewHolder reads back. They must differ, because onCreateViewHolder builds an image row
 * only on an exact match with imageViewType.
 */
class CategoryAdapter(
    dataList: List<LstCat>,
    requireContext: Context,
    private val imageViewType: Int = 1,
    private val expandableViewType: Int = 2,
    private val expandablePosition: Int = 0,
    private var onItemClickListener: OnItemLongClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var categories: List<LstCat> = dataList
    private val context1: Context = requireContext
    private var expandedPosition = expandablePosition
    /**
     * Set in onAttachedToRecyclerView, so reading it before the adapter is attached throws
     * UninitializedPropertyAccessException.
     */
    lateinit var recyclerView: RecyclerView

    override fun getItemViewType(position: Int): Int {
        // With the default codes, a category of type 1 gets code 2 (expandable) and any other type
        // gets code 1 (image).
        return if (categories[position].type==1)expandableViewType else imageViewType
    }

    override fun getItemCount() = categories.size

    val context get() = context1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each row compares its own position with expandedPosition, so after a click and a full
        // rebind only the row at expandedPosition binds as expanded.
        val isExpanded = position == expandedPosition
        val category = categories[position]
        if (getItemViewType(position)==expandableViewType) {
            (holder as ExpandableCategoryViewHolder).bind(category,isExpanded)

        } else {
            (holder as ImageCategoryViewHolder).bind(category,isExpanded)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType==imageViewType){
              ImageCategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.expendle_list_item_images, parent, false),parent.context)
        }
        else{
            ExpandableCategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.expendle_list_item, parent, false),parent.context)
        }

    }

    /**
     * The context constructor parameter is in scope only in init, where it comes from
     * parent.context and configures the nested list. Inside bind, the name context resolves to the
     * adapter's context property, the one passed to the adapter's constructor.
     */
    inner class ExpandableCategoryViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView) {
        private var subRecycler: RecyclerView = itemView.findViewById(R.id.rv_indi_report)
        private var titleView: TextView = itemView.findViewById(R.id.tv_title)
        private var iconView: ImageView = itemView.findViewById(R.id.image_view)
        private var toggleButton: ImageButton = itemView.findViewById(R.id.ib_plus_minus)
        private var divider: View = itemView.findViewById(R.id.v1)
        init {
            val linearLayoutManager = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            // Auto-measure lets the nested vertical list size itself to its content inside the
            // row.
            linearLayoutManager.isAutoMeasureEnabled = true
            subRecycler.layoutManager = linearLayoutManager
            subRecycler.setHasFixedSize(true)
        }
        fun bind(category: LstCat, isExpanded: Boolean) {
            titleView.text = category.categoryName
            Glide.with(context).load("${category.icon}")
                .placeholder(ContextCompat.getDrawable(context,R.drawable.bg_prirevel_place_holder_566_dp)).into(iconView)
            if(isExpanded){
                toggleButton.setBackgroundResource(R.drawable.ic_icons_nav_arrow_up)
            }else{
                toggleButton.setBackgroundResource(R.drawable.ic_icons_nav_arrow_down)
            }
            subRecycler.visibility = if (isExpanded) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                // Example: tapping expanded row 0 sets -1 and collapses everything. Tapping row 3
                // while row 0 is open sets 3, and the full rebind closes row 0.
                expandedPosition=if(isExpanded) -1 else bindingAdapterPosition
                notifyDataSetChanged()
                // The listener gets the new position, which is -1 after a collapse.
                onItemClickListener.onItemLongClick(it,expandedPosition)
            }
            // A null subcategory list leaves the nested list with no adapter, which also drops any
            // adapter left over on a recycled holder.
            subRecycler.adapter = category.lstSubCat?.let{ InspectionCategoryAdapter(it,context )
               }
            // Only the last row hides its divider. Both branches set visibility because holders
            // are reused for other positions.
            if(bindingAdapterPosition == (categories.size - 1)){
                divider.visibility=View.GONE
            }else{
                divider.visibility=View.VISIBLE
            }
        }
    }

    inner class ImageCategoryViewHolder(itemView: View,context: Context) : RecyclerView.ViewHolder(itemView) {
        private var titleView: TextView = itemView.findViewById(R.id.tv_title)
        private var countView: TextView = itemView.findViewById(R.id.tv_count)
        private var firstImage: ImageView = itemView.findViewById(R.id.img1)
        private var secondImage: ImageView = itemView.findViewById(R.id.img2)
        private var toggleButton: ImageButton = itemView.findViewById(R.id.ib_plus_minus)

        @SuppressLint("SetTextI18n")
        fun bind(category: LstCat, isExpanded: Boolean) {
            titleView.text = category.categoryName
            // listOf wraps the mapped list and flatten removes that wrapper again, leaving one
            // image list per subcategory. The !! throws if lstSubCat is null, so image-type rows
            // need a subcategory list.
            val photoLists = listOf(category.lstSubCat!!.map { it.lstImages }).flatten()
            // counts the entries after the first two, which are shown as previews
            var count = 0
            // Each index adds one and indexes 0 and 1 take theirs back, so count ends at the
            // number of subcategories minus two, never below zero.
            photoLists.forEachIndexed { index, list ->
                count += 1
                if (index == 0) {
                    count -= 1
                    // A null or empty image list reaches Glide as the string "null".
                    Glide.with(context).load("${list?.firstOrNull()}")
                        .placeholder(ContextCompat.getDrawable(context,R.drawable.bg_prirevel_place_holder_566_dp))
                        .into(firstImage)
                }

                // The second subcategory's first image goes into secondImage, loaded the same way
                // as the first preview.
                if (index == 1) {
                    count -= 1
                    Glide.with(context).load("${list?.firstOrNull()}")
                        .placeholder(ContextCompat.getDrawable(context,R.drawable.bg_prirevel_place_holder_566_dp))
                        .into(secondImage)
                }
            }

            // With 5 subcategories, count is 3 and the text is "+3". With two or fewer, the text
            // is cleared.
            if (count > 0) {
                countView.text = "+$count"
            } else {
                countView.text = ""
            }

            toggleButton.setOnClickListener { view->
                val bundle = Bundle()
                // The cast needs lstSubCat to be an ArrayList of Parcelable items at runtime,
                // otherwise it throws ClassCastException. The list and the name travel under the
                // keys ListItem and categoryName.
                bundle.putParcelableArrayList("ListItem", category.lstSubCat as ArrayList<out Parcelable>)
                bundle.putString("categoryName", category.categoryName)

                // The NavController is found from the view tree that holds the clicked button.
                Navigation.findNavController(view).navigateTo(R.id.scratchesAndDefectsList,bundle)
            }
        }
    }
}
