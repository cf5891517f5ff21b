package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.sellcar.ui.SellACarViewModel

class InspectionFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: sk.a_2?,
    private val parameters: Function0<*>?
) : Function0<ViewModel> {
    /**
     * Resolves SellACarViewModel for the fragment each time, passing qualifier and parameters
     * unchanged.
     */
    override fun invoke(): ViewModel {
        return  ik.a_2.a(fragment, SellACarViewModel::class, qualifier, parameters)
    }
}
