/*
 * Opens the model screen for a tapped brand row, passing a position in the view model's brand list
 * as "brandIndex".
 */
package com.prirevel.consumerapp.presentation.ui.search.findcar.make

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.prirevel.consumerapp.R
import app.common.OnItemClickListener
import extensions.navigateTo

class CarMakeItemClickListener internal constructor(
    private val fragment: CarMakeFragment
) : OnItemClickListener {

    override fun onItemClick(view: View, position: Int) {

        // Throws if the details or their brand list are still null when a row is tapped.
        val brands = fragment.requireViewModel().carDetails.value?.lstBrandModelYear!!

        // Index of the first entry with the clicked entry's brand, -1 if there is none
        val brandIndex = brands.indexOf(
            brands.firstOrNull { it.brandID == brands[position].brandID }
        )

        val bundle = Bundle()
        bundle.putInt("brandIndex", brandIndex)
        fragment.findNavController().navigateTo(R.id.findCarModelFragment, bundle)

    }
}
