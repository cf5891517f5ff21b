/*
 * Gets a SellACarViewModel for the fragment from Koin and returns it as the plain ViewModel base
 * type.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.sellcar.ui.SellACarViewModel

// Lazily resolves the fragment's SellACarViewModel through Koin.
fun createSellACarViewModel(fragment: Fragment, qualifier: Qualifier?, parameters: ParametersDefinition?): ViewModel {
    // Qualifier and parameters go straight to Koin; null picks the default binding with no extra
    // parameters.
    return fragment.getViewModel<SellACarViewModel>(qualifier, parameters = parameters)
}
