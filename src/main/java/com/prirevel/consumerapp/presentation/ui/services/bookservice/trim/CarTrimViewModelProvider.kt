/*
 * Wraps a Koin view-model lookup as a no-argument function: each call resolves a SellCarViewModel
 * for the given fragment, passing the optional qualifier and parameters through unchanged.
 */
package com.prirevel.consumerapp.presentation.ui.services.bookservice.trim

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import sellcar.SellCarViewModel

class CarTrimViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SellCarViewModel {
    override fun invoke(): SellCarViewModel {
        return fragment.getViewModel<SellCarViewModel>(qualifier, parameters = parameters)
    }
}
