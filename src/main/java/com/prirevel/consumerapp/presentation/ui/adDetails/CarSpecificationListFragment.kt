/*
 * Reads the "specifications" list of LstDetailsValues from the arguments and shows all of it
 * through DetailsAdapter. The back arrow navigates up.
 */
package com.prirevel.consumerapp.presentation.ui.adDetails

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.adapter.DetailsAdapter
import app.databinding.CarSpecificationListBinding
import com.prirevel.consumerapp.R
import com.prirevel.consumerapp.domain.model.LstDetailsValues
import com.prirevel.consumerapp.presentation.ui.adDetails.premiumCalculator.BaseFragment

/** The car's specifications ("specifications", from ad details' "View all") as name and value rows. */
class CarSpecificationListFragment : BaseFragment<CarSpecificationListBinding>() {

    /**
     * Needed for the pre-API 33 getParcelableArrayList call, which is deprecated.
     */
    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On API 33 and later, the class-checked overload is used. Older versions only have the
        // untyped one.
        val specifications = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelableArrayList("specifications", LstDetailsValues::class.java)
        } else {
            arguments?.getParcelableArrayList<LstDetailsValues>("specifications")
        }
        binding.tvTitle.text = getString(R.string.specifications)
        // Int.MAX_VALUE lets the adapter show every row.
        val adapter = DetailsAdapter(maxRows = Int.MAX_VALUE)
        binding.rvList.adapter = adapter
        // A missing argument or list becomes an empty list, so the screen shows no rows instead of
        // failing.
        adapter.setItems(specifications.orEmpty())
        binding.ivBack.setOnClickListener { findNavController().navigateUp() }
    }
}
