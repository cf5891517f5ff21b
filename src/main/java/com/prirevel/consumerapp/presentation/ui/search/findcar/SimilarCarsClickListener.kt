/*
 * Handles taps on similar-car rows: a tap on the favourite container sends an add-or-remove
 * request through the fragment's view model, and any other tap opens the car's details. The
 * listener shares the adapter's ad list, so the adapter must be assigned before the first tap.
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar

import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import ui.cardetails.SimilarCarsAdapter
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstSimilarAd
import com.prirevel.consumerapp.domain.model.parameters.AddOrRemoveFavouriteRequestModel
import app.common.OnItemLongClickListener
import extensions.animateIn
import extensions.joinNewLine
import extensions.navigateToCarDetails
import extensions.observeNext

class SimilarCarsClickListener internal constructor(
    private val ads: ArrayList<LstSimilarAd>,
    private val fragment: SimilarCarsFragment
) : OnItemLongClickListener {

    /**
     * Reference to the adapter, populated after the RecyclerView's adapter is instantiated.
     */
    lateinit var adapter: SimilarCarsAdapter

    override fun onItemLongClick(view: View, position: Int) {

        // The position indexes the same list the adapter was built from, so changing this ad also
        // changes the row the adapter draws.
        val item = ads[position]

        if (view.id == R.id.favImgContainer) {

            val featureRequestModel = AddOrRemoveFavouriteRequestModel(item.adID)

            val viewModel = fragment.requireViewModel()

            viewModel.addOrRemoveFavourite(featureRequestModel)

            viewModel.featureResult.observeNext(fragment.viewLifecycleOwner) { model ->
                // A refused request (status other than 1) leaves the flag as it is.
                if (model.aPIStatus != 1) return@observeNext
                // The flag is flipped from the response status alone, and nothing else is read
                // from the response body here.
                item.isFavorite = !item.isFavorite

                if (item.isFavorite) {

                    // Only a row that is currently laid out has a view; a row scrolled out of view
                    // yields null and skips the animation.
                    fragment.requireBinding().rvCarList.layoutManager?.findViewByPosition(position)
                        ?.findViewById<ImageView>(R.id.favImg)
                        ?.let { animateIn(it) }
                }

                adapter.notifyItemChanged(position)
            }

        } else {
            // Joining the id and position gives each row its own transition name; for example, ad
            // 42 at position 3 gives "423".
            view.transitionName = "${item.adID}$position"
            navigateToCarDetails(
                fragment.findNavController(), view, item.adID, item.mainPicture ?: "",
                joinNewLine(item.sBrand, item.sModel)
            )
        }

    }
}
