/*
 * When invoked, lazily resolves the SellACarViewModel through Koin's getSharedViewModel, so the
 * fragment shares the instance held by its host activity with the other fragments; the optional
 * qualifier and parameters are passed through unchanged.
 */
package com.prirevel.consumerapp.presentation.ui.sellACar.inspection

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModel
import app.sellcar.ui.SellACarViewModel

class InspectionFragmentViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?
) : Function0<ViewModel> {
    override fun invoke(): ViewModel {
        return fragment.getSharedViewModel<SellACarViewModel>(qualifier, parameters = parameters)
    }
}
