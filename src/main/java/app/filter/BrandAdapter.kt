/*
 * Shows brand logos in a grid owned by a MainFilterFragment and opens the brand screen when one is
 * tapped. Rows come from the list last passed to setBrands. Each bound row loads its logo with
 * Glide, showing a placeholder until it arrives. Its click listener navigates to brandFragment
 * with the row's index in a bundle.
 */
package app.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstBrandModel
import com.prirevel.consumerapp.presentation.ui.featuredlist.filters.MainFilterFragment
import extensions.NavigationHelper

class BrandAdapter(private val fragment: MainFilterFragment) :
    RecyclerView.Adapter<BrandAdapter.BrandViewHolder>() {

    private var brands: List<LstBrandModel> = listOf()

    inner class BrandViewHolder(mView: View) : RecyclerView.ViewHolder(mView) {
        val root: View = mView
        val image: ImageView = mView.findViewById(R.id.iv_image)
    }

    override fun getItemCount() = brands.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        return BrandViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.grid_view_brands_list_item, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = brands[position]
        // Glide.with(fragment) ties the image load to the fragment's lifecycle.
        Glide.with(fragment).load("" + brand.brandLogo)
            .placeholder(
                ContextCompat.getDrawable(
                    fragment.requireContext(),
                    R.drawable.bg_prirevel_place_holder_566_dp
                )
            )
            .into(holder.image)

        holder.root.setOnClickListener {
            val args = Bundle()
            // The index sent is the one captured when this row was bound.
            args.putInt("position", position)
            NavigationHelper.navigateTo(
                fragment.findNavController(),
                R.id.brandFragment,
                args
            )
        }
    }

    /**
     * The list is replaced without notifying the adapter, so callers must notify it themselves for
     * the grid to redraw.
     */
    fun setBrands(newBrands: List<LstBrandModel>) {
        this.brands = newBrands
    }

}
