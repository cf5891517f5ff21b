/*
 * Shows brands in a RecyclerView with per-row logo, a nested list of models and a three-state
 * check icon for how many models are selected. Rows are bound from filteredBrands, which getFilter
 * swaps for a name-matched subset of brands, so bound positions are filtered positions. Tapping a
 * row selects or clears all its models, tapping the name navigates using the brand's index in the
 * unfiltered list, and the arrow expands one row at a time via expandedPosition. Every change
 * redraws the whole list with notifyDataSetChanged.
 */
package app.brand

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.brand.BrandFragmentDirections
import com.prirevel.consumerapp.domain.model.LstBrandModel
import com.prirevel.consumerapp.domain.model.LstModel
import app.common.OnItemLongClickListener
import extensions.navigateSafe
import app.featuredlist.FilterViewModel
import filter.ModelFilterAdapter
import java.util.Locale

/**
 * expandablePosition is the filtered index of the row that starts expanded; -1 expands none.
 */
class BrandListAdapter(
    private val viewModel: FilterViewModel,
    private val brands: List<LstBrandModel>,
    private val context: Context,
    private val expandablePosition: Int,
) : RecyclerView.Adapter<BrandListAdapter.BrandViewHolder>(), Filterable {

    /** Opens with no brand expanded. */
    constructor(viewModel: FilterViewModel, brands: List<LstBrandModel>, context: Context) :
        this(viewModel, brands, context, -1)

    inner class BrandViewHolder(mView: View) :
        RecyclerView.ViewHolder(mView) {
        val rootView = mView
        val brandName = mView.findViewById<TextView>(R.id.tv_item_brand_name)
        val brandLogo = mView.findViewById<ImageView>(R.id.iv_item_brand_logo)
        var modelsList = mView.findViewById<RecyclerView>(R.id.rv_models)
            private set
        val expandIcon = mView.findViewById<ImageView>(R.id.iv_collapse)
        val checkIcon = mView.findViewById<ImageView>(R.id.iv_item_check)
    }

    /**
     * Index into filteredBrands of the single expanded row, or -1; filtering does not reset it, so
     * it keeps pointing at whatever brand lands at that index.
     */
    private var expandedPosition: Int = expandablePosition
    private val filterViewModel: FilterViewModel = viewModel
    /**
     * Shares the caller's list object, so brands must be an ArrayList or this cast throws.
     */
    private var filteredBrands: ArrayList<LstBrandModel> = brands as ArrayList<LstBrandModel>

    private val itemClickListener = View.OnClickListener { view ->
        onBrandClicked(view)
    }

    /**
     * The view tag holds the filtered position; the brand is looked up again by brandID so
     * navigation gets its unfiltered index, e.g. filtered row 0 that sits at index 3 in brands
     * sends 3.
     */
    private fun onBrandClicked(it: View) {
        val position = it.tag as Int
        val clickedBrand = brands.find { brand ->
            brand.brandID == filteredBrands[position].brandID
        }
        val pos = brands.indexOf(clickedBrand)
        val action = BrandFragmentDirections.actionBrandFragmentToModelFragment(pos, true)
        Navigation.findNavController(it).navigateSafe(action)
    }

    override fun getItemCount(): Int {
        return filteredBrands.size
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {

        val brand = filteredBrands[position]
        // Captured per bind; the arrow listener below relies on this value being refreshed because
        // every toggle rebinds all rows.
        val isExpanded = position == expandedPosition

        if (isExpanded) {
            holder.expandIcon.setBackgroundResource(R.drawable.ic_icons_nav_arrow_up)
        } else {
            holder.expandIcon.setBackgroundResource(R.drawable.ic_icons_nav_arrow_down)
        }

        // A long-click on a model redraws the brand list so this row's check icon follows the
        // model's new state.
        val modelsAdapter = ModelFilterAdapter(object : OnItemLongClickListener {
            override fun onItemLongClick(view: View, position: Int) {
                notifyDataSetChanged()
            }
        }, brand.lstModels, true, context)
        holder.modelsList.adapter = modelsAdapter

        holder.modelsList.visibility = if (isExpanded) View.VISIBLE else View.GONE
        holder.expandIcon.setOnClickListener {
            toggleExpanded(isExpanded, position)
        }

        // None selected shows unchecked, all shows checked, otherwise partial; e.g. 2 of 5 gives
        // check_some. A brand with no models falls into the unchecked branch first.
        val isAllModelsSelected = brand.lstModels.filter { it.selected }
        if (isAllModelsSelected.isEmpty()) {
            holder.checkIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_check_unchecked
                )
            )
        } else if (isAllModelsSelected.size == brand.lstModels.size) {
            holder.checkIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.ic_check_checked
                )
            )
        } else {
            holder.checkIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    context, R.drawable.check_some
                )
            )
        }

        holder.brandName.text = brand.brandName
        Glide.with(context).load("${brand.brandLogo}")
            .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_prirevel_place_holder_566_dp))
            .into(holder.brandLogo)

        holder.rootView.apply {
            // Stores the filtered position that onBrandClicked reads back.
            tag = position
            setOnClickListener { view ->
                toggleAllModels(brand, modelsAdapter, view)
            }
        }
        // The name opens the brand's models, whose OK writes the brand into the filter; the rest of
        // the row selects or clears all of them here.
        holder.brandName.setOnClickListener { itemClickListener.onClick(holder.rootView) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.car_make_list_item, parent, false)
        return BrandViewHolder(view)
    }

    /**
     * If no model is selected all become selected, otherwise all are cleared, so 2 of 5 selected
     * ends with none. The models are changed in place, and the same objects sit in brands, so the
     * change holds across filtering.
     */
    private fun toggleAllModels(brand: LstBrandModel, modelsAdapter: ModelFilterAdapter, view: View) {
        Log.e("TAG", "onBindViewHolder: ${brand.lstModels.filter { g -> g.selected }}")
        Log.e("TAG", "onBindViewHolder: ${brand.lstModels.filter { g -> g.selected }.isEmpty()}")
        val isAllModelsSelected = brand.lstModels.filter { g -> g.selected }
        if (isAllModelsSelected.isEmpty()) {
            brand.lstModels.forEach { model ->
                model.selected = true
            }
        } else {
            brand.lstModels.forEach { model ->
                model.selected = false
            }
        }

        modelsAdapter.notifyDataSetChanged()
        notifyDataSetChanged()
    }

    /**
     * Collapses the row if it was open, else makes it the only open row; the old one closes on the
     * full rebind.
     */
    private fun toggleExpanded(isExpanded: Boolean, position: Int) {
        expandedPosition = if (isExpanded) {
            -1
        } else {
            position
        }
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * An empty query returns the full brands list object; otherwise names are matched as
             * case-insensitive substrings under Locale.ROOT, in original order, so "au" keeps
             * "Audi".
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint.toString()
                val result: ArrayList<LstBrandModel>
                if (query.isEmpty()) {
                    result = brands as ArrayList<LstBrandModel>
                } else {
                    val resultList = ArrayList<LstBrandModel>()
                    for (car in brands) {
                        if (car.brandName.lowercase(Locale.ROOT)
                                .contains(query.lowercase(Locale.ROOT))
                        ) {
                            resultList.add(car)
                        }
                    }
                    result = resultList
                }
                val filterResults = FilterResults()
                filterResults.values = result
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // The new list replaces the shown one; expandedPosition is left as it was.
                filteredBrands = results?.values as ArrayList<LstBrandModel>
                notifyDataSetChanged()
            }

        }
    }

}
