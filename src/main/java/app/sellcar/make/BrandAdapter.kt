/*
 * Lists car brands from the current value of a LiveData, with each brand's logo loaded through
 * Glide, and supports case-insensitive filtering by brand name. A tap reports the brand's index in
 * the full brand list, not its row position, to a CarMakeItemListener. The secondary constructor
 * wraps a generic item-click listener in that interface. carDetails.value must be non-null when
 * the adapter is built, when a row is clicked and when a filter runs, because each of these
 * dereferences it with !!.
 */
package app.sellcar.make

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.sellCarModels.CarDetailsModel
import com.prirevel.consumerapp.domain.model.sellCarModels.LstBrandModelYear
import com.prirevel.consumerapp.presentation.ui.sellACar.make.CarMakeFragment

class BrandAdapter(
    private val carDetails: LiveData<CarDetailsModel>,
    private val listener: CarMakeFragment.CarMakeItemListener?,
    private val context: Context
) : RecyclerView.Adapter<BrandAdapter.BrandViewHolder>(), Filterable {

    /** The services make picker hands in its own click listener, after the context. */
    constructor(
        carDetails: LiveData<CarDetailsModel>,
        context: Context,
        listener: app.common.OnItemClickListener
    ) : this(carDetails, object : CarMakeFragment.CarMakeItemListener {
        // Passes the arguments in the opposite order: the view first, then the position.
        override fun onMakeSelected(position: Int, item: View) = listener.onItemClick(item, position)
    }, context)

    /**
     * Holds the same list instance as the LiveData value until the first filter result replaces
     * it.
     */
    private var filteredBrands: ArrayList<LstBrandModelYear> = carDetails.value!!.lstBrandModelYear
    private val itemClickListener = View.OnClickListener { view -> handleItemClick(view) }

    private fun handleItemClick(view: View) {
        // Reads the position stored at bind time; it indexes filteredBrands, not the full list.
        val position = view.tag as Int
        // Map the position in the filtered list back to the index in the full list
        val brandIndex = carDetails.value!!.lstBrandModelYear.indexOf(
            carDetails.value!!.lstBrandModelYear.firstOrNull { it.brandID == filteredBrands[position].brandID }
        )
        // With a null listener, the click does nothing beyond the index lookup.
        listener?.onMakeSelected(brandIndex, view)
    }

    override fun getItemCount() = filteredBrands.size

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        filteredBrands[position].let {
            holder.brandNameView.text = it.brandName
            // Concatenating with an empty string turns the logo value into a String for Glide. The
            // placeholder is shown until the image loads.
            Glide.with(context).load("" + it.brandLogo)
                .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_prirevel_place_holder_566_dp))
                .into(holder.logoView)
            holder.rootView.tag = position
            holder.rootView.setOnClickListener(itemClickListener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(
            LayoutInflater.from(parent.context).
                inflate(R.layout.item_sell_car_make_list, parent, false)
        )
    }

    inner class BrandViewHolder : RecyclerView.ViewHolder {
        val rootView: View
        val brandNameView: TextView
        val logoView: ImageView

        constructor(mView: View) : super(mView) {
            rootView = mView
            brandNameView = mView.findViewById(R.id.tv_item_brand_name)
            logoView = mView.findViewById(R.id.iv_item_brand_logo)
        }
    }

    override fun getFilter() = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val charString = constraint.toString()
            val brands = if (charString.isEmpty()) {
                // An empty query returns the LiveData's current list itself, read again at filter
                // time, so any value posted since construction is shown.
                carDetails.value!!.lstBrandModelYear
            } else {
                val filteredList = ArrayList<LstBrandModelYear>()
                for (brand in carDetails.value!!.lstBrandModelYear) {
                    // Both sides are lowercased, so "BM" matches "bmw".
                    if (brand.brandName.lowercase().contains(charString.lowercase()))
                        filteredList.add(brand)
                }
                filteredList
            }
            val filterResults = FilterResults()
            filterResults.values = brands
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Replaces the shown list and redraws every row. Row tags are reassigned on the next
            // bind.
            filteredBrands = results?.values as ArrayList<LstBrandModelYear>
            notifyDataSetChanged()
        }
    }
}
